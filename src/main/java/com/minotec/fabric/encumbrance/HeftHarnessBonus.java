/*
 * Recomputes the harness carry bonus on each call. It removes its modifier, takes the largest
 * bonus among the vanilla legs-slot item and the two scans, and adds that amount under a fixed id
 * to CARRY_CAPACITY_BONUS, which HeftCarryCapacity reads. EncumbranceServer ticks it before
 * weighing and clears it under weight immunity.
 */
package com.minotec.fabric.encumbrance;

import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.fabric.registry.HeftItems;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * A harness in the legs slot grants a carry capacity bonus.
 */
public final class HeftHarnessBonus {
	public static final class_2960 MODIFIER_ID = class_2960.method_60655("heft", "harness_carry");

	private HeftHarnessBonus() {}

	public static void clear(class_1657 player) {
		class_1324 inst = player.method_5996(HeftAttributes.CARRY_CAPACITY_BONUS);
		if (inst != null) {
			inst.method_6200(MODIFIER_ID);
		}
	}

	public static void tick(class_3222 player) {
		// Clearing first means that taking the harness off drops the bonus on the next call.
		clear(player);

		int grams = Math.max(vanillaLegsGrams(player), HeftTrinketsHarnessScan.maxLegsHarnessGrams(player));
		grams = Math.max(grams, HeftCuriosHarnessScan.maxLegsHarnessGrams(player));
		// A zero or negative result leaves no modifier at all.
		if (grams <= 0) {
			return;
		}

		class_1324 inst = player.method_5996(HeftAttributes.CARRY_CAPACITY_BONUS);
		if (inst == null) {
			return;
		}
		inst.method_26835(new class_1322(
				MODIFIER_ID, grams, class_1322.class_1323.field_6328));
	}

	private static int vanillaLegsGrams(class_1657 player) {
		class_1799 legs = player.method_6118(class_1304.field_6172);
		return HeftItems.harnessBonusGrams(legs);
	}
}
