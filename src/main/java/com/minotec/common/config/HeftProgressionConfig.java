/*
 * Stores gram amounts, tick counts and multipliers for endurance, training, hunger, weakness,
 * injury, strength, satiation, burden, muscle burn and relief, plus a map from effect id to a
 * carry capacity change in grams. The record only holds values; vanilla supplies the defaults.
 */
package com.minotec.common.config;

import com.minotec.common.util.ResourceLocations;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** Endurance progression + effect carry capacity deltas. */
public record HeftProgressionConfig(
        int gramsPerEndurancePoint,
        int trainingMaxBonusGrams,
        double trainingGramsPerHeavyRealHour,
        int hungerLowThreshold,
        int hungerCapacityPenaltyGrams,
        int weaknessCapacityPenaltyGrams,
        float severeInjuryHealthBelow,
        int severeInjuryPenaltyGrams,
        int strengthFlatBonusGrams,
        int strengthPerAmplifierBonusGrams,
        int satedCarryBonusGrams,
        int satedCarryDurationTicks,
        double burdenReductionPerLevel,
        double burdenMinimumMultiplier,
        int burdenMaxEffectiveLevel,
        int muscleBurnHeavyStreakTicks,
        int muscleBurnCapacityPenaltyGrams,
        int muscleBurnEffectDurationTicks,
        int muscleBurnEffectMaxDurationTicks,
        int reliefLightStreakTicks,
        int reliefHeavyMemoryTicks,
        int reliefCarryBonusGrams,
        int reliefDurationTicks,
        Map<class_2960, Integer> effectCarryCapacityGrams
) {

    public static HeftProgressionConfig vanilla() {
        // Arguments are positional and most are int, so swapping two compiles without error; they
        // follow the component order exactly. For example, trainingMaxBonusGrams of 40,000 is ten
        // times gramsPerEndurancePoint of 4,000, and severeInjuryHealthBelow of 8f is the only
        // float.
        return new HeftProgressionConfig(
                4_000,
                40_000,
                4_000.0,
                4,
                10_000,
                16_000,
                8f,
                10_000,
                10_000,
                5_000,
                6_000,
                6_000,
                0.12,
                0.35,
                8,
                1000,
                3600,
                7200,
                14400,
                120,
                800,
                5_600,
                240,
                defaultEffectMap()
        );
    }

    /**
     * Negative values lower the capacity and positive values raise it. Weakness is listed with 0,
     * while the separate weaknessCapacityPenaltyGrams component holds 16,000.
     */
    private static Map<class_2960, Integer> defaultEffectMap() {
        // Keyed by identifier, so a repeated put for the same id would silently replace the
        // earlier delta.
        Map<class_2960, Integer> m = new HashMap<>();
        m.put(ResourceLocations.minecraft("mining_fatigue"), -6_000);
        m.put(ResourceLocations.minecraft("slowness"), -4_000);
        m.put(ResourceLocations.minecraft("levitation"), -8_000);
        m.put(ResourceLocations.minecraft("darkness"), -4_000);
        m.put(ResourceLocations.minecraft("bad_omen"), -3_000);
        m.put(ResourceLocations.minecraft("raid_omen"), -3_400);
        m.put(ResourceLocations.minecraft("trial_omen"), -2_200);
        m.put(ResourceLocations.minecraft("unluck"), -2_000);
        m.put(ResourceLocations.minecraft("haste"), 3_000);
        m.put(ResourceLocations.minecraft("speed"), 2_000);
        m.put(ResourceLocations.minecraft("jump_boost"), 1_600);
        m.put(ResourceLocations.minecraft("dolphins_grace"), 5_000);
        m.put(ResourceLocations.minecraft("water_breathing"), 1_000);
        m.put(ResourceLocations.minecraft("resistance"), 4_000);
        m.put(ResourceLocations.minecraft("luck"), 2_000);
        m.put(ResourceLocations.minecraft("regeneration"), 1_600);
        m.put(ResourceLocations.minecraft("weakness"), 0);
        m.put(ResourceLocations.minecraft("wither"), -5_000);
        m.put(ResourceLocations.minecraft("poison"), -3_000);
        m.put(ResourceLocations.minecraft("hunger"), -4_000);
        m.put(ResourceLocations.minecraft("infested"), -2_000);
        m.put(ResourceLocations.minecraft("oozing"), -2_000);
        m.put(ResourceLocations.minecraft("weaving"), -2_000);
        m.put(ResourceLocations.minecraft("wind_charged"), -1_000);
        m.put(ResourceLocations.minecraft("absorption"), 1_500);
        m.put(ResourceLocations.minecraft("saturation"), 2_800);
        m.put(ResourceLocations.minecraft("health_boost"), 1_900);
        m.put(ResourceLocations.minecraft("fire_resistance"), 1_700);
        m.put(ResourceLocations.minecraft("slow_falling"), 1_300);
        m.put(ResourceLocations.minecraft("conduit_power"), 6_000);
        m.put(ResourceLocations.minecraft("hero_of_the_village"), 3_800);
        m.put(ResourceLocations.minecraft("nausea"), -4_800);
        m.put(ResourceLocations.minecraft("blindness"), -6_000);
        m.put(ResourceLocations.minecraft("glowing"), -1_200);
        // The wrapper rejects writes, and m is not shared beyond this view.
        return Collections.unmodifiableMap(m);
    }
}
