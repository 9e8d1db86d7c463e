/*
 * Registers three attributes under the heft namespace and keeps the returned registry holders in
 * public static fields. These fields stay null until register runs.
 */
package com.minotec.fabric.registry;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class HeftAttributes {
	public static final class_2960 CARRY_CAPACITY_BONUS_ID = class_2960.method_60655("heft", "carry_capacity_bonus");
	public static final class_2960 ENDURANCE_ID = class_2960.method_60655("heft", "endurance");
	public static final class_2960 CARRY_TRAINING_BONUS_ID = class_2960.method_60655("heft", "carry_training_bonus");

	public static class_6880<class_1320> CARRY_CAPACITY_BONUS;
	public static class_6880<class_1320> ENDURANCE;
	public static class_6880<class_1320> CARRY_TRAINING_BONUS;

	private HeftAttributes() {
	}

	public static void register() {
		// Only the first holder is checked, so a repeated call returns before registering any
		// duplicate id; this relies on all three holders being assigned together.
		if (CARRY_CAPACITY_BONUS != null) {
			return;
		}
		// Every attribute defaults to 0 with a minimum of 0. The maximum is 1,000,000,000 here and
		// for the training bonus, but 1,024 for endurance.
		CARRY_CAPACITY_BONUS = class_2378.method_47985(
			class_7923.field_41190,
			CARRY_CAPACITY_BONUS_ID,
			new class_1329("attribute.name.heft.carry_capacity_bonus", 0.0D, 0.0D, 1_000_000_000.0D).method_26829(true));

		ENDURANCE = class_2378.method_47985(
			class_7923.field_41190,
			ENDURANCE_ID,
			new class_1329("attribute.name.heft.endurance", 0.0D, 0.0D, 1_024.0D).method_26829(true));

		CARRY_TRAINING_BONUS = class_2378.method_47985(
			class_7923.field_41190,
			CARRY_TRAINING_BONUS_ID,
			new class_1329("attribute.name.heft.carry_training_bonus", 0.0D, 0.0D, 1_000_000_000.0D).method_26829(true));
	}
}
