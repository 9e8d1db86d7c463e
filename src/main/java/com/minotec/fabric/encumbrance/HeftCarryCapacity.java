/*
 * Sums a carry capacity in grams from the base rule, two bonus attributes, endurance, and effect
 * bonuses and penalties taken from the progression config, then floors the total at 1000.
 * EncumbranceServer calls it for every ratio and ceiling check, and the harness modifier reaches
 * it through CARRY_CAPACITY_BONUS.
 */
package com.minotec.fabric.encumbrance;

import com.minotec.common.Heft;
import com.minotec.common.HeftEffectIds;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.fabric.registry.HeftAttributes;
import com.minotec.fabric.registry.HeftMobEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Carry ceiling in grams; values come from {@link HeftProgressionConfig}.
 */
public final class HeftCarryCapacity {
	private HeftCarryCapacity() {}

	public static long compute(class_1657 player, Heft heft) {
		HeftProgressionConfig prog = heft.progression();
		long grams = heft.carryRules().baseCarryCapacityGrams();
		grams += (long) player.method_45325(HeftAttributes.CARRY_CAPACITY_BONUS);
		grams += (long) player.method_45325(HeftAttributes.CARRY_TRAINING_BONUS);
		class_1324 enduranceAttribute = player.method_5996(HeftAttributes.ENDURANCE);
		// A player without the endurance attribute counts as 0 endurance.
		double endurance = enduranceAttribute != null ? enduranceAttribute.method_6194() : 0.0;
		grams += (long) (endurance * prog.gramsPerEndurancePoint());

		class_1293 strength = player.method_6112(class_1294.field_5910);
		if (strength != null) {
			// Strength amplifier 0 gets only the flat bonus. Each higher level adds the
			// per-amplifier bonus once more.
			grams += prog.strengthFlatBonusGrams()
					+ (long) prog.strengthPerAmplifierBonusGrams() * strength.method_5578();
		}

		if (player.method_6059(HeftMobEffects.SATED_CARRY)) {
			grams += prog.satedCarryBonusGrams();
		}
		class_1293 muscle = player.method_6112(HeftMobEffects.MUSCLE_BURN);
		if (muscle != null) {
			// The penalty scales with amplifier plus one. For example, amplifier 1 with a 500 g
			// penalty removes 1000 g.
			grams -= (long) prog.muscleBurnCapacityPenaltyGrams() * (muscle.method_5578() + 1);
		}
		if (player.method_6059(HeftMobEffects.RELIEF)) {
			grams += prog.reliefCarryBonusGrams();
		}

		for (class_1293 inst : player.method_6026()) {
			// These two effects are handled explicitly: strength above, and field_5911 as the
			// weakness penalty below. Skipping them here keeps them from counting twice.
			if (inst.method_5579().method_55838(class_1294.field_5910) || inst.method_5579().method_55838(class_1294.field_5911)) {
				continue;
			}
			class_2960 id = class_7923.field_41174.method_10221(inst.method_5579().comp_349());
			if (id == null) {
				continue;
			}
			// Heft-owned effects are handled explicitly above; do not apply them twice.
			if (id.equals(HeftEffectIds.MUSCLE_BURN) || id.equals(HeftEffectIds.RELIEF)) {
				continue;
			}
			Integer delta = prog.effectCarryCapacityGrams().get(id);
			if (delta != null && delta != 0) {
				// A config entry scales with amplifier plus one. Entries that are missing or zero
				// change nothing.
				grams += (long) delta * (inst.method_5578() + 1);
			}
		}

		if (player.method_7344().method_7586() < prog.hungerLowThreshold()) {
			grams -= prog.hungerCapacityPenaltyGrams();
		}
		if (player.method_6059(class_1294.field_5911)) {
			grams -= prog.weaknessCapacityPenaltyGrams();
		}
		if (player.method_6032() < prog.severeInjuryHealthBelow()) {
			grams -= prog.severeInjuryPenaltyGrams();
		}

		// The floor keeps capacity positive even when penalties exceed bonuses. For example, a sum
		// of -300 becomes 1000.
		return Math.max(1000L, grams);
	}
}
