package com.minotec.common.weight;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.util.ResourceLocations;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Grams per item id: the vanilla table with the override file laid over it. Both files are one
 * JSON object of item id to grams per item, for example {"minecraft:iron_ingot": 180}.
 */
public final class ItemWeightRegistry {

    private final Map<class_2960, Integer> grams;

    private ItemWeightRegistry(Map<class_2960, Integer> grams) {
        this.grams = Map.copyOf(grams);
    }

    /** A missing override file leaves the table as it is. */
    public static ItemWeightRegistry loadVanillaTable(InputStream table, Path overrides) throws IOException {
        Map<class_2960, Integer> out = new HashMap<>();
        readInto(new InputStreamReader(table, StandardCharsets.UTF_8), out);
        if (Files.isRegularFile(overrides)) {
            try (Reader reader = Files.newBufferedReader(overrides, StandardCharsets.UTF_8)) {
                readInto(reader, out);
            }
        }
        return new ItemWeightRegistry(out);
    }

    private static void readInto(Reader reader, Map<class_2960, Integer> out) {
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            out.put(ResourceLocations.parse(e.getKey()), e.getValue().getAsInt());
        }
    }

    /** Number of item ids with a listed weight. */
    public int size() {
        return grams.size();
    }

    /**
     * Grams of one item of the stack. Simple mode prices by category only; otherwise the listed
     * grams, and for an unlisted id the estimate of {@link ModdedWeightEstimator}.
     */
    public int gramsFor(class_1799 stack, HeftWeightConfig config, class_7225.class_7874 registries) {
        if (config.simpleMode()) {
            return config.simpleGramsFor(categoryOf(stack));
        }
        Integer listed = grams.get(class_7923.field_41178.method_10221(stack.method_7909()));
        return listed != null ? listed : ModdedWeightEstimator.estimate(stack, config, registries);
    }

    private static ItemWeightCategory categoryOf(class_1799 stack) {
        if (HeftItemChecks.hasFood(stack)) {
            return ItemWeightCategory.FOOD;
        }
        if (ModdedWeightEstimator.isArmorLike(stack)) {
            return ItemWeightCategory.ARMOR;
        }
        if (stack.method_7909() instanceof class_1747) {
            return ItemWeightCategory.BLOCKS;
        }
        // Items that wear out (tools, weapons) carry a max damage.
        if (stack.method_57824(class_9334.field_50072) != null) {
            return ItemWeightCategory.TOOLS;
        }
        return ItemWeightCategory.MISC;
    }
}
