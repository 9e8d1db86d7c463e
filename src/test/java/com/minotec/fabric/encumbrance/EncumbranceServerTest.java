/*
 * Checks server-side encumbrance on a joined player. Each tick the load ratio drives eight
 * attribute modifiers in the `heft` namespace, with extra terms on ice and in water, and cancels
 * sprinting; gameplay toggles drop single modifiers. Sustained load adds effects in order, from
 * strain and muscle burn to extra food drain, and relief once the load goes; weight immunity
 * removes them. Damage taken grows at zero load and under strain. Tests that swap the global
 * `Heft` instance restore it in `finally`, because every later test reads the same instance.
 */
package com.minotec.fabric.encumbrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftGameplayConfig;
import com.minotec.common.encumbrance.EncumbranceCurves;
import com.minotec.common.util.ResourceLocations;
import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.fabric.registry.HeftItems;
import com.minotec.fabric.registry.HeftMobEffects;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InLoader.Server.class)
class EncumbranceServerTest {
    /**
     * The eight attributes that hold Heft modifiers; `heftModifiers` counts across exactly these.
     */
    private static final List<class_6880<class_1320>> ENCUMBERED = List.of(class_5134.field_23719, class_5134.field_23728,
            class_5134.field_23718, class_5134.field_47759, class_5134.field_23723, class_5134.field_23722,
            class_5134.field_51578, class_5134.field_49076);

    /**
     * Finds the modifier whose id is `id` in the heft namespace, or returns null when there is
     * none.
     */
    private static class_1322 modifier(class_3222 player, class_6880<class_1320> attribute, String id) {
        return player.method_5996(attribute).method_6195().stream()
                .filter(m -> m.comp_2447().equals(ResourceLocations.heft(id))).findFirst().orElse(null);
    }

    /**
     * Counts every modifier on the eight attributes whose id namespace is `heft`, whatever its
     * path.
     */
    private static long heftModifiers(class_3222 player) {
        return ENCUMBERED.stream().flatMap(a -> player.method_5996(a).method_6195().stream())
                .filter(m -> m.comp_2447().method_12836().equals("heft")).count();
    }

    @Test
    void loadRatioSetsTheEightModifiersIceWaterAndTheSprintCut() {
        class_3222 player = Game.join();
        // 52 × 1100 g = 57200 g; 57200 / 60000 ≈ 0.953.
        Game.carryStone(player, 52);
        // Sprinting is switched on before the tick so the test can see the tick cut it.
        player.method_5728(true);
        Game.tick(player, 1);
        double ratio = EncumbranceServer.carryDisplayRatio(player, Heft.get());
        assertEquals(57200 / 60000.0, ratio, 1e-9);
        assertEquals(8, heftModifiers(player));
        // The modifier must equal the shared curve for the same ratio, so a curve change cannot
        // break this assertion.
        assertEquals(EncumbranceCurves.movementAdditiveTotal(Heft.get().carryRules(), ratio),
                modifier(player, class_5134.field_23719, "encumbrance_move").comp_2449(), 1e-12);
        assertFalse(player.isSprinting());

        // Ice goes under the feet and water at the feet, so one tick sees both conditions.
        player.method_37908().setBlockAndUpdate(player.method_24515().method_10074(), class_2246.ICE.defaultBlockState());
        player.method_37908().setBlockAndUpdate(player.method_24515(), class_2246.WATER.defaultBlockState());
        Game.tick(player, 1);
        // On ice the movement modifier is the land total plus the ice-slip extra.
        assertEquals(EncumbranceCurves.movementAdditiveTotal(Heft.get().carryRules(), ratio)
                + EncumbranceCurves.iceSlipMovementExtra(Heft.get().carryRules(), ratio),
                modifier(player, class_5134.field_23719, "encumbrance_move").comp_2449(), 1e-12);
        // The water modifier adds the in-water extra on top of its land value.
        assertEquals(EncumbranceCurves.waterEfficiencyAddLand(Heft.get().carryRules(), ratio)
                + EncumbranceCurves.waterInWaterExtra(Heft.get().carryRules(), ratio),
                modifier(player, class_5134.field_51578, "encumbrance_water").comp_2449(), 1e-12);
    }

    @Test
    void aDisabledToggleLeavesItsModifiersOut() {
        Heft heft = Heft.get();
        HeftGameplayConfig g = heft.gameplay();
        // Rebuilds the global instance with only the first and third gameplay toggles switched off
        // and everything else copied over.
        Heft.setInstance(new Heft(heft.config(), heft.carryRules(), heft.progression(),
                new HeftGameplayConfig(false, g.encumberJump(), false, g.encumberMining(), g.encumberReach(), g.encumberFoodDrain(),
                        g.encumberBowSpread(), g.enduranceProgression(), g.compatTravelersBackpack(), g.compatSophisticatedBackpack(),
                        g.backpackDefaultInnerCapacityGrams()),
                heft.itemWeights()));
        try {
            class_3222 player = Game.join();
            Game.carryStone(player, 52);
            player.method_5728(true);
            Game.tick(player, 1);
            assertNull(modifier(player, class_5134.field_23719, "encumbrance_move"));
            assertNull(modifier(player, class_5134.field_23723, "encumbrance_atk_spd"));
            // The jump toggle stays on, so its modifier is still present.
            assertNotNull(modifier(player, class_5134.field_23728, "encumbrance_jump"));
            // With these two toggles off, sprinting survives the tick.
            assertTrue(player.isSprinting());
        } finally {
            // The global instance is restored even when an assertion fails, so later tests see the
            // original config.
            Heft.setInstance(heft);
        }
    }

    @Test
    void sustainedLoadBringsStrainNauseaMuscleBurnFoodDrainThenRelief() {
        class_3222 player = Game.join();
        // 57 × 1100 g = 62700 g, a ratio of 1.045, above full capacity.
        Game.carryStone(player, 57);
        Game.tick(player, 599);
        assertNull(player.method_6112(HeftMobEffects.BURDEN_STRAIN));
        // After 599 ticks there is no strain yet, while another effect is already at amplifier 4.
        assertEquals(4, player.method_6112(class_1294.field_5916).method_5578());
        float exhaustion = player.method_7344().exhaustion();
        // The 600th tick under load adds strain at amplifier 1.
        Game.tick(player, 1);
        assertEquals(1, player.method_6112(HeftMobEffects.BURDEN_STRAIN).method_5578());
        Game.tick(player, 400);
        assertEquals(0, player.method_6112(HeftMobEffects.MUSCLE_BURN).method_5578());
        // Extra drain may already have turned exhaustion into lost food, so either sign counts.
        assertTrue(player.method_7344().method_7586() < 20 || player.method_7344().exhaustion() > exhaustion);

        // Emptying slots 9 to 35 removes the stones and drops the load.
        for (int slot = 9; slot < 36; slot++) {
            player.method_31548().method_5447(slot, class_1799.field_8037);
        }
        // After 120 light ticks, relief is applied and strain is gone.
        Game.tick(player, 120);
        assertNotNull(player.method_6112(HeftMobEffects.RELIEF));
        assertNull(player.method_6112(HeftMobEffects.BURDEN_STRAIN));
    }

    @Test
    void weightImmunityClearsModifiersEffectsAndCounters() {
        class_3222 player = Game.join();
        // The leather harness adds 10000 g, so capacity is 70000 g and 64 stones (70400 g) are
        // just over it.
        player.setItemSlot(class_1304.field_6172, new class_1799(HeftItems.HARNESS_LEATHER));
        Game.carryStone(player, 64);
        Game.tick(player, 600);
        assertNotNull(player.method_6112(HeftMobEffects.BURDEN_STRAIN));

        // Immunity lasts 20 ticks at amplifier 0.
        player.method_6092(new class_1293(HeftMobEffects.WEIGHT_IMMUNITY, 20, 0));
        Game.tick(player, 1);
        assertEquals(0, heftModifiers(player));
        // Immunity also zeroes the harness bonus attribute, not only the eight load modifiers.
        assertEquals(0.0, player.method_45325(HeftAttributes.CARRY_CAPACITY_BONUS));
        assertNull(player.method_6112(HeftMobEffects.BURDEN_STRAIN));
        assertNull(player.method_6112(HeftMobEffects.MUSCLE_BURN));

        // Once immunity ends the eight modifiers come back, but strain does not return at once
        // because its counters were reset.
        Game.tick(player, 21);
        assertNull(player.method_6112(HeftMobEffects.WEIGHT_IMMUNITY));
        assertEquals(8, heftModifiers(player));
        assertNull(player.method_6112(HeftMobEffects.BURDEN_STRAIN));
    }

    @Test
    void incomingDamageGrowsAtAnEmptyLoadAndWithBurdenStrain() {
        class_3222 empty = Game.join();
        empty.hurt(new class_1282("generic"), 4.0f);
        // An empty load takes 10 % more: 4 × 1.10 = 4.4, leaving 15.6.
        assertEquals(20.0f - 4.0f * 1.10f, empty.method_6032(), 1e-4);

        class_3222 normal = Game.join();
        // 33 × 1100 g = 36300 g, a ratio of 0.605, where damage is unchanged.
        Game.carryStone(normal, 33);
        normal.hurt(new class_1282("generic"), 4.0f);
        assertEquals(16.0f, normal.method_6032(), 1e-4);
        normal.method_6092(new class_1293(HeftMobEffects.BURDEN_STRAIN, -1, 2));
        normal.hurt(new class_1282("generic"), 4.0f);
        // Strain at amplifier 2 with endless duration (−1) adds 12 %: 4 × 1.12 = 4.48, leaving
        // 11.52.
        assertEquals(16.0f - 4.0f * 1.12f, normal.method_6032(), 1e-4);
    }
}
