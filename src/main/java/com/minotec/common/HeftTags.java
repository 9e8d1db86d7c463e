/*
 * Declares the WORN_BACKPACK tag that Heft.isWornBackpackChestStack checks first, built from
 * class_7924.field_41197 and ResourceLocations.heft("worn_backpack").
 */
package com.minotec.common;

import com.minotec.common.util.ResourceLocations;

import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class HeftTags {

    public static final class_6862<class_1792> WORN_BACKPACK = class_6862.method_40092(class_7924.field_41197,
            ResourceLocations.heft("worn_backpack"));

    private HeftTags() {}
}
