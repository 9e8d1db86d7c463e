/*
 * Checks two actions the mod changes: a bow shot from a player carrying 66 kg of stone leaves with
 * a small nonzero sideways angle while a 33 kg load flies straight, and finishing a meal applies
 * SATED_CARRY after cooked beef or WEIGHT_IMMUNITY after a golden apple. shotYaw fires a bow,
 * picks out the arrow and measures its heading after one server tick.
 */
package com.minotec.fabric.encumbrance;

import static com.minotec.testing.Game.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minotec.fabric.registry.HeftMobEffects;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InLoader.Server.class)
class PlayerActionsTest {

    /** Shoots straight along +z and returns the arrow's yaw after its first tick. */
    private static double shotYaw(class_3222 player) {
        player.startUsingItem(stack("bow", 1));
        player.releaseUsingItem();
        // reduce keeps the last arrow in the level's entity stream; orElseThrow fails the test
        // when the shot spawned no arrow.
        class_1297 arrow = player.method_37908().entities().stream().filter(e -> e instanceof class_1665).reduce((a, b) -> b).orElseThrow();
        Game.tick(player, 1);
        class_243 v = arrow.method_18798();
        // atan2(x, z) is the angle off the +z axis toward +x, so an arrow flying straight along +z
        // gives 0.
        return Math.atan2(v.field_1352, v.field_1350);
    }

    @Test
    void arrowsOfALoadedPlayerGetYawJitter() {
        class_3222 normal = Game.join();
        Game.carryStone(normal, 30);
        // 30 stones, 33 kg, must give no jitter at all: the yaw has to be 0 to within 1e-12.
        assertEquals(0.0, shotYaw(normal), 1e-12);

        class_3222 loaded = Game.join();
        // 60 stones put this player at 66 kg, the ceiling.
        Game.carryStone(loaded, 60);
        double yaw = shotYaw(loaded);
        assertNotEquals(0.0, yaw);
        // 0.12 rad is about 6.9 degrees to either side.
        assertTrue(Math.abs(yaw) <= 0.12, "yaw " + yaw);
    }

    @Test
    void finishedMealsGiveSatedCarryOrWeightImmunity() {
        class_3222 player = Game.join();
        player.startUsingItem(stack("cooked_beef", 1));
        // After 31 ticks of eating no effect is there yet; the meal finishes on the 32nd tick.
        Game.tick(player, 31);
        assertNull(player.method_6112(HeftMobEffects.SATED_CARRY));
        Game.tick(player, 1);
        // Read in the tick the effect is applied, so the full 6000 ticks, 5 minutes at 20 ticks a
        // second, are still left.
        assertEquals(6000, player.method_6112(HeftMobEffects.SATED_CARRY).method_5584());
        // Cooked beef gives only SATED_CARRY, not WEIGHT_IMMUNITY.
        assertNull(player.method_6112(HeftMobEffects.WEIGHT_IMMUNITY));

        player.startUsingItem(stack("golden_apple", 1));
        Game.tick(player, 32);
        // The golden apple also finishes after 32 ticks; 9600 ticks are 8 minutes.
        assertEquals(9600, player.method_6112(HeftMobEffects.WEIGHT_IMMUNITY).method_5584());
    }
}
