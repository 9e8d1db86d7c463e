/*
 * Checks carried-weight sums against grams worked out by hand. One test fills every slot group,
 * including a worn modded backpack and nested containers. One uses a custom config to show
 * blacklisted boxes, left-out bundles and depth-limited nesting weighed flat. One compares
 * CarryWeightAnalytics with heft.weigh when burden-enchanted armor is worn.
 */
package com.minotec.common.weight;

import static com.minotec.testing.Game.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.util.ResourceLocations;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_7923;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(InLoader.Server.class)
class CarriedWeightTest {

    /**
     * Puts the stacks into the contents component, which StackWeigher opens while the box is
     * within the depth limit.
     */
    private static class_1799 shulkerWith(class_1799... contents) {
        class_1799 box = stack("shulker_box", 1);
        box.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(contents)));
        return box;
    }

    @Test
    void inventoryArmorWornBackpackContainersOffhandAndGridAddUp() {
        class_3222 player = Game.join();
        Heft heft = Heft.get();
        // A plain item under a non-minecraft id, so its grams are measured rather than written
        // into the expected sum.
        class_1799 backpack = new class_1799(class_2378.method_10230(class_7923.field_41178,
                ResourceLocations.parse("travelersbackpack:standard"), new class_1792(new class_1792.class_1793())));
        StackWeigher weigher = new StackWeigher(heft.itemWeights(), heft.config(), player.method_56673());
        // Weighed before the contents are attached, so this is the backpack's own flat grams.
        long emptyBackpack = weigher.stackGramsRecursive(backpack);
        backpack.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(stack("iron_ingot", 10))));
        class_1799 bundle = stack("bundle", 1);
        bundle.method_57379(class_9334.field_49650, new class_9276(List.of(stack("feather", 10))));

        player.method_31548().method_5447(0, stack("iron_pickaxe", 1));
        player.method_31548().method_5447(1, stack("cobblestone", 10));
        player.method_31548().method_5447(2, shulkerWith(stack("stone", 4)));
        // Slot 35 is the last of the 36 slots both weighers sum.
        player.method_31548().method_5447(35, bundle);
        player.setItemSlot(class_1304.field_6169, stack("iron_helmet", 1));
        player.setItemSlot(class_1304.field_6174, backpack);
        player.setOffhandItem(stack("bread", 2));
        player.field_7498.method_29281().method_5447(3, stack("stick", 1));

        CarriedWeight w = heft.weigh(player);
        // Worked out: 1300 + 10500 + 3580 + 47 + 1620 + backpack + 240 + 20. The pickaxe counts
        // once, as slot 0, and mainHandGrams reports it again on its own.
        long expected = 1300 // main hand pickaxe, also in slot 0
                + 10 * 1050 // cobblestone
                + 500 + (long) Math.floor(4 * 1100 * 0.7) // shulker shell + compressed contents
                + 30 + (long) Math.floor(10 * 2 * 0.85) // bundle + compressed feathers
                + (long) Math.floor(2700 * 0.6) // helmet at the armor wear multiplier
                + (long) Math.floor((emptyBackpack + 10 * 180 * 1.0) * 0.6) // worn backpack multiplier
                + 2 * 120 // offhand bread
                + 20; // stick in the crafting grid
        assertEquals(expected, w.totalCarriedGrams());
        assertEquals(1300, w.mainHandGrams());
    }

    @Test
    void blacklistedAndTooDeepContainersWeighFlatAndBundlesCanBeLeftOut() {
        class_3222 player = Game.join();
        Heft heft = Heft.get();
        HeftWeightConfig d = HeftWeightConfig.vanillaDefaults();
        // Copies every default except three booleans and the blacklist, which names
        // red_shulker_box.
        HeftWeightConfig rules = new HeftWeightConfig(d.armorWearMultiplier(), d.shulkerShellGrams(), d.shulkerContentCompression(),
                d.bundleContentCompression(), d.genericContainerContentCompression(), d.wornBackpackCarryWeightMultiplier(),
                false, d.simpleCategoryGrams(), true, false, Set.of(ResourceLocations.minecraft("red_shulker_box")));
        StackWeigher weigher = new StackWeigher(heft.itemWeights(), rules, player.method_56673());

        class_1799 red = stack("red_shulker_box", 1);
        red.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(stack("stone", 4))));
        // Blacklisted, so the box weighs its flat 500 g and the stone inside is ignored.
        assertEquals(500, weigher.stackGramsRecursive(red));
        class_1799 bundle = stack("bundle", 1);
        bundle.method_57379(class_9334.field_49650, new class_9276(List.of(stack("stone", 4))));
        // With bundles left out, the bundle is only its own 30 g.
        assertEquals(30, weigher.stackGramsRecursive(bundle));

        // Boxes nested 20 deep: from depth 17 on a box is weighed by its table grams only.
        class_1799 box = shulkerWith(stack("stone", 1));
        // One innermost box plus 19 wrappers makes 20 boxes, with the outermost at depth 0.
        for (int i = 0; i < 19; i++) {
            box = shulkerWith(box);
        }
        long grams = weigher.stackGramsRecursive(box);
        // The box at depth 17 passes MAX_DEPTH and weighs a flat 500. Each of the 17 boxes at
        // depths 16 down to 0 adds its shell to 0.7 of what it holds. The stone never counts.
        long inner = 500;
        for (int depth = 16; depth >= 0; depth--) {
            inner = 500 + (long) Math.floor(inner * 0.7);
        }
        assertEquals(inner, grams);
    }

    @Test
    void breakdownCountsToolsAndFardeauLowersWornArmorWeight() {
        class_3222 player = Game.join();
        Heft heft = Heft.get();
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, ResourceLocations.heft("fardeau"));
        // orElseThrow fails the test if heft:fardeau is not registered, since the burden factor
        // would then fall back to 1.0.
        class_6880<class_1887> fardeau = player.method_56673().method_46762(class_7924.field_41265).method_46746(key).orElseThrow();
        class_1799 chest = stack("iron_chestplate", 1);
        chest.method_57379(class_9334.field_49633, new class_9304(Map.of(fardeau, 2)));
        player.setItemSlot(class_1304.field_6174, chest);
        player.method_31548().method_5447(1, stack("iron_pickaxe", 1));

        CarryWeightAnalytics.Breakdown b = CarryWeightAnalytics.compute(player, heft.itemWeights(), heft.config(), heft);
        // The pickaxe is the only non-armor entry, so it makes up the whole tools category.
        assertEquals(1300, b.categoryTools());
        // 5700 g x 0.6 wear x (1 - 2 x 0.12) burden.
        assertEquals((long) Math.floor(5700 * 0.6 * (1 - 2 * 0.12)), b.armorGrams());
        // weigh applies the wear multiplier without burden, giving 3420 + 1300 = 4720. The
        // breakdown's armor is floor(2599.2) = 2599.
        assertEquals((long) Math.floor(5700 * 0.6) + 1300, heft.weigh(player).totalCarriedGrams());
    }
}
