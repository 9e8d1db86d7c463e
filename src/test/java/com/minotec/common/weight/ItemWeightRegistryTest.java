/*
 * Checks how item weights are resolved: the bundled vanilla table, an overrides file laid over it,
 * estimates for ids the table lacks, and simple mode, where a category price replaces every
 * per-item weight. Each test loads a fresh registry from the classpath table and reads weights
 * through the `grams` helper, which builds a one-item stack from the live item registry. Estimated
 * items are registered at runtime before they are weighed, so the registry must accept ids that
 * were unknown when it was loaded.
 */
package com.minotec.common.weight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.minotec.common.config.HeftWeightConfig;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_4174;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemWeightRegistryTest {
    /**
     * Shared vanilla config used wherever a test does not need simple mode.
     */
    private static final HeftWeightConfig DEFAULTS = HeftWeightConfig.vanillaDefaults();

    static {
        // Runs once when the class loads, before any test looks up or registers items.
        class_2966.bootStrap();
    }

    /**
     * Looks up the item by id, wraps it in a stack and asks the registry for its weight under the
     * given config, with a freshly built third argument on every call.
     */
    private static int grams(ItemWeightRegistry reg, HeftWeightConfig config, String id) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)));
        return reg.gramsFor(stack, config, new class_5455());
    }

    /**
     * try-with-resources closes the table stream as soon as `loadVanillaTable` returns, so the
     * registry must have read it completely by then.
     */
    private static ItemWeightRegistry load(Path overrides) throws Exception {
        try (InputStream table = ItemWeightRegistry.class.getResourceAsStream("/data/heft/vanilla_weights.json")) {
            return ItemWeightRegistry.loadVanillaTable(table, overrides);
        }
    }

    @Test
    void overridesLieOverTheTableAndUnlistedIdsAreEstimated(@TempDir Path dir) throws Exception {
        Path overrides = dir.resolve("item_weight_overrides.json");
        // The overrides file does not exist yet, so `plain` holds the table alone and serves as
        // the baseline.
        ItemWeightRegistry plain = load(overrides);
        Files.writeString(overrides, "{\"minecraft:iron_ingot\": 999, \"othermod:weight\": 5}");
        ItemWeightRegistry reg = load(overrides);

        assertEquals(180, grams(plain, DEFAULTS, "minecraft:iron_ingot"));
        assertEquals(999, grams(reg, DEFAULTS, "minecraft:iron_ingot"));
        // Stone is not in the overrides file, so it keeps its table weight of 1100 g.
        assertEquals(1100, grams(reg, DEFAULTS, "minecraft:stone"));
        // Only one id is added: the iron ingot entry replaces an existing table entry, and
        // `othermod:weight` is new.
        assertEquals(plain.size() + 1, reg.size());

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("somemod", "copper_machine_frame"),
                new class_1747(new class_1792.class_1793()));
        // A block of an unknown mod: 380 g + 28 g per path character.
        assertEquals(940, grams(reg, DEFAULTS, "somemod:copper_machine_frame"));

        // Food stores its saturation points: 35 g + 6 x 28 g + 7.2 x 14 g.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("somemod", "cheese_wheel"),
                new class_1792(new class_1792.class_1793().method_57349(class_9334.field_50075, new class_4174(6, 7.2f))));
        // 35 + 168 + 100.8 = 303.8, which is expected as 304, so the fractional sum is not
        // truncated.
        assertEquals(304, grams(reg, DEFAULTS, "somemod:cheese_wheel"));
        // Armor for a horse's body slot: 0.45 of the iron set's 15000 g.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", "iron_horse_armor"),
                new class_1792(new class_1792.class_1793().method_57349(class_9334.field_54196,
                        class_10192.method_64202(class_1304.field_48824).method_64203())));
        // 0.45 × 15000 = 6750.
        assertEquals(6750, grams(reg, DEFAULTS, "minecraft:iron_horse_armor"));
    }

    @Test
    void simpleModePricesEveryItemByItsCategory(@TempDir Path dir) throws Exception {
        // The category map prices four categories, so anything in a fifth category falls through
        // to the fallback.
        HeftWeightConfig simple = new HeftWeightConfig(0.6, 500, 0.7, 0.85, 1.0, 0.6, true,
                Map.of(ItemWeightCategory.FOOD, 100, ItemWeightCategory.ARMOR, 900, ItemWeightCategory.BLOCKS, 220,
                        ItemWeightCategory.TOOLS, 450),
                true, true, Set.of());
        // `none.json` is never created, so this load also shows that a missing overrides file is
        // accepted.
        ItemWeightRegistry reg = load(dir.resolve("none.json"));
        assertEquals(100, grams(reg, simple, "minecraft:bread"));
        assertEquals(900, grams(reg, simple, "minecraft:iron_chestplate"));
        assertEquals(220, grams(reg, simple, "minecraft:stone"));
        assertEquals(450, grams(reg, simple, "minecraft:iron_pickaxe"));
        // MISC is absent from this map, so it weighs the 50 g fallback.
        assertEquals(50, grams(reg, simple, "minecraft:feather"));
    }
}
