/*
 * Turns a load ratio and the HeftCarryRules zone boundaries into attribute modifiers, exhaustion
 * rates, a damage multiplier and bow jitter. Each curve splits the ratio range at the boundaries
 * and, inside a band, eases between two anchor values with smoothstep and lerp. Most bands start
 * where the previous one ended, so those curves have no jumps; attack knockback and food
 * exhaustion step upward just above the normal zone end. Past the heavy zone end, most curves ramp
 * over a further 0.1 of ratio and then stay flat. Attack speed and mining also read main-hand
 * grams, through mainHandHeaviness01.
 */
package com.minotec.common.encumbrance;

import com.minotec.common.config.HeftCarryRules;

/**
 * Smooth additive penalties (no hard cutoff). Thresholds come from {@link HeftCarryRules} zone boundaries.
 * Jump impulse uses a signed strength curve with a floor so load weakens jumps without removing them abruptly.
 */
public final class EncumbranceCurves {

    private EncumbranceCurves() {}

    public static double smoothstep(double t) {
        // Input is clamped to [0,1] first, and 3t²−2t³ has zero slope at both ends, so t=0.25
        // gives 0.15625 and t=0.5 gives 0.5.
        t = clamp01(t);
        return t * t * (3 - 2 * t);
    }

    public static double clamp01(double v) {
        return Math.max(0, Math.min(1, v));
    }

    /**
     * Additive movement speed modifier for the given load ratio.
     */
    public static double movementAdditiveTotal(HeftCarryRules r, double ratio) {
        // Expects a ≤ b ≤ c ≤ d; Math.max(1e-6, …) keeps a zero-width band from dividing by zero.
        double a = r.zoneVeryLightEnd();
        double b = r.zoneLightEnd();
        double c = r.zoneNormalEnd();
        double d = r.zoneHeavyEnd();

        if (ratio <= a) {
            double t = smoothstep(ratio / Math.max(1e-6, a));
            return lerp(0.17, 0.11, t);
        }
        if (ratio <= b) {
            // With vanilla boundaries, ratio 0.35 gives t = smoothstep(0.15/0.3) = 0.5, so the
            // result is 0.0825.
            double t = smoothstep((ratio - a) / Math.max(1e-6, b - a));
            return lerp(0.11, 0.055, t);
        }
        if (ratio <= c) {
            double t = smoothstep((ratio - b) / Math.max(1e-6, c - b));
            return lerp(0.055, 0.00, t);
        }
        if (ratio <= d) {
            double t = smoothstep((ratio - c) / Math.max(1e-6, d - c));
            return lerp(0.00, -0.22, t);
        }
        // With vanilla d = 0.9, the penalty reaches -0.40 at ratio 1.0 and stays there for
        // anything heavier.
        double t = smoothstep(clamp01((ratio - d) / 0.1));
        return lerp(-0.22, -0.40, t);
    }

    /**
     * Signed jump strength addition; negative values are floored at -0.095.
     */
    public static double jumpStrengthAdd(HeftCarryRules r, double ratio) {
        double raw = jumpStrengthAddRaw(r, ratio);
        // Raw values fall to -0.12 and -0.14, below the -0.095 floor, so the floor is already
        // reached inside the heavy band and all heavier loads return -0.095.
        if (raw < 0) {
            return Math.max(raw, -0.095);
        }
        return raw;
    }

    private static double jumpStrengthAddRaw(HeftCarryRules r, double ratio) {
        double b = r.zoneLightEnd();
        double c = r.zoneNormalEnd();
        double d = r.zoneHeavyEnd();

        // No very-light band: one band runs from ratio 0 to the light end, from 0.095 down to
        // 0.045.
        if (ratio <= b) {
            double t = smoothstep(ratio / Math.max(1e-6, b));
            return lerp(0.095, 0.045, t);
        }
        if (ratio <= c) {
            double t = smoothstep((ratio - b) / Math.max(1e-6, c - b));
            return lerp(0.045, 0.00, t);
        }
        if (ratio <= d) {
            double t = smoothstep((ratio - c) / Math.max(1e-6, d - c));
            return lerp(0.00, -0.12, t);
        }
        double t = smoothstep(clamp01((ratio - d) / 0.1));
        return lerp(-0.12, -0.14, t);
    }

    /**
     * Additive knockback resistance modifier, negative below the light zone end.
     */
    public static double knockbackResistanceAdd(HeftCarryRules r, double ratio) {
        double b = r.zoneLightEnd();
        if (ratio >= b) {
            return 0;
        }
        // The curve is reversed, so ratio 0 gives the full -0.15; with vanilla b = 0.5, ratio 0.25
        // gives -0.075.
        double t = smoothstep(1.0 - ratio / Math.max(1e-6, b));
        return -0.15 * t;
    }

    /**
     * Reach reduction above the normal zone end.
     */
    public static double reachAdd(HeftCarryRules r, double ratio) {
        double c = r.zoneNormalEnd();
        double d = r.zoneHeavyEnd();
        if (ratio <= c) {
            return 0;
        }
        if (ratio <= d) {
            double t = smoothstep((ratio - c) / Math.max(1e-6, d - c));
            return -0.14 * t;
        }
        double t = smoothstep(clamp01((ratio - d) / 0.1));
        return lerp(-0.14, -0.22, t);
    }

    /**
     * Additive attack knockback bonus.
     */
    public static double attackKnockbackAdd(HeftCarryRules r, double ratio) {
        double c = r.zoneNormalEnd();
        double d = r.zoneHeavyEnd();
        if (ratio <= c) {
            return 0;
        }
        if (ratio <= d) {
            double t = smoothstep((ratio - c) / Math.max(1e-6, d - c));
            // Steps from 0 to 0.05 as soon as ratio passes c, reaches 0.13 at d, and stays 0.13
            // beyond.
            return 0.05 + 0.08 * t;
        }
        return 0.13;
    }

    /**
     * Land penalty above the normal zone end (the in-water penalty is {@link #waterInWaterExtra}).
     */
    public static double waterEfficiencyAddLand(HeftCarryRules r, double ratio) {
        double c = r.zoneNormalEnd();
        if (ratio <= c) {
            return 0;
        }
        // One band spans c to ratio 1.0, with no Math.max guard on the divisor; with vanilla c =
        // 0.75, ratio 0.875 gives -0.075, and smoothstep holds -0.15 above 1.0.
        double t = smoothstep((ratio - c) / (1 - c));
        return -0.15 * t;
    }

    /**
     * Extra penalty used while in water.
     */
    public static double waterInWaterExtra(HeftCarryRules r, double ratio) {
        double c = r.zoneNormalEnd();
        if (ratio <= c) {
            return 0;
        }
        double d = r.zoneHeavyEnd();
        if (ratio <= d) {
            double t = smoothstep((ratio - c) / Math.max(1e-6, d - c));
            return -0.12 * t;
        }
        double t = smoothstep(clamp01((ratio - d) / 0.1));
        return lerp(-0.12, -0.35, t);
    }

    /**
     * Additional movement speed penalty on ice.
     */
    public static double iceSlipMovementExtra(HeftCarryRules r, double ratio) {
        // Strict less-than, but at ratio exactly d the smoothstep is 0, so the result is still 0.
        if (ratio < r.zoneHeavyEnd()) {
            return 0;
        }
        double t = smoothstep(clamp01((ratio - r.zoneHeavyEnd()) / 0.1));
        return -0.06 * t;
    }

    /**
     * Food exhaustion per second; negative (relief) at or below the normal zone end.
     */
    public static double foodExhaustionPerSecond(HeftCarryRules r, double ratio) {
        double c = r.zoneNormalEnd();
        if (ratio <= c) {
            // Ratio 0 gives the full -0.02 relief, which falls to 0 at c.
            double t = smoothstep(1.0 - ratio / Math.max(1e-6, c));
            return -0.02 * t;
        }
        double t = smoothstep((ratio - c) / (1 - c));
        // Jumps to 0.015 just above c and grows with t², so vanilla ratio 0.875 gives 0.03 and
        // ratio 1.0 or more gives 0.075.
        return 0.015 + 0.06 * t * t;
    }

    /**
     * Incoming damage multiplier (>= 1).
     */
    public static float damageTakenMultiplier(HeftCarryRules r, double ratio) {
        double a = r.zoneVeryLightEnd();
        if (ratio >= a) {
            return 1f;
        }
        // Only very light loads raise incoming damage, reaching 1.1 at ratio 0.
        double t = smoothstep(1.0 - ratio / Math.max(1e-6, a));
        return (float) (1.0 + 0.10 * t);
    }

    public static double attackSpeedMultTotal(HeftCarryRules r, double ratio, long mainHandGrams) {
        double f = globalAttackSlow01(r, ratio);
        double h = mainHandHeaviness01(mainHandGrams);
        // Hand weight counts for 70% and load for 30%, so the result lies between 0 and -0.42; a
        // 4,500 g main hand at ratio ≤ c gives h = 0.5 and -0.147.
        double slow01 = 0.30 * f + 0.70 * h;
        return -clamp01(slow01) * 0.42;
    }

    public static double globalAttackSlow01(HeftCarryRules r, double ratio) {
        double c = r.zoneNormalEnd();
        if (ratio <= c) {
            return 0;
        }
        return smoothstep((ratio - c) / (1 - c));
    }

    public static double mainHandHeaviness01(long mainHandGrams) {
        // A main hand of 9,000 g or more counts as fully heavy; negative grams clamp to 0.
        return clamp01(mainHandGrams / 9_000.0);
    }

    /**
     * Mining speed reduction from main-hand weight.
     */
    public static double miningSpeedMultTotal(long mainHandGrams) {
        double h = mainHandHeaviness01(mainHandGrams);
        // Reaches -0.10 at 9,000 g of main-hand weight.
        return -0.10 * h;
    }

    /**
     * Extra yaw jitter magnitude (radians) fed into bow spread.
     */
    public static double bowYawJitterRadians(HeftCarryRules r, double ratio) {
        double a = r.zoneVeryLightEnd();
        double c = r.zoneNormalEnd();
        double d = r.zoneHeavyEnd();
        // Jitter is nonzero in two places: up to 0.035 at ratio 0 while strictly below a, and
        // again above c, reaching 0.05 at d and 0.12 at d + 0.1.
        if (ratio < a) {
            return 0.035 * (1.0 - smoothstep(ratio / Math.max(1e-6, a)));
        }
        if (ratio <= c) {
            return 0;
        }
        if (ratio <= d) {
            double t = smoothstep((ratio - c) / Math.max(1e-6, d - c));
            return 0.05 * t;
        }
        double t = smoothstep(clamp01((ratio - d) / 0.1));
        return lerp(0.05, 0.12, t);
    }

    /**
     * t = 0 returns u and t = 1 returns v.
     */
    private static double lerp(double u, double v, double t) {
        return u + (v - u) * t;
    }
}
