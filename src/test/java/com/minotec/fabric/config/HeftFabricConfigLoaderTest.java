/*
 * Checks loading of the server config file `heft.json`. On first start the loader creates the
 * folder and writes defaults, and a second start reads back an equal config. A partial file
 * overrides only the keys it names, including single entries inside nested maps, while every other
 * value keeps its vanilla default. A file that does not parse aborts loading with an exception
 * instead of falling back to defaults.
 */
package com.minotec.fabric.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParseException;
import com.minotec.common.config.HeftCarryRules;
import com.minotec.common.config.HeftGameplayConfig;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.util.ResourceLocations;
import com.minotec.common.weight.ItemWeightCategory;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeftFabricConfigLoaderTest {

    @Test
    void firstStartWritesDefaultsThatALaterStartReadsBackTheSame(@TempDir Path dir) throws Exception {
        // The `heft` subfolder does not exist yet, so the loader must create it before writing the
        // file.
        HeftFabricConfigLoader.HeftServerConfig first = HeftFabricConfigLoader.loadServerConfig(dir.resolve("heft"));
        assertTrue(Files.isRegularFile(dir.resolve("heft/heft.json")));
        HeftFabricConfigLoader.HeftServerConfig second = HeftFabricConfigLoader.loadServerConfig(dir.resolve("heft"));
        // Record equality, so every section and value must match field by field.
        assertEquals(first, second);
        assertEquals(HeftWeightConfig.vanillaDefaults(), second.weight());
        assertEquals(HeftCarryRules.vanilla(), second.carry());
        assertEquals(HeftProgressionConfig.vanilla(), second.progression());
        assertEquals(HeftGameplayConfig.vanilla(), second.gameplay());
    }

    @Test
    void changedKeysAreReadAndEachMissingKeyFallsBackOnItsOwn(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("heft.json"), """
                {"armorWearMultiplier": 0.5, "baseCarryCapacityGrams": 80000,
                 "simpleCategoryGrams": {"food": 40},
                 "nestedContainerBlacklist": ["minecraft:shulker_box"],
                 "progression": {"trainingMaxBonusGrams": 1000,
                                 "effectCarryCapacityGrams": {"minecraft:speed": 9000}},
                 "gameplay": {"encumberJump": false}}
                """);
        HeftFabricConfigLoader.HeftServerConfig c = HeftFabricConfigLoader.loadServerConfig(dir);
        assertEquals(0.5, c.weight().armorWearMultiplier());
        // Absent from the file, so the default of 500 stays.
        assertEquals(500, c.weight().shulkerShellGrams());
        // The category map is merged key by key: food takes the file's 40, while tools keeps its
        // default of 450.
        assertEquals(40, c.weight().simpleGramsFor(ItemWeightCategory.FOOD));
        assertEquals(450, c.weight().simpleGramsFor(ItemWeightCategory.TOOLS));
        assertTrue(c.weight().nestedContainerBlacklist().contains(ResourceLocations.minecraft("shulker_box")));
        assertEquals(80000L, c.carry().baseCarryCapacityGrams());
        // `zoneHeavyEnd` is not in the file, so it keeps its 0.9 default although a sibling carry
        // key was changed.
        assertEquals(0.9, c.carry().zoneHeavyEnd());
        assertEquals(1000, c.progression().trainingMaxBonusGrams());
        // Missing from the `progression` object, so it keeps the default of 4000.
        assertEquals(4000, c.progression().gramsPerEndurancePoint());
        assertEquals(9000, c.progression().effectCarryCapacityGrams().get(ResourceLocations.minecraft("speed")));
        // Effect entries merge too: the file's speed entry is added beside the default slowness
        // penalty of −4000 instead of replacing the map.
        assertEquals(-4000, c.progression().effectCarryCapacityGrams().get(ResourceLocations.minecraft("slowness")));
        assertEquals(false, c.gameplay().encumberJump());
        // Only `encumberJump` was set, so the other gameplay toggles keep their vanilla `true`.
        assertEquals(true, c.gameplay().encumberMovement());
    }

    @Test
    void aMalformedFileStopsTheStart(@TempDir Path dir) throws Exception {
        // The JSON is cut off after a key, so parsing fails and the exception reaches the caller.
        Files.writeString(dir.resolve("heft.json"), "{\"armorWearMultiplier\": ");
        assertThrows(JsonParseException.class, () -> HeftFabricConfigLoader.loadServerConfig(dir));
    }
}
