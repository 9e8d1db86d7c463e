/*
 * Caches per-tick carry readings on the client so HUD and screen code can read them without
 * weighing again. tick recomputes the capacity ratio, the weight breakdown and the bow-use flag,
 * and the static getters return whatever the last tick stored. With no Heft instance or a null
 * player, tick resets them to 0, false and null, so readers must handle a null breakdown.
 */
package com.minotec.fabric.client;

import com.minotec.common.Heft;
import com.minotec.common.encumbrance.CarryMath;
import com.minotec.common.weight.CarriedWeight;
import com.minotec.common.weight.CarryWeightAnalytics;
import com.minotec.fabric.encumbrance.HeftCarryCapacity;
import com.minotec.fabric.registry.HeftMobEffects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_6880;

/** Cached capacity ratio for HUD-style reads (updated each client tick). */
public final class HeftClientCarry {

  private static double lastRatio;
  private static boolean lastUsingBowLike;
  private static CarryWeightAnalytics.Breakdown lastBreakdown;

  private HeftClientCarry() {}

  public static double ratio() {
    return lastRatio;
  }

  public static CarryWeightAnalytics.Breakdown breakdown() {
    return lastBreakdown;
  }

  public static boolean usingBowLike() {
    return lastUsingBowLike;
  }

  public static void tick(class_1657 player) {
    Heft heft = Heft.getOrNull();
    if (heft == null || player == null) {
      lastRatio = 0;
      lastUsingBowLike = false;
      lastBreakdown = null;
      return;
    }
    long cap = capacityGrams(player, heft);
    CarriedWeight weight = heft.weigh(player);
    // Amplifiers are -1 when the effect is absent (see effectAmp), so CarryMath can tell no effect
    // apart from amplifier 0.
    int lightAmp = effectAmp(player, HeftMobEffects.LIGHTNESS);
    int heftAmp = effectAmp(player, HeftMobEffects.HEFT);
    lastRatio = CarryMath.displayRatio(weight.totalCarriedGrams(), cap, lightAmp, heftAmp);
    lastBreakdown = CarryWeightAnalytics.compute(player, heft.itemWeights(), heft.config(), heft);
    // True only while the player is using a bow or a crossbow.
    lastUsingBowLike =
        player.method_6115()
            && (player.method_6030().method_31574(class_1802.field_8102)
                || player.method_6030().method_31574(class_1802.field_8399));
  }

  /**
   * Public so HeftStatsScreen shows the same capacity that fed the ratio.
   */
  public static long capacityGrams(class_1657 player, Heft heft) {
    return HeftCarryCapacity.compute(player, heft);
  }

  private static int effectAmp(class_1657 player, class_6880<class_1291> effect) {
    class_1293 inst = player.method_6112(effect);
    return inst == null ? -1 : inst.method_5578();
  }
}
