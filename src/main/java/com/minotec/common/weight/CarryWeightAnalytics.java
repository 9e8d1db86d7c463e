/*
 * Builds a detailed carried-weight report for a player: gram totals per slot group, gram totals
 * per item category, and the five heaviest slot entries. compute weighs the armor slots, the 36
 * inventory slots, the offhand and, when the config allows, the crafting grid with one
 * StackWeigher. Each nonempty stack is recorded as a HeavyEntry candidate, and those candidates
 * feed both the category sums, through classifyItem, and the heaviest list. Armor grams are scaled
 * by a wear multiplier and by burdenWeightMultiplier, while the other groups are counted raw. The
 * main hand is weighed separately and left out of the total.
 */
package com.minotec.common.weight;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.util.ResourceLocations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1715;
import net.minecraft.class_1723;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class CarryWeightAnalytics {
    /**
     * Registry key of the fardeau entry. It is resolved against the player's registries on each
     * burden lookup, so a registry that lacks it simply turns the burden factor off.
     */
    private static final class_5321<class_1887> FARDEAU =
        class_5321.method_29179(class_7924.field_41265, ResourceLocations.heft("fardeau"));
    /**
     * Order matters: compute treats index 2 as the chest slot for the backpack check, and
     * armorSlotKey labels indices 0 to 3 as feet, legs, chest and head.
     */
    private static final class_1304[] ARMOR_SLOTS = {
        class_1304.field_6166,
        class_1304.field_6172,
        class_1304.field_6174,
        class_1304.field_6169
    };

    private CarryWeightAnalytics() {
    }

    public static Breakdown compute(
        class_1657 player, ItemWeightRegistry registry, HeftWeightConfig config, Heft heft
    ) {
        class_7225.class_7874 registries = player.method_56673();
        StackWeigher weigher = new StackWeigher(registry, config, registries);
        class_1661 inv = player.method_31548();

        List<HeavyEntry> candidates = new ArrayList<>();
        long armorGrams = 0;
        for (int i = 0; i < ARMOR_SLOTS.length; i++) {
            class_1799 s = player.method_6118(ARMOR_SLOTS[i]);
            if (s.method_7960()) {
                continue;
            }
            long raw = weigher.stackGramsRecursive(s);
            double burden = burdenWeightMultiplier(s, heft.progression(), registries);
            double wearMul = config.armorWearMultiplier();
            // A worn backpack in the chest slot uses its own multiplier in place of the armor wear
            // multiplier, but it still gets the burden factor.
            if (i == 2 && heft.isWornBackpackChestStack(s)) {
                wearMul = config.wornBackpackCarryWeightMultiplier();
            }
            // The result is floored once per piece, after both multipliers are applied: 1001 raw
            // grams with wear 0.5 and burden 1.0 give floor(500.5) = 500.
            long g = (long) Math.floor(raw * wearMul * burden);
            armorGrams += g;
            candidates.add(new HeavyEntry(s.method_7972(), g, armorSlotKey(i)));
        }

        long itemsGrams = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7960()) {
                continue;
            }
            long g = weigher.stackGramsRecursive(s);
            itemsGrams += g;
            candidates.add(new HeavyEntry(s.method_7972(), g, inventorySlotKey(i)));
        }

        long offhandGrams = 0;
        class_1799 off = player.method_6079();
        if (!off.method_7960()) {
            long g = weigher.stackGramsRecursive(off);
            offhandGrams += g;
            candidates.add(new HeavyEntry(off.method_7972(), g, "heft.slot.offhand"));
        }

        long craftingGrams = 0;
        // When the config excludes the grid, craftingGrams stays 0 and no grid entries reach the
        // categories or the heaviest list.
        if (config.includeCraftingGrid()) {
            class_1723 menu = player.field_7498;
            class_1715 craft = menu.method_29281();
            for (int i = 0; i < craft.method_5439(); i++) {
                class_1799 s = craft.method_5438(i);
                if (s.method_7960()) {
                    continue;
                }
                long g = weigher.stackGramsRecursive(s);
                craftingGrams += g;
                candidates.add(new HeavyEntry(s.method_7972(), g, "heft.slot.craft." + i));
            }
        }

        // This is weighed for the report only: it is not added to total below, and no HeavyEntry
        // is created for it.
        long mainHandGrams = weigher.stackGramsRecursive(player.method_6047());

        long total = armorGrams + itemsGrams + offhandGrams + craftingGrams;

        long catTools = 0;
        long catFood = 0;
        long catBlocks = 0;
        long catMisc = 0;
        // Armor entries are skipped by their slot-key prefix. The four category sums therefore add
        // up to the items, offhand and crafting grams together, and categoryArmor, set to
        // armorGrams, completes the total.
        for (HeavyEntry e : candidates) {
            if (e.slotKey().startsWith("heft.slot.armor")) {
                continue;
            }
            switch (classifyItem(e.stack())) {
                case TOOLS -> catTools += e.grams();
                case FOOD -> catFood += e.grams();
                case BLOCKS -> catBlocks += e.grams();
                default -> catMisc += e.grams();
            }
        }

        // List.sort is stable, so entries of equal weight keep their insertion order: armor, then
        // inventory, offhand and crafting. With fewer than five candidates the list is shorter,
        // down to empty.
        candidates.sort(Comparator.comparingLong(HeavyEntry::grams).reversed());
        List<HeavyEntry> top =
            candidates.size() <= 5 ? new ArrayList<>(candidates) : new ArrayList<>(candidates.subList(0, 5));

        return new Breakdown(
            total,
            armorGrams,
            itemsGrams,
            offhandGrams,
            craftingGrams,
            mainHandGrams,
            armorGrams,
            catTools,
            catFood,
            catBlocks,
            catMisc,
            Collections.unmodifiableList(top)
        );
    }

    /**
     * Returns 1.0 for an empty stack, for a missing fardeau entry, or for a level of 0 or less.
     * Otherwise each effective level subtracts burdenReductionPerLevel, and the result is floored
     * at burdenMinimumMultiplier. For example, with 0.2 per level, a cap of 3 and a minimum of
     * 0.5, level 5 gives 1 - 0.6 = 0.4, which is raised to 0.5.
     */
    private static double burdenWeightMultiplier(
        class_1799 armorStack, HeftProgressionConfig prog, class_7225.class_7874 registries
    ) {
        if (armorStack.method_7960()) {
            return 1.0;
        }
        Optional<? extends class_6880<class_1887>> fardeau =
            registries.method_46762(class_7924.field_41265).method_46746(FARDEAU);
        if (fardeau.isEmpty()) {
            return 1.0;
        }
        int lvl = class_1890.method_8225(fardeau.get(), armorStack);
        if (lvl <= 0) {
            return 1.0;
        }
        // Math.max keeps the cap at 1 or more even if it is configured as 0 or negative, so any
        // positive level still counts as at least one step.
        int cap = Math.max(1, prog.burdenMaxEffectiveLevel());
        int eff = Math.min(cap, lvl);
        double f = 1.0 - prog.burdenReductionPerLevel() * eff;
        return Math.max(prog.burdenMinimumMultiplier(), f);
    }

    private enum Cat {
        TOOLS,
        FOOD,
        BLOCKS,
        MISC
    }

    /**
     * The order of checks decides the category. Food wins over tool. Armor is sent to MISC before
     * the block-item test can make it BLOCKS.
     */
    private static Cat classifyItem(class_1799 stack) {
        if (stack.method_7960()) {
            return Cat.MISC;
        }
        if (HeftItemChecks.hasFood(stack)) {
            return Cat.FOOD;
        }
        if (isToolish(stack)) {
            return Cat.TOOLS;
        }
        if (isArmorish(stack)) {
            return Cat.MISC;
        }
        if (stack.method_7909() instanceof class_1747) {
            return Cat.BLOCKS;
        }
        return Cat.MISC;
    }

    /**
     * Matches words of the item's registry path, so mod items named like the vanilla tools also
     * count. The last five must end the path, so a "bowl" is no bow and a crossbow is a bow.
     */
    private static boolean isToolish(class_1799 stack) {
        String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
        return path.contains("sword")
            || path.contains("pickaxe")
            || path.contains("shovel")
            || path.contains("hoe")
            || path.endsWith("axe")
            || path.endsWith("bow")
            || path.endsWith("trident")
            || path.endsWith("shears")
            || path.endsWith("fishing_rod");
    }

    private static boolean isArmorish(class_1799 stack) {
        return ModdedWeightEstimator.isArmorLike(stack);
    }

    /**
     * Indices follow ARMOR_SLOTS. The shared heft.slot.armor prefix is what compute uses to keep
     * these entries out of the category sums.
     */
    private static String armorSlotKey(int i) {
        return switch (i) {
            case 0 -> "heft.slot.armor.feet";
            case 1 -> "heft.slot.armor.legs";
            case 2 -> "heft.slot.armor.chest";
            case 3 -> "heft.slot.armor.head";
            default -> "heft.slot.armor." + i;
        };
    }

    private static String inventorySlotKey(int index) {
        // Hotbar indices get a hotbar key; all others get an inventory key.
        if (class_1661.method_7380(index)) {
            return "heft.slot.hotbar." + index;
        }
        return "heft.slot.inv." + index;
    }

    /**
     * Grams by slot group and by item category, with the heaviest slot entries first.
     */
    public record Breakdown(
        long totalGrams,
        long armorGrams,
        long inventoryItemsGrams,
        long offhandGrams,
        long craftingGrams,
        long mainHandGrams,
        long categoryArmor,
        long categoryTools,
        long categoryFood,
        long categoryBlocks,
        long categoryMisc,
        List<HeavyEntry> heaviest
    ) {
    }

    /**
     * grams is the value counted in the totals for that slot, so for armor it already includes the
     * wear and burden factors.
     */
    public record HeavyEntry(class_1799 stack, long grams, String slotKey) {
    }
}
