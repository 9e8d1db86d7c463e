/*
 * Decides whether a chest-slot stack counts as a worn backpack. Any stack in the
 * heft:worn_backpack item tag qualifies; otherwise the item's registry namespace is matched
 * against two backpack namespaces, each gated by its own compat flag in the gameplay config.
 */
package com.minotec.fabric.weight;

import com.minotec.common.Heft;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class FabricLegacyCompat {
    private static final class_6862<class_1792> WORN_BACKPACK = class_6862.method_40092(
        class_7924.field_41197,
        class_2960.method_60655("heft", "worn_backpack")
    );

    private FabricLegacyCompat() {
    }

    public static boolean isWornBackpackChestStack(class_1799 stack, Heft heft) {
        if (stack.method_7960()) {
            return false;
        }
        if (stack.method_31573(WORN_BACKPACK)) {
            return true;
        }
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String ns = id.method_12836();
        // This is an exact namespace match, whereas the check below accepts any namespace that
        // contains the text.
        if (heft.gameplay().compatTravelersBackpack() && "travelersbackpack".equals(ns)) {
            return true;
        }
        return heft.gameplay().compatSophisticatedBackpack()
            && ns.contains("sophisticatedbackpack");
    }
}
