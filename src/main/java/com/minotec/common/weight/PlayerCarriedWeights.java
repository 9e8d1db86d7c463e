/*
 * Computes the plain carried-weight total returned as CarriedWeight. It covers the 36 inventory
 * slots, the armor slots scaled by the wear or worn-backpack multiplier, the offhand and, if
 * enabled, the crafting grid, all weighed by one StackWeigher. The main-hand weight is returned
 * alongside the total but is not added to it.
 */
package com.minotec.common.weight;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftWeightConfig;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1715;
import net.minecraft.class_1723;
import net.minecraft.class_1799;

/**
 * Carried-weight totals using {@link HeftWeightConfig}.
 */
public final class PlayerCarriedWeights {
    private static final class_1304[] ARMOR_SLOTS = {
        class_1304.field_6166,
        class_1304.field_6172,
        class_1304.field_6174,
        class_1304.field_6169
    };

    private PlayerCarriedWeights() {
    }

    /**
     * Sums the same slots as CarryWeightAnalytics, except that armor here gets only the wear
     * multiplier, with no burden factor. The two totals can therefore differ.
     */
    public static CarriedWeight compute(
        class_1657 player, ItemWeightRegistry registry, HeftWeightConfig config, Heft heft
    ) {
        StackWeigher weigher = new StackWeigher(registry, config, player.method_56673());
        class_1661 inv = player.method_31548();

        long total = 0;
        for (int i = 0; i < 36; i++) {
            // Empty slots are passed straight through; stackGramsRecursive returns 0 for them.
            total += weigher.stackGramsRecursive(inv.method_5438(i));
        }
        for (int i = 0; i < ARMOR_SLOTS.length; i++) {
            class_1799 stack = player.method_6118(ARMOR_SLOTS[i]);
            if (stack.method_7960()) {
                continue;
            }
            long g = weigher.stackGramsRecursive(stack);
            double wearMul = config.armorWearMultiplier();
            if (i == 2 && heft.isWornBackpackChestStack(stack)) {
                wearMul = config.wornBackpackCarryWeightMultiplier();
            }
            // Each armor piece is floored on its own, so 333 grams at wear 0.5 add 166. Index 2,
            // the chest in this slot order, can use the backpack multiplier instead.
            total += (long) Math.floor(g * wearMul);
        }
        total += weigher.stackGramsRecursive(player.method_6079());
        if (config.includeCraftingGrid()) {
            class_1723 menu = player.field_7498;
            class_1715 craft = menu.method_29281();
            for (int i = 0; i < craft.method_5439(); i++) {
                total += weigher.stackGramsRecursive(craft.method_5438(i));
            }
        }
        // As in CarryWeightAnalytics, this value is kept apart from total.
        long mainHand = weigher.stackGramsRecursive(player.method_6047());
        return new CarriedWeight(total, mainHand);
    }
}
