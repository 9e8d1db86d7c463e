package com.minotec.common.weight;

import java.util.Locale;

/** Display strings for grams and load ratios. */
public final class WeightFormat {

    private WeightFormat() {
    }

    /** Below one kilogram in grams ("850 g"), from there in kilograms ("1.25 kg"). */
    public static String formatGrams(long grams) {
        if (Math.abs(grams) < 1000L) {
            return grams + " g";
        }
        return String.format(Locale.US, "%.2f kg", grams / 1000.0);
    }

    /** A ratio of 0.456 reads "46%". */
    public static String formatPercent(double ratio) {
        return Math.round(ratio * 100.0) + "%";
    }
}
