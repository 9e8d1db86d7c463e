/*
 * Registers seven potions, each wrapping one HeftMobEffects holder with a fixed duration and
 * amplifier 0, and stores the returned holders in static fields. It reads the HeftMobEffects
 * fields at call time, so HeftMobEffects.register must run first; otherwise each effect instance
 * would be given a null holder.
 */
package com.minotec.fabric.registry;

import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class HeftPotions {
	public static class_6880<class_1842> LIGHTNESS;
	public static class_6880<class_1842> HEFT;
	public static class_6880<class_1842> WEIGHT_IMMUNITY;
	public static class_6880<class_1842> BURDEN_STRAIN;
	public static class_6880<class_1842> SATED_CARRY;
	public static class_6880<class_1842> MUSCLE_BURN;
	public static class_6880<class_1842> RELIEF;

	public static void register() {
		// The guard checks only LIGHTNESS, so any later call is a no-op.
		if (LIGHTNESS != null) {
			return;
		}
		// The second argument is the duration in ticks: at 20 ticks per second, 3600 is 180
		// seconds, 600 is 30 seconds and 120 is 6 seconds.
		LIGHTNESS = register("lightness", new class_1842("lightness", new class_1293(HeftMobEffects.LIGHTNESS, 3600, 0)));
		HEFT = register("heft", new class_1842("heft", new class_1293(HeftMobEffects.HEFT, 1800, 0)));
		WEIGHT_IMMUNITY = register("weight_immunity", new class_1842("weight_immunity", new class_1293(HeftMobEffects.WEIGHT_IMMUNITY, 3600, 0)));
		BURDEN_STRAIN = register("burden_strain", new class_1842("burden_strain", new class_1293(HeftMobEffects.BURDEN_STRAIN, 600, 0)));
		SATED_CARRY = register("sated_carry", new class_1842("sated_carry", new class_1293(HeftMobEffects.SATED_CARRY, 6000, 0)));
		MUSCLE_BURN = register("muscle_burn", new class_1842("muscle_burn", new class_1293(HeftMobEffects.MUSCLE_BURN, 3600, 0)));
		RELIEF = register("relief", new class_1842("relief", new class_1293(HeftMobEffects.RELIEF, 120, 0)));
	}

	/**
	 * Registers the potion into field_41179 under a heft-namespaced id and returns the holder that
	 * the caller stores in the matching field.
	 */
	private static class_6880<class_1842> register(String path, class_1842 value) {
		return class_2378.method_47985(class_7923.field_41179, id(path), value);
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655("heft", path);
	}
}
