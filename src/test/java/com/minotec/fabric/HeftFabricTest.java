/*
 * Checks what mod start-up leaves behind on a server: three attributes, seven ids present in two
 * registries, a creative tab listing the three harnesses in order, and a start-up log line. It
 * also checks that every joined player carries the three attributes at 0 and that four ingredients
 * brew the Heft potions from the awkward base, while vanilla brewing keeps working. Bootstrap runs
 * again with stderr captured, so init must tolerate a second call.
 */
package com.minotec.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minotec.common.Heft;
import com.minotec.common.util.ResourceLocations;
import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.fabric.registry.HeftItems;
import com.minotec.fabric.registry.HeftPotions;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The server extension bootstraps the mod first, so each test begins with registration already
 * done.
 */
@ExtendWith(InLoader.Server.class)
class HeftFabricTest {

    @Test
    void startRegistersEverythingAndLogsTheLoadedTables() {
        for (String id : List.of("carry_capacity_bonus", "endurance", "carry_training_bonus")) {
            // Passing the id as the message names the missing entry when an assertion fails.
            assertNotNull(class_7923.field_41190.method_10223(ResourceLocations.heft(id)), id);
        }
        // Each of these seven ids must exist in both registries checked below.
        for (String id : List.of("weight_immunity", "lightness", "heft", "burden_strain", "sated_carry", "muscle_burn", "relief")) {
            assertNotNull(class_7923.field_41174.method_10223(ResourceLocations.heft(id)), id);
            assertNotNull(class_7923.field_41179.method_10223(ResourceLocations.heft(id)), id);
        }
        class_1761 tab = class_7923.field_44687.method_10223(ResourceLocations.heft("main"));
        // Compares item types, not stacks, so the tab's counts and components do not matter; order
        // matters.
        assertEquals(List.of(HeftItems.HARNESS_LEATHER, HeftItems.HARNESS_IRON, HeftItems.HARNESS_NETHERITE),
                tab.getDisplayItems().stream().map(class_1799::method_7909).toList());
        assertEquals(HeftItems.HARNESS_NETHERITE, class_7923.field_41178.method_10223(ResourceLocations.heft("harness_netherite")));

        // stderr is swapped for a buffer while init runs and is restored in `finally`, so a
        // failing init still leaves the real stream in place.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            HeftBootstrap.init();
        } finally {
            System.setErr(err);
        }
        // The logged count must equal the loaded registry's size; 60000 g is the default base
        // capacity.
        assertTrue(log.toString().contains("Heft weight tables loaded (" + Heft.get().itemWeights().size()
                + " item ids). Carry base 60000 g."), log.toString());
    }

    @Test
    void everyPlayerHasTheThreeHeftAttributes() {
        class_3222 player = Game.join();
        // Each of the three attributes has a base value of 0 for a fresh player.
        assertEquals(0.0, player.method_5996(HeftAttributes.CARRY_CAPACITY_BONUS).method_6201());
        assertEquals(0.0, player.method_5996(HeftAttributes.ENDURANCE).method_6201());
        assertEquals(0.0, player.method_5996(HeftAttributes.CARRY_TRAINING_BONUS).method_6201());
    }

    @Test
    void awkwardPotionAndAnIngredientBrewTheHeftPotions() {
        MinecraftServer server = new MinecraftServer();
        // Each case mixes one ingredient into the awkward potion used as the base.
        assertEquals(HeftPotions.LIGHTNESS, server.potionBrewing().mix(class_1802.field_8153, class_1847.field_8999));
        assertEquals(HeftPotions.HEFT, server.potionBrewing().mix(class_1802.field_8773, class_1847.field_8999));
        assertEquals(HeftPotions.WEIGHT_IMMUNITY, server.potionBrewing().mix(class_1802.field_8695, class_1847.field_8999));
        assertEquals(HeftPotions.BURDEN_STRAIN, server.potionBrewing().mix(class_1802.field_38746, class_1847.field_8999));
        // Nether wart into water gives the same awkward base, so the vanilla recipe is still
        // present beside the added ones.
        assertEquals(class_1847.field_8999, server.potionBrewing().mix(class_1802.NETHER_WART, class_1847.WATER));
    }
}
