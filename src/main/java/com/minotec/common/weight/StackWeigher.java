package com.minotec.common.weight;

import com.minotec.common.config.HeftWeightConfig;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * Recursive stack grams using {@link HeftWeightConfig}, including the contents of vanilla shulker
 * boxes, bundles and other container items (mod backpacks).
 */
public final class StackWeigher {
    /**
     * Nesting limit for container contents. Once the depth passes 16, a container is weighed by its own
     * registry grams and its contents are not opened. This stops recursion through deeply nested
     * boxes.
     */
    private static final int MAX_DEPTH = 16;

    private final ItemWeightRegistry registry;
    private final HeftWeightConfig config;
    private final class_7225.class_7874 registries;

    public StackWeigher(ItemWeightRegistry registry, HeftWeightConfig config, class_7225.class_7874 registries) {
        this.registry = registry;
        this.config = config;
        this.registries = registries;
    }

    public long stackGramsRecursive(class_1799 stack) {
        return gramsRecursive(stack, 0);
    }

    private long gramsRecursive(class_1799 stack, int depth) {
        if (stack.method_7960()) {
            return 0L;
        }
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        // Blacklisted containers are always weighed flat, at any depth, so their contents never
        // count.
        if (depth > MAX_DEPTH || config.nestedContainerBlacklist().contains(id)) {
            return flatGrams(stack);
        }

        if (isVanillaShulkerBox(stack.method_7909())) {
            // Contents are read one level deeper, so each nested box uses up one level of
            // MAX_DEPTH.
            long inner = containerInnerGrams(stack.method_57824(class_9334.field_49622), depth + 1);
            long shell = (long) config.shulkerShellGrams() * stack.method_7947();
            // Only the shell is scaled by the count. The contents come from the stack's component
            // once.
            // Example: shell 500, count 1, contents 10000, compression 0.5 gives 500 + 5000 =
            // 5500. Fractional grams are floored.
            return shell + (long) Math.floor(inner * config.shulkerContentCompression());
        }
        long flat = flatGrams(stack);
        // Bundles and other container items weigh as themselves plus their compressed contents.
        class_9276 bundle = stack.method_57824(class_9334.field_49650);
        if (bundle != null && config.includeBundles()) {
            long inner = 0L;
            for (class_1799 inside : bundle.method_57421()) {
                inner += gramsRecursive(inside, depth + 1);
            }
            return flat + (long) Math.floor(inner * config.bundleContentCompression());
        }
        class_9288 contents = stack.method_57824(class_9334.field_49622);
        if (contents != null) {
            long inner = containerInnerGrams(contents, depth + 1);
            return flat + (long) Math.floor(inner * config.genericContainerContentCompression());
        }
        return flat;
    }

    /**
     * The value is cast to long before multiplying by the count, so the product cannot overflow
     * int.
     */
    private long flatGrams(class_1799 stack) {
        return (long) registry.gramsFor(stack, config, registries) * stack.method_7947();
    }

    private long containerInnerGrams(class_9288 contents, int depth) {
        if (contents == null) {
            return 0L;
        }
        return contents.method_59714().mapToLong(inner -> gramsRecursive(inner, depth)).sum();
    }

    /**
     * Only the "minecraft" namespace matches: plain "shulker_box" or any path ending
     * "_shulker_box". Boxes from other namespaces are weighed flat.
     */
    private static boolean isVanillaShulkerBox(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        if (!"minecraft".equals(id.method_12836())) {
            return false;
        }
        String p = id.method_12832();
        return p.equals("shulker_box") || p.endsWith("_shulker_box");
    }
}
