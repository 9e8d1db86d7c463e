/*
 * Draws an overlay on the inventory screen. A charge bar just below the panel shows the cached
 * carry ratio, colored by load zone. When the mouse is over a non-empty slot, a small label above
 * that slot shows the stack's weight. Panel bounds and the hovered slot come from a mixin accessor
 * cast from the screen. The ratio comes from HeftClientCarry, so the bar reflects the last client
 * tick rather than this frame.
 */
package com.minotec.fabric.client;

import com.minotec.common.Heft;
import com.minotec.common.encumbrance.LoadZone;
import com.minotec.common.util.HeftArgb;
import com.minotec.common.weight.StackWeigher;
import com.minotec.common.weight.WeightFormat;
import com.minotec.fabric.mixin.access.AbstractContainerScreenAccessor;

import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_7225;

/** Draws Heft charge bar + hovered-stack weight while the inventory screen is open. */
public final class HeftInventoryOverlay {

  public static final int BAR_HEIGHT = 9;
  public static final int BAR_GAP_BELOW_PANEL = 4;

  private HeftInventoryOverlay() {}

  public static void render(class_490 screen, class_332 graphics, int mouseX, int mouseY) {
    Heft heft = Heft.getOrNull();
    if (heft == null) {
      return;
    }
    AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
    int lx = accessor.heft$leftPos();
    int ty = accessor.heft$topPos();
    int iw = accessor.heft$imageWidth();
    int ih = accessor.heft$imageHeight();

    class_310 mc = class_310.method_1551();
    class_327 font = mc.field_1772;

    // The bar spans the panel with an 8-pixel inset on each side; for a 176-wide panel at leftPos
    // 100 it starts at x=108 and is 160 pixels wide.
    int barW = iw - 16;
    int barX = lx + 8;
    int barY = ty + ih + BAR_GAP_BELOW_PANEL;
    drawChargeBar(graphics, font, barX, barY, barW, BAR_HEIGHT, heft);

    class_1735 hoveredSlot = accessor.heft$getHoveredSlot(mouseX, mouseY);
    if (hoveredSlot != null && !hoveredSlot.method_7677().method_7960()) {
      class_7225.class_7874 registries = overlayRegistries();
      if (registries == null) {
        return;
      }
      StackWeigher w = new StackWeigher(heft.itemWeights(), heft.config(), registries);
      long grams = w.stackGramsRecursive(hoveredSlot.method_7677());
      // Slot coordinates are relative to the panel, so leftPos and topPos are added to get screen
      // positions.
      int sx = hoveredSlot.field_7873 + lx;
      int sy = hoveredSlot.field_7872 + ty;
      String s = WeightFormat.formatGrams(grams);
      int tw = font.method_1727(s);
      // The label backdrop covers the 10 pixels directly above the slot and is 2 pixels wider than
      // the text.
      graphics.method_25294(sx, sy - 11, sx + tw + 2, sy - 1, 0xC0000000);
      graphics.method_51433(font, s, sx + 1, sy - 10, HeftArgb.WHITE, true);
    }
  }

  private static void drawChargeBar(class_332 graphics, class_327 font, int x, int y, int w, int h, Heft heft) {
    double ratio = HeftClientCarry.ratio();
    LoadZone zone = heft.carryRules().zoneForRatio(ratio);
    // Fill is clamped at full width, so ratios above 1 draw a full bar while the zone color still
    // comes from the unclamped ratio; w=160 and ratio 0.37 give round(59.2)=59 pixels.
    int fill = (int) Math.round(w * Math.min(1.0, ratio));
    int c = zoneColor(zone);
    graphics.method_25294(x, y, x + w, y + h, 0xFF202020);
    graphics.method_25294(x, y, x + fill, y + h, HeftArgb.opaque(c));
    // These four 1-pixel gray strips form a border just outside the bar rectangle.
    graphics.method_25294(x - 1, y - 1, x + w + 1, y, 0xFF606060);
    graphics.method_25294(x - 1, y + h, x + w + 1, y + h + 1, 0xFF606060);
    graphics.method_25294(x - 1, y, x, y + h, 0xFF606060);
    graphics.method_25294(x + w, y, x + w + 1, y + h, 0xFF606060);
    String label = class_2561.method_43471("heft.inv.bar_label").getString();
    int lw = font.method_1727(label);
    // The label is right-aligned 3 pixels inside the bar end and centered vertically assuming
    // 8-pixel text; it is drawn first in dark gray one pixel lower-right, as a hand-made shadow.
    int tx = x + w - lw - 3;
    int tyTxt = y + (h - 8) / 2;
    graphics.method_51433(font, label, tx + 1, tyTxt + 1, HeftArgb.opaque(0x202020), false);
    graphics.method_51433(font, label, tx, tyTxt, HeftArgb.opaque(0xE8E8E8), false);
  }

  private static int zoneColor(LoadZone z) {
    return switch (z) {
      // Zone colors are plain RGB with no alpha; the caller passes them through HeftArgb.opaque
      // before drawing.
      case VERY_LIGHT -> 0xFFFFFF;
      case LIGHT -> 0x55FF55;
      case NORMAL -> 0xFFFF66;
      case HEAVY -> 0xFFAA33;
      case CRITICAL -> 0xFF4444;
    };
  }

  /**
   * Prefers the player's level registries and falls back to the client level's. Returns null when
   * neither exists, and the caller then skips the label.
   */
  private static class_7225.class_7874 overlayRegistries() {
    class_310 mc = class_310.method_1551();
    if (mc.field_1724 != null && mc.field_1724.method_37908() != null) {
      return mc.field_1724.method_37908().method_30349();
    }
    if (mc.field_1687 != null) {
      return mc.field_1687.method_30349();
    }
    return null;
  }
}
