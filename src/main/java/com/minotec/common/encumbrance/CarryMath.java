/*
 * Scales raw carried grams by amplifier factors and turns the result into a capped ratio of
 * capacity.
 */
package com.minotec.common.encumbrance;

/** Effective carry load transforms. */
public final class CarryMath {

    private CarryMath() {}

    /**
     * A negative amplifier means no effect; amplifier n multiplies by 0.86^(n+1) or 1.14^(n+1), so
     * 10,000 g with lightness 0 gives 8,600, and with both at 0 gives about 9,804.
     */
    public static double effectiveCarriedGrams(long rawGrams, int lightnessAmplifier, int heftAmplifier) {
        double g = rawGrams;
        if (lightnessAmplifier >= 0) {
            g *= Math.pow(0.86, lightnessAmplifier + 1);
        }
        if (heftAmplifier >= 0) {
            g *= Math.pow(1.14, heftAmplifier + 1);
        }
        return g;
    }

    public static double displayRatio(long rawGrams, long capacityGrams, int lightnessAmp, int heftAmp) {
        // Zero or negative capacity yields 0 instead of dividing; otherwise 90,000 g over 60,000
        // gives 1.5, and 150,000 g caps at 2.0.
        if (capacityGrams <= 0L) {
            return 0.0;
        }
        return Math.min(2.0, effectiveCarriedGrams(rawGrams, lightnessAmp, heftAmp) / capacityGrams);
    }
}
