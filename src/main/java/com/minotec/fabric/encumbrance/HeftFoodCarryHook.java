/*
 * After a server player finishes using an item, grants carry buffs based on the item's tags. Meal
 * foods give Sated Carry for the configured duration, and immunity foods give Weight Immunity for
 * 9600 ticks. Empty stacks, other entities and a missing Heft instance are ignored.
 */
package com.minotec.fabric.encumbrance;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.fabric.registry.HeftItemTags;
import com.minotec.fabric.registry.HeftMobEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Meal buffs after eating.
 */
public final class HeftFoodCarryHook {
	private HeftFoodCarryHook() {}

	public static void onCompleteUsing(class_1309 entity) {
		class_1799 stack = entity.method_6030();
		if (stack.method_7960() || !(entity instanceof class_3222 sp)) {
			return;
		}
		Heft heft = Heft.getOrNull();
		if (heft == null) {
			return;
		}
		HeftProgressionConfig prog = heft.progression();

		if (stack.method_31573(HeftItemTags.CARRY_MEAL_FOODS)) {
			sp.method_6092(new class_1293(HeftMobEffects.SATED_CARRY, prog.satedCarryDurationTicks(), 0, false, false, true));
		}
		// The two tag checks are independent, so a stack carrying both tags grants both effects.
		if (stack.method_31573(HeftItemTags.WEIGHT_IMMUNITY_FOODS)) {
			sp.method_6092(new class_1293(HeftMobEffects.WEIGHT_IMMUNITY, 9600, 0, false, false, true));
		}
	}
}
