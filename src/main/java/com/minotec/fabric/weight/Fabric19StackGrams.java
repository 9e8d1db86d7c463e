package com.minotec.fabric.weight;

import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.weight.ItemWeightRegistry;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;

/**
 * Fabric recursive stack grams using {@link HeftWeightConfig}, including vanilla shulker box contents.
 */
public final class Fabric19StackGrams {
    /**
     * Nesting limit for shulker contents. Once the depth passes 16, a box is weighed by its own
     * registry grams and its contents are not opened. This stops recursion through deeply nested
     * boxes.
     */
    private static final int MAX_DEPTH = 16;

    private Fabric19StackGrams() {
    }

    public static long recursive(ItemWeightRegistry registry, HeftWeightConfig config, class_1799 stack) {
        return gramsRecursive(registry, config, stack, 0);
    }

    private static long gramsRecursive(
        ItemWeightRegistry registry,
        HeftWeightConfig config,
        class_1799 stack,
        int depth
    ) {
        if (stack.method_7960()) {
            return 0L;
        }
        class_2960 id = class_2378.field_11142.method_10221(stack.method_7909());
        // Blacklisted containers are always weighed flat, at any depth, so their contents never
        // count.
        if (depth > MAX_DEPTH || config.nestedContainerBlacklist().contains(id)) {
            // The value is cast to long before multiplying by the count, so the product cannot
            // overflow int.
            return (long) registry.gramsForLegacyStack(stack, config, id) * stack.method_7947();
        }

        if (isVanillaShulkerBox(stack.method_7909())) {
            // Contents are read one level deeper, so each nested box uses up one level of
            // MAX_DEPTH.
            long inner = shulkerInnerGrams(registry, config, stack, depth + 1);
            long shell = (long) config.shulkerShellGrams() * stack.method_7947();
            // Only the shell is scaled by the count. The contents come from the stack's tag once.
            // Example: shell 500, count 1, contents 10000, compression 0.5 gives 500 + 5000 =
            // 5500. Fractional grams are floored.
            return shell + (long) Math.floor(inner * config.shulkerContentCompression());
        }
        return (long) registry.gramsForLegacyStack(stack, config, id) * stack.method_7947();
    }

    private static long shulkerInnerGrams(
        ItemWeightRegistry registry,
        HeftWeightConfig config,
        class_1799 stack,
        int depth
    ) {
        class_2487 root = stack.method_7969();
        // 10 = compound tag, 9 = list tag
        if (root == null || !root.method_10573("BlockEntityTag", 10)) {
            return 0L;
        }
        class_2487 be = root.method_10562("BlockEntityTag");
        if (!be.method_10573("Items", 9)) {
            return 0L;
        }
        class_2499 items = be.method_10554("Items", 10);
        long sum = 0L;
        for (int i = 0; i < items.size(); i++) {
            class_2487 tag = items.method_10602(i);
            class_1799 inner = class_1799.method_7915(tag);
            sum += gramsRecursive(registry, config, inner, depth);
        }
        return sum;
    }

    /**
     * Only the "minecraft" namespace matches: plain "shulker_box" or any path ending
     * "_shulker_box". Boxes from other namespaces are weighed flat.
     */
    private static boolean isVanillaShulkerBox(class_1792 item) {
        class_2960 id = class_2378.field_11142.method_10221(item);
        if (!"minecraft".equals(id.method_12836())) {
            return false;
        }
        String p = id.method_12832();
        return p.equals("shulker_box") || p.endsWith("_shulker_box");
    }
}
