/*
 * Declares three item tag keys in the heft namespace. The keys only name tags; nothing here
 * decides which items belong to them.
 */
package com.minotec.fabric.registry;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class HeftItemTags {
	public static final class_6862<class_1792> CARRY_MEAL_FOODS = class_6862.method_40092(
		class_7924.field_41197,
		class_2960.method_60655("heft", "carry_meal_foods"));

	public static final class_6862<class_1792> WEIGHT_IMMUNITY_FOODS = class_6862.method_40092(
		class_7924.field_41197,
		class_2960.method_60655("heft", "weight_immunity_foods"));

	/**
	 * The tag path is the singular "harness", which differs from the field name.
	 */
	public static final class_6862<class_1792> HARNESSES = class_6862.method_40092(
		class_7924.field_41197,
		class_2960.method_60655("heft", "harness"));

	private HeftItemTags() {
	}
}
