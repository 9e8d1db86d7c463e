/*
 * Checks that carrying a heavy load over server ticks raises the CARRY_TRAINING_BONUS attribute
 * while a lighter load leaves it at zero, and that the join handling clamps an oversized bonus to
 * its cap.
 */
package com.minotec.fabric.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InLoader.Server.class)
class HeftTrainingTest {

    @Test
    void timeInTheHeavyBandTrainsAndJoinClampsToTheCap() {
        class_3222 heavy = Game.join();
        // 44 stones weigh 44 x 1.1 = 48.4 kg, the load that has to count as heavy; the 27 stones
        // below weigh 29.7 kg.
        Game.carryStone(heavy, 44);
        class_3222 light = Game.join();
        Game.carryStone(light, 27);
        // 200 ticks at 4000 / 72000 g each come to 11.1 g, and the expected 11.0 is that figure
        // without its fraction.
        Game.tick(heavy, 200);
        // 4000 g per real hour of heavy load is 4000 / 72000 g per tick.
        assertEquals(11.0, heavy.method_5996(HeftAttributes.CARRY_TRAINING_BONUS).method_6201());
        assertEquals(0.0, light.method_5996(HeftAttributes.CARRY_TRAINING_BONUS).method_6201());

        // A bonus far above the cap, so the join listener has something to clamp.
        heavy.method_5996(HeftAttributes.CARRY_TRAINING_BONUS).method_6192(90_000);
        // Fires the join event by hand, with a new connection handler for the already joined
        // player and no packet sender, so the mod's join listeners run without a reconnect.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(heavy), null, heavy.method_51469().getServer());
        assertEquals(40_000.0, heavy.method_5996(HeftAttributes.CARRY_TRAINING_BONUS).method_6201());
    }
}
