/*
 * Colour constants for Heft's screens, each built through opaque so its top byte is 0xFF.
 */
package com.minotec.common.util;

/** Opaque ARGB colours for Heft's screens. */
public final class HeftArgb {

    public static final int WHITE = opaque(0xFFFFFF);
    public static final int LIGHT_GRAY = opaque(0xD0D0D0);
    public static final int GRAY = opaque(0xA0A0A0);
    public static final int DARK_GRAY = opaque(0x707070);
    public static final int DIM = opaque(0x808080);
    public static final int RED = opaque(0xFF5555);
    public static final int SOFT_RED = opaque(0xE08080);
    public static final int GOLD = opaque(0xFFAA00);
    public static final int BLUE_TINT = opaque(0x9AC8FF);
    public static final int MINT = opaque(0x66E5AA);

    private HeftArgb() {
    }

    /** Full alpha over the given 0xRRGGBB colour. */
    public static int opaque(int rgb) {
        // Masking discards any alpha bits in the argument: 0x12FFAA00 becomes 0xFFFFAA00.
        return 0xFF000000 | (rgb & 0x00FFFFFF);
    }
}
