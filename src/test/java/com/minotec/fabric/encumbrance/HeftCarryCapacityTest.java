/*
 * Checks how `HeftCarryCapacity.compute` adds up a player's carry capacity: the base, the harness
 * bonus, training and endurance attributes, potion and custom effects, and penalties for weakness,
 * hunger and low health. The result is clamped at a 1000 g floor. The harness bonus is the largest
 * harness found in the legs equipment slot or a legs trinket slot, and is refreshed by
 * `HeftHarnessBonus` on tick.
 */
package com.minotec.fabric.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.minotec.common.Heft;
import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.fabric.registry.HeftItems;
import com.minotec.fabric.registry.HeftMobEffects;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import dev.emi.trinkets.api.TrinketsApi;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InLoader.Server.class)
class HeftCarryCapacityTest {

    @Test
    void everySourceAndPenaltyCountsOnTopOfTheBase() {
        class_3222 player = Game.join();
        // The harness bonus attribute is set by `HeftHarnessBonus.tick`, called here directly so
        // no full game tick is needed.
        player.setItemSlot(class_1304.field_6172, new class_1799(HeftItems.HARNESS_IRON));
        HeftHarnessBonus.tick(player);
        // These add to the attributes' base values, which start at 0.
        player.method_5996(HeftAttributes.CARRY_TRAINING_BONUS).method_6192(2000);
        player.method_5996(HeftAttributes.ENDURANCE).method_6192(2);
        player.method_6092(new class_1293(class_1294.field_5910, 600, 1));
        player.method_6092(new class_1293(HeftMobEffects.SATED_CARRY, 600, 0));
        player.method_6092(new class_1293(HeftMobEffects.MUSCLE_BURN, 600, 0));
        player.method_6092(new class_1293(HeftMobEffects.RELIEF, 600, 0));
        player.method_6092(new class_1293(class_1294.field_5909, 600, 1));
        player.method_6092(new class_1293(class_1294.field_5911, 600, 0));
        // Food level 3 and health 5 are low enough to apply the hunger and low-health penalties.
        player.method_7344().setFoodLevel(3);
        player.setHealth(5);

        long expected = 60_000 + 50_000 // base, iron harness
                + 2_000 + 2 * 4_000 // training, endurance
                + 10_000 + 5_000 // Strength II
                + 6_000 - 3_600 + 5_600 // Sated Carry, Muscle Burn I, Relief
                - 2 * 4_000 // Slowness II from the per-effect map
                - 16_000 - 10_000 - 10_000; // Weakness, hunger, low health
        // The sum comes to 99000 g.
        assertEquals(expected, HeftCarryCapacity.compute(player, Heft.get()));
    }

    @Test
    void capacityNeverFallsBelowOneKilogram() {
        class_3222 player = Game.join();
        // Weakness at amplifier 9, muscle burn III, no food and 1 health push the raw sum far
        // below zero, so the clamp applies.
        player.method_6092(new class_1293(class_1294.field_5909, 600, 9));
        player.method_6092(new class_1293(class_1294.field_5911, 600, 0));
        player.method_6092(new class_1293(HeftMobEffects.MUSCLE_BURN, 600, 2));
        player.method_7344().setFoodLevel(0);
        player.setHealth(1);
        assertEquals(1000L, HeftCarryCapacity.compute(player, Heft.get()));
    }

    @Test
    void theLargestHarnessInTheLegsSlotOrATrinketLegsSlotWins() {
        class_3222 player = Game.join();
        player.setItemSlot(class_1304.field_6172, new class_1799(HeftItems.HARNESS_LEATHER));
        Game.tick(player, 1);
        // A leather harness in the legs slot sets the bonus attribute to 10000 g after one tick.
        assertEquals(10_000, player.method_45325(HeftAttributes.CARRY_CAPACITY_BONUS));

        // A netherite harness in a hand ring slot is ignored, so the bonus stays at the leather
        // value.
        TrinketsApi.getTrinketComponent(player).orElseThrow().equip("hand", "ring", new class_1799(HeftItems.HARNESS_NETHERITE));
        Game.tick(player, 1);
        assertEquals(10_000, player.method_45325(HeftAttributes.CARRY_CAPACITY_BONUS));

        TrinketsApi.getTrinketComponent(player).orElseThrow().equip("legs", "belt", new class_1799(HeftItems.HARNESS_IRON));
        Game.tick(player, 1);
        // An iron harness in the legs belt trinket slot outranks the leather one: 50000 g.
        assertEquals(50_000, player.method_45325(HeftAttributes.CARRY_CAPACITY_BONUS));
        // Only the largest harness counts; the leather 10000 g is not added on top.
        assertEquals(60_000 + 50_000, HeftCarryCapacity.compute(player, Heft.get()));
    }
}
