/*
 * Registers seven status effects under the heft namespace, each a BasicMobEffect with a category
 * and an RGB display colour. It stores the holders in public static fields that HeftPotions later
 * reads. These fields are null until register runs.
 */
package com.minotec.fabric.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class HeftMobEffects {
	public static class_6880<class_1291> WEIGHT_IMMUNITY;
	public static class_6880<class_1291> LIGHTNESS;
	public static class_6880<class_1291> HEFT;
	public static class_6880<class_1291> BURDEN_STRAIN;
	public static class_6880<class_1291> SATED_CARRY;
	public static class_6880<class_1291> MUSCLE_BURN;
	public static class_6880<class_1291> RELIEF;

	public static void register() {
		// Only WEIGHT_IMMUNITY is checked, so a second call returns early instead of registering
		// duplicate ids.
		if (WEIGHT_IMMUNITY != null) {
			return;
		}
		// Four effects use category field_18271 (weight immunity, lightness, sated carry and
		// relief) and three use field_18272 (heft, burden strain and muscle burn).
		WEIGHT_IMMUNITY = class_2378.method_47985(class_7923.field_41174, id("weight_immunity"),
			new BasicMobEffect(class_4081.field_18271, 0x8AC6FF));

		LIGHTNESS = class_2378.method_47985(class_7923.field_41174, id("lightness"),
			new BasicMobEffect(class_4081.field_18271, 0xB8F4FF));

		HEFT = class_2378.method_47985(class_7923.field_41174, id("heft"),
			new BasicMobEffect(class_4081.field_18272, 0x8B5A2B));

		BURDEN_STRAIN = class_2378.method_47985(class_7923.field_41174, id("burden_strain"),
			new BasicMobEffect(class_4081.field_18272, 0x6A5ACD));

		SATED_CARRY = class_2378.method_47985(class_7923.field_41174, id("sated_carry"),
			new BasicMobEffect(class_4081.field_18271, 0xD4A574));

		MUSCLE_BURN = class_2378.method_47985(class_7923.field_41174, id("muscle_burn"),
			new BasicMobEffect(class_4081.field_18272, 0xCC5533));

		RELIEF = class_2378.method_47985(class_7923.field_41174, id("relief"),
			new BasicMobEffect(class_4081.field_18271, 0x66E5AA));
	}

	/**
	 * Builds the heft-namespaced id shared by all seven registrations.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655("heft", path);
	}
}
