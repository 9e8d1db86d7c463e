/*
 * Stores the carry capacity in grams and four ascending ratio boundaries, and zoneForRatio maps a
 * load ratio onto LoadZone with them.
 */
package com.minotec.common.config;

import com.minotec.common.encumbrance.LoadZone;

/**
 * How raw carried grams map onto carry capacity and zones.
 */
public record HeftCarryRules(
        long baseCarryCapacityGrams,
        double overloadMaxRatio,
        int strainTicksHeavyLoad,
        double zoneVeryLightEnd,
        double zoneLightEnd,
        double zoneNormalEnd,
        double zoneHeavyEnd
) {

    public static HeftCarryRules vanilla() {
        return new HeftCarryRules(60_000L, 1.1, 600, 0.2, 0.5, 0.75, 0.9);
    }

    /**
     * Each check uses strict less-than, so a ratio exactly on a boundary lands in the heavier
     * zone: with vanilla values, 0.5 gives NORMAL, not LIGHT. The checks assume ascending
     * boundaries.
     */
    public LoadZone zoneForRatio(double ratio) {
        if (ratio < zoneVeryLightEnd) {
            return LoadZone.VERY_LIGHT;
        }
        if (ratio < zoneLightEnd) {
            return LoadZone.LIGHT;
        }
        if (ratio < zoneNormalEnd) {
            return LoadZone.NORMAL;
        }
        if (ratio < zoneHeavyEnd) {
            return LoadZone.HEAVY;
        }
        return LoadZone.CRITICAL;
    }
}
