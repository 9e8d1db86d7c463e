/*
 * Full-screen stats view opened over a parent screen. Each frame it rebuilds a list of colored
 * text rows: load zone, weight totals and categories, capacity parts, Heft effects with level and
 * seconds left, and the base, modifiers and total of a fixed attribute list. It draws these rows
 * in a clipped panel that scrolls with the mouse wheel and has a scrollbar. Layout fields are
 * computed in render and reused by the scroll handler, so the wheel does nothing until a frame
 * with content has set maxScroll. Weight data comes from HeftClientCarry's cached ratio and
 * breakdown, so a message replaces the rows until a client tick has filled them.
 */
package com.minotec.fabric.client;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.common.encumbrance.LoadZone;
import com.minotec.common.util.HeftArgb;
import com.minotec.common.weight.CarryWeightAnalytics;
import com.minotec.common.weight.WeightFormat;
import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.fabric.registry.HeftMobEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_5244;
import net.minecraft.class_6880;

/** Scrollable carry / attribute overview with simple debug-style breakdown. */
public final class HeftStatsScreen extends class_437 {

  /**
   * Screen that the back button reopens.
   */
  private final class_437 parent;
  private int panelLeft;
  private int panelTop;
  private int panelWidth;
  private int panelHeight;
  /**
   * Top and height of the scrollable text area inside the panel, below a 20-pixel title band; set
   * in render and read by the scroll handler.
   */
  private int innerTop;
  private int innerHeight;

  /**
   * Scroll offset in pixels, kept within 0..maxScroll; maxScroll is how far the content height
   * exceeds the inner area, and 0 when everything fits.
   */
  private int scroll;
  private int maxScroll;

  public HeftStatsScreen(class_437 parent) {
    super(class_2561.method_43471("heft.stats.title"));
    this.parent = parent;
  }

  @Override
  protected void method_25426() {
    // Adds a single centered 120x20 button near the bottom edge that switches back to the parent
    // screen.
    this.method_37063(
        class_4185.method_46430(class_5244.field_24334, button -> this.field_22787.method_1507(parent))
            .method_46434(this.field_22789 / 2 - 60, this.field_22790 - 26, 120, 20)
            .method_46431());
  }

  @Override
  public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    // Replaces the default background with a flat translucent dark fill over the whole screen.
    graphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC8101010);
  }

  @Override
  public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
    if (maxScroll > 0
        && mouseX >= panelLeft
        && mouseX < panelLeft + panelWidth
        && mouseY >= innerTop
        && mouseY < innerTop + innerHeight) {
      // Each wheel step moves two line heights; with a 9-pixel font that is 22 pixels, so
      // scrollY=1 from scroll 30 gives 8, and the clamp keeps the result in 0..maxScroll.
      scroll = (int) class_3532.method_15350(scroll - scrollY * (this.field_22793.field_2000 + 2) * 2, 0, maxScroll);
      return true;
    }
    // Wheel events outside the text area, or when nothing can scroll, fall through to the default
    // handling.
    return super.method_25401(mouseX, mouseY, scrollX, scrollY);
  }

  @Override
  public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    // super paints the background and the widgets first, so the panel drawn below stays undimmed
    // and the back button stays usable on every path.
    super.method_25394(graphics, mouseX, mouseY, partialTick);

    // The panel is at most 360 wide and leaves at least 20 pixels on each side; a 320-wide window
    // gives width 280 at left 20. Its height leaves room for the button below.
    panelWidth = Math.min(360, this.field_22789 - 40);
    panelLeft = (this.field_22789 - panelWidth) / 2;
    panelTop = 12;
    panelHeight = this.field_22790 - 46;
    innerTop = panelTop + 20;
    innerHeight = panelHeight - 28;

    drawPanelFrame(graphics, panelLeft, panelTop, panelWidth, panelHeight);

    Heft heft = Heft.getOrNull();
    class_1657 player = this.field_22787.field_1724;
    // On these early returns only a message is drawn, and maxScroll keeps its previous value.
    if (heft == null || player == null) {
      graphics.method_27534(
          this.field_22793, class_2561.method_43471("heft.stats.no_heft"), this.field_22789 / 2, innerTop + 8, HeftArgb.RED);
      return;
    }

    CarryWeightAnalytics.Breakdown breakdown = HeftClientCarry.breakdown();
    // The breakdown stays null until HeftClientCarry.tick has run with both a Heft instance and a
    // player present.
    if (breakdown == null) {
      graphics.method_27534(
          this.field_22793,
          class_2561.method_43471("heft.stats.no_breakdown"),
          this.field_22789 / 2,
          innerTop + 8,
          HeftArgb.SOFT_RED);
      return;
    }

    List<Line> lines = buildLines(player, heft, breakdown);
    int lineH = this.field_22793.field_2000 + 1;
    // Content height is font height plus 1 per row, plus 4 pixels of padding; 40 rows at a 9-pixel
    // font give 404, and with innerHeight 200 maxScroll becomes 204.
    int contentH = lines.size() * lineH + 4;
    maxScroll = Math.max(0, contentH - innerHeight);
    // Clamped again every frame because the row count or window size can shrink between frames.
    scroll = class_3532.method_15340(scroll, 0, maxScroll);

    graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, panelTop + 6, HeftArgb.WHITE);

    // The scissor keeps partly visible rows from spilling outside the inner area, and it is
    // disabled again right after the loop.
    graphics.method_44379(panelLeft + 2, innerTop, panelLeft + panelWidth - 2, innerTop + innerHeight);
    int y = innerTop + 2 - scroll;
    for (Line line : lines) {
      // Rows wholly outside the visible band are not drawn but still advance y, so later rows keep
      // their positions.
      if (y + lineH < innerTop || y > innerTop + innerHeight) {
        y += lineH;
        continue;
      }
      graphics.method_27535(this.field_22793, line.text, panelLeft + 10, y, line.color);
      y += lineH;
    }
    graphics.method_44380();

    if (maxScroll > 0) {
      int trackH = innerHeight - 4;
      // Thumb height is proportional to the visible share of the content, with a 10-pixel floor;
      // continuing the example, 196 times 200/404 gives 97.
      int thumbH = Math.max(10, (int) (trackH * (innerHeight / (float) contentH)));
      int t0 = innerTop + 2;
      // The thumb top moves linearly from the track top at scroll 0 down to trackH minus thumbH at
      // maxScroll.
      int ty = t0 + (int) ((trackH - thumbH) * (scroll / (float) maxScroll));
      int rx = panelLeft + panelWidth - 8;
      graphics.method_25294(rx, t0, rx + 3, t0 + trackH, 0xFF303030);
      graphics.method_25294(rx, ty, rx + 3, ty + thumbH, 0xFF909090);
    }
  }

  /**
   * Draws a light gray outline 2 pixels thick, a nearly opaque dark fill and a darker 1-pixel line
   * just inside the top edge.
   */
  private static void drawPanelFrame(class_332 graphics, int x, int y, int w, int h) {
    graphics.method_25294(x - 2, y - 2, x + w + 2, y + h + 2, 0xFFA8A8A8);
    graphics.method_25294(x, y, x + w, y + h, 0xF0101010);
    graphics.method_25294(x + 1, y + 1, x + w - 1, y + 2, 0xFF383838);
  }

  /**
   * Builds the rows in display order. Capacity, zone and ratio come from HeftClientCarry, so they
   * match the inventory bar. The parts under capacity detail are read straight from attributes and
   * config and shown as read, with no check that they add up to the effective value.
   */
  private List<Line> buildLines(class_1657 player, Heft heft, CarryWeightAnalytics.Breakdown breakdown) {
    List<Line> lines = new ArrayList<>();
    long cap = HeftClientCarry.capacityGrams(player, heft);
    double ratio = HeftClientCarry.ratio();
    LoadZone zone = heft.carryRules().zoneForRatio(ratio);
    int lightAmp = effectAmp(player, HeftMobEffects.LIGHTNESS);
    int heftAmp = effectAmp(player, HeftMobEffects.HEFT);

    lines.add(line(class_2561.method_43469("heft.stats.zone", class_2561.method_43471("heft.stats.zone." + zone.name())), HeftArgb.WHITE));
    lines.add(
        line(
            class_2561.method_43469(
                "heft.stats.summary",
                WeightFormat.formatGrams(breakdown.totalGrams()),
                WeightFormat.formatGrams(cap),
                WeightFormat.formatPercent(ratio)),
            HeftArgb.LIGHT_GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.inv.armor_line", WeightFormat.formatGrams(breakdown.armorGrams())),
            HeftArgb.GRAY));
    // Offhand weight is folded into the inventory row rather than shown on its own.
    lines.add(
        line(
            class_2561.method_43469(
                "heft.inv.inv_line",
                WeightFormat.formatGrams(breakdown.inventoryItemsGrams() + breakdown.offhandGrams())),
            HeftArgb.GRAY));

    lines.add(line(class_2561.method_43471("heft.stats.categories"), HeftArgb.GOLD));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.cat.tools", WeightFormat.formatGrams(breakdown.categoryTools())),
            HeftArgb.GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.cat.food", WeightFormat.formatGrams(breakdown.categoryFood())),
            HeftArgb.GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.cat.blocks", WeightFormat.formatGrams(breakdown.categoryBlocks())),
            HeftArgb.GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.cat.misc", WeightFormat.formatGrams(breakdown.categoryMisc())),
            HeftArgb.GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.mainhand", WeightFormat.formatGrams(breakdown.mainHandGrams())),
            HeftArgb.BLUE_TINT));

    // Empty text with color 0 serves as a blank spacer row.
    lines.add(line(class_2561.method_43473(), 0));
    lines.add(line(class_2561.method_43471("heft.stats.capacity_detail"), HeftArgb.GOLD));
    long base = heft.carryRules().baseCarryCapacityGrams();
    double bonusAttr = player.method_45325(HeftAttributes.CARRY_CAPACITY_BONUS);
    HeftProgressionConfig prog = heft.progression();
    lines.add(line(class_2561.method_43469("heft.stats.cap.base", WeightFormat.formatGrams(base)), HeftArgb.GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.cap.bonus_attr", WeightFormat.formatGrams((long) bonusAttr)),
            HeftArgb.GRAY));
    // Attribute values are truncated to whole grams for display, as with the bonus attribute
    // above.
    long train = (long) player.method_45325(HeftAttributes.CARRY_TRAINING_BONUS);
    lines.add(line(class_2561.method_43469("heft.stats.cap.training", WeightFormat.formatGrams(train)), HeftArgb.GRAY));
    double endurance = player.method_45325(HeftAttributes.ENDURANCE);
    // Endurance converts to grams at the progression config's per-point rate, so 3 points at 500
    // grams each give 1500 grams.
    long endGrams = (long) (endurance * prog.gramsPerEndurancePoint());
    lines.add(line(class_2561.method_43469("heft.stats.cap.endurance", WeightFormat.formatGrams(endGrams)), HeftArgb.GRAY));
    lines.add(
        line(
            class_2561.method_43469("heft.stats.cap.effective", WeightFormat.formatGrams(cap)),
            HeftArgb.WHITE));

    lines.add(line(class_2561.method_43473(), 0));
    lines.add(line(class_2561.method_43471("heft.stats.effects"), HeftArgb.GOLD));
    addEffectLines(lines, player, HeftMobEffects.LIGHTNESS, "heft.stats.fx.lightness", lightAmp);
    addEffectLines(lines, player, HeftMobEffects.HEFT, "heft.stats.fx.heft", heftAmp);
    addEffectLines(lines, player, HeftMobEffects.WEIGHT_IMMUNITY, "heft.stats.fx.immunity", effectAmp(player, HeftMobEffects.WEIGHT_IMMUNITY));
    addEffectLines(lines, player, HeftMobEffects.BURDEN_STRAIN, "heft.stats.fx.strain", effectAmp(player, HeftMobEffects.BURDEN_STRAIN));
    // Sated carry and relief show only remaining time, not a level; durations are ticks divided by
    // 20 in integer math, so 610 ticks show as 30 seconds.
    class_1293 sated = player.method_6112(HeftMobEffects.SATED_CARRY);
    if (sated == null) {
      lines.add(line(class_2561.method_43471("heft.stats.fx.sated.off"), HeftArgb.DIM));
    } else {
      lines.add(
          line(
              class_2561.method_43469("heft.stats.fx.sated.on", sated.method_5584() / 20), HeftArgb.BLUE_TINT));
    }
    addEffectLines(lines, player, HeftMobEffects.MUSCLE_BURN, "heft.stats.fx.muscle_burn", effectAmp(player, HeftMobEffects.MUSCLE_BURN));
    class_1293 relief = player.method_6112(HeftMobEffects.RELIEF);
    if (relief == null) {
      lines.add(line(class_2561.method_43471("heft.stats.fx.relief.off"), HeftArgb.DIM));
    } else {
      lines.add(line(class_2561.method_43469("heft.stats.fx.relief.on", relief.method_5584() / 20), HeftArgb.MINT));
    }

    lines.add(line(class_2561.method_43473(), 0));
    lines.add(line(class_2561.method_43471("heft.stats.attributes"), HeftArgb.GOLD));
    for (class_6880<class_1320> holder : watchedAttributes()) {
      class_1324 inst = player.method_5996(holder);
      // Attributes the player lacks are skipped entirely, including their base and total rows.
      if (inst == null) {
        continue;
      }
      class_2561 name = class_2561.method_43471(holder.comp_349().method_26830());
      lines.add(
          line(
              class_2561.method_43469("heft.stats.attr.base", name, formatAttr(inst.method_6201())),
              HeftArgb.LIGHT_GRAY));
      // One row per modifier, with its id, operation name and amount; every amount uses four
      // decimals.
      for (class_1322 modifier : inst.method_6195()) {
        lines.add(
            line(
                class_2561.method_43469(
                    "heft.stats.attr.mod",
                    modifier.comp_2447().toString(),
                    formatModifierOp(modifier),
                    formatAttr(modifier.comp_2449())),
                HeftArgb.DARK_GRAY));
      }
      lines.add(
          line(
              class_2561.method_43469("heft.stats.attr.total", name, formatAttr(inst.method_6194())),
              HeftArgb.WHITE));
    }
    return lines;
  }

  private static void addEffectLines(
      List<Line> lines, class_1657 player, class_6880<class_1291> effect, String key, int amp) {
    // A negative amplifier means the effect is absent and selects the .off key; otherwise the
    // shown level is amplifier plus one, so amplifier 0 reads as level 1.
    if (amp < 0) {
      lines.add(line(class_2561.method_43471(key + ".off"), HeftArgb.DIM));
      return;
    }
    class_1293 inst = player.method_6112(effect);
    // Duration falls back to 0 if the second lookup finds no effect.
    int dur = inst == null ? 0 : inst.method_5584();
    lines.add(
        line(
            class_2561.method_43469(key + ".on", amp + 1, dur / 20),
            HeftArgb.BLUE_TINT));
  }

  private static Line line(class_2561 t, int c) {
    return new Line(t, c);
  }

  private static String formatAttr(double value) {
    // Locale.US keeps the decimal separator a period whatever the default locale is.
    return String.format(Locale.US, "%.4f", value);
  }

  private static String formatModifierOp(class_1322 modifier) {
    return modifier.comp_2450().name();
  }

  /**
   * Same lookup as in HeftClientCarry: -1 when the effect is absent, otherwise its amplifier.
   */
  private static int effectAmp(class_1657 player, class_6880<class_1291> effect) {
    class_1293 inst = player.method_6112(effect);
    return inst == null ? -1 : inst.method_5578();
  }

  /**
   * Fixed order in which the attribute sections appear; a new list is built on every call.
   */
  private static List<class_6880<class_1320>> watchedAttributes() {
    List<class_6880<class_1320>> list = new ArrayList<>();
    list.add(class_5134.field_23719);
    list.add(class_5134.field_23728);
    list.add(class_5134.field_23718);
    list.add(class_5134.field_47759);
    list.add(class_5134.field_23723);
    list.add(class_5134.field_23722);
    list.add(class_5134.field_51578);
    list.add(class_5134.field_49076);
    list.add(HeftAttributes.CARRY_CAPACITY_BONUS);
    list.add(HeftAttributes.CARRY_TRAINING_BONUS);
    list.add(HeftAttributes.ENDURANCE);
    return list;
  }

  /**
   * One rendered row: its text and the color passed to the draw call.
   */
  private record Line(class_2561 text, int color) {}
}
