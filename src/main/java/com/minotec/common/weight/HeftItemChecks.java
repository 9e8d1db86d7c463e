package com.minotec.common.weight;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

public final class HeftItemChecks {

    private HeftItemChecks() {
    }

    /** True when the stack carries the food component. */
    public static boolean hasFood(class_1799 stack) {
        return stack.method_57824(class_9334.field_50075) != null;
    }
}
