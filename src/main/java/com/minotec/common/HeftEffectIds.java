/*
 * Declares the two mob effect identifiers, each built once through ResourceLocations.heft when the
 * class loads.
 */
package com.minotec.common;

import com.minotec.common.util.ResourceLocations;

import net.minecraft.class_2960;

/** Mob effect identifiers. */
public final class HeftEffectIds {

    public static final class_2960 MUSCLE_BURN = ResourceLocations.heft("muscle_burn");
    public static final class_2960 RELIEF = ResourceLocations.heft("relief");

    private HeftEffectIds() {}
}
