// Stand-in for Minecraft (Font): text is drawn with the JDK's sans-serif font, 8 gui pixels tall.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class class_327 {
	static final Font AWT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
	/** lineHeight */
	public final int field_2000 = 9;
	private final FontMetrics metrics;

	public class_327() {
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		metrics = g.getFontMetrics(AWT_FONT.deriveFont(8.0f * class_332.SCALE));
		g.dispose();
	}

	/** width in gui pixels */
	public int method_1727(String text) {
		return (int) Math.ceil(metrics.stringWidth(text) / (double) class_332.SCALE);
	}
}
