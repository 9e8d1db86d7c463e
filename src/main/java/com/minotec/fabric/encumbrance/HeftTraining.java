/*
 * Trains a per-player carry bonus: while the carry ratio passed to tick sits in the heavy band,
 * fractional progress builds up and each whole unit becomes one gram on the CARRY_TRAINING_BONUS
 * attribute, up to the configured cap. Fractions live in the shared ACCUM map keyed by UUID, while
 * whole grams live only in the attribute. All reads and writes of those grams go through
 * trainingGrams and setTrainingGrams, which clamp to 0..cap. onJoin rewrites the stored value so
 * it follows the current cap.
 */
package com.minotec.fabric.encumbrance;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftCarryRules;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.fabric.registry.HeftAttributes;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/** Slow strength-training bonus from time spent in the heavy encumbrance band. */
public final class HeftTraining {
	/**
	 * Fractional grams per player UUID, carried from one tick call to the next; this class never
	 * removes entries.
	 */
	private static final Map<UUID, Double> ACCUM = new ConcurrentHashMap<>();

	private HeftTraining() {}

	public static void onJoin(class_3222 player) {
		Heft heft = Heft.getOrNull();
		if (heft == null) {
			return;
		}
		// Reading then writing clamps a stored value that is now above a lowered cap, or below
		// zero.
		int grams = trainingGrams(player);
		setTrainingGrams(player, grams, heft.progression().trainingMaxBonusGrams());
	}

	public static void tick(class_3222 player, Heft heft, double ratio) {
		if (EncumbranceServer.hasWeightImmunityOrCreative(player)) {
			return;
		}
		if (!heft.gameplay().enduranceProgression()) {
			return;
		}
		HeftCarryRules rules = heft.carryRules();
		HeftProgressionConfig prog = heft.progression();
		// The band is half-open: ratio equal to zoneHeavyEnd is outside it. Outside the band acc
		// is kept but does not grow.
		boolean inHeavyTrainingBand = ratio >= rules.zoneNormalEnd() && ratio < rules.zoneHeavyEnd();

		UUID id = player.method_5667();
		int cap = prog.trainingMaxBonusGrams();
		int start = trainingGrams(player);
		int current = start;
		double acc = ACCUM.getOrDefault(id, 0.0);

		if (inHeavyTrainingBand) {
			// Dividing the hourly rate by 72000 (20 × 3600) gives the per-call increment. For
			// example, 36 grams per hour adds 0.0005 per call, so one gram every 2000 calls.
			acc += prog.trainingGramsPerHeavyRealHour() / 72000.0;
		}

		// Once current reaches cap the loop stops, and the leftover fraction stays in acc instead
		// of being dropped.
		while (acc >= 1.0 && current < cap) {
			current++;
			acc -= 1.0;
		}

		ACCUM.put(id, acc);
		// The attribute is written only when the whole-gram value changed.
		if (current != start) {
			setTrainingGrams(player, current, cap);
		}
	}

	public static int trainingGrams(class_3222 player) {
		Heft heft = Heft.getOrNull();
		// Without a loaded Heft there is no upper cap, only the floor of zero.
		int cap = heft != null ? heft.progression().trainingMaxBonusGrams() : Integer.MAX_VALUE;
		class_1324 trainingAttribute = player.method_5996(HeftAttributes.CARRY_TRAINING_BONUS);
		// The attribute value is rounded to the nearest int. A player without the attribute reads
		// as 0 grams.
		int value = trainingAttribute != null ? (int) Math.round(trainingAttribute.method_6201()) : 0;
		return class_3532.method_15340(value, 0, cap);
	}

	public static void setTrainingGrams(class_3222 player, int grams, int cap) {
		int clamped = class_3532.method_15340(grams, 0, cap);
		class_1324 trainingAttribute = player.method_5996(HeftAttributes.CARRY_TRAINING_BONUS);
		if (trainingAttribute != null) {
			trainingAttribute.method_6192(clamped);
		}
	}
}
