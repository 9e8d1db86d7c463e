/*
 * Stores how items are weighed: an armor multiplier, shulker shell grams, compression factors for
 * shulker, bundle and generic container contents, a worn-backpack multiplier, a simple mode with
 * grams per category, inclusion flags and a blacklist of nested container ids. simpleGramsFor
 * reads the per-category table.
 */
package com.minotec.common.config;

import com.minotec.common.weight.ItemWeightCategory;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * Immutable configuration snapshot.
 */
public record HeftWeightConfig(
        double armorWearMultiplier,
        int shulkerShellGrams,
        double shulkerContentCompression,
        double bundleContentCompression,
        double genericContainerContentCompression,
        double wornBackpackCarryWeightMultiplier,
        boolean simpleMode,
        Map<ItemWeightCategory, Integer> simpleCategoryGrams,
        boolean includeCraftingGrid,
        boolean includeBundles,
        Set<class_2960> nestedContainerBlacklist) {

    public static HeftWeightConfig vanillaDefaults() {
        // Built in an EnumMap and then passed through Map.copyOf, so the stored map is an
        // unmodifiable copy and a null key or value would throw. Simple mode is off and the
        // blacklist is empty.
        EnumMap<ItemWeightCategory, Integer> m = new EnumMap<>(ItemWeightCategory.class);
        m.put(ItemWeightCategory.TOOLS, 450);
        m.put(ItemWeightCategory.FOOD, 100);
        m.put(ItemWeightCategory.BLOCKS, 220);
        m.put(ItemWeightCategory.ARMOR, 900);
        m.put(ItemWeightCategory.MISC, 150);
        return new HeftWeightConfig(
                0.6,
                500,
                0.7,
                0.85,
                1.0,
                0.60,
                false,
                Map.copyOf(m),
                true,
                true,
                Set.of()
        );
    }

    public int simpleGramsFor(ItemWeightCategory category) {
        // Any category missing from the map weighs 50 g; with these defaults, TOOLS gives 450.
        return simpleCategoryGrams.getOrDefault(category, 50);
    }
}
