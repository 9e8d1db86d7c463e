package com.minotec.fabric.client;

import net.minecraft.class_1074;
import net.minecraft.class_2477;
import net.minecraft.class_2561;

/** Resolves translation keys against the active language, with a baked-in
 *  fallback text for misses. */
public final class HeftI18n {
    private HeftI18n() {}

    /** {@code key} is the i18n key; {@code fallback} is returned when the lookup
     *  yields the key itself. */
    public static String get(String key, String fallback) {
        // The entry is read unformatted; placeholders are filled afterwards by applyArgs.
        String translated = class_2477.method_10517().method_4679(key);
        // A result equal to the key is treated as a miss.
        return translated.equals(key) ? fallback : translated;
    }

    /** Format-string variant. Substitutes positional {@code %s} / {@code %1$s} args. */
    public static String format(String key, String fallbackPattern, Object... args) {
        String pattern = get(key, fallbackPattern);
        return applyArgs(pattern, args);
    }

    /** Returns a Component backed by either the translated lang entry or a literal
     *  text component containing the fallback string. Use this when the consumer
     *  needs a {@code Component} instead of a raw {@code String}. */
    public static class_2561 component(String key, String fallback) {
        // Same miss test as get, but a hit returns a keyed component rather than the resolved
        // text.
        if (class_1074.method_4662(key).equals(key)) {
            return class_2561.method_43470(fallback);
        }
        return class_2561.method_43471(key);
    }

    private static String applyArgs(String pattern, Object... args) {
        // Simple substitution: first %1$s, %2$s, ... by index, then each
        // remaining %s in order of the args.
        String result = pattern;
        for (int i = args.length - 1; i >= 0; i--) {
            result = result.replace("%" + (i + 1) + "$s", String.valueOf(args[i]));
        }
        // Each arg fills the next bare %s, even if an indexed slot already used it: "%1$s %s" with
        // ("a", "b") gives "a a". Stops once no %s remains, so extra args are ignored.
        for (Object arg : args) {
            int idx = result.indexOf("%s");
            if (idx < 0) break;
            result = result.substring(0, idx) + arg + result.substring(idx + 2);
        }
        return result;
    }
}
