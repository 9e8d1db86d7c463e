/*
 * Computes and applies carry-weight penalties for server players. tickPlayer derives a ratio from
 * carried grams and capacity, updates per-player counters keyed by UUID, and uses them to grant or
 * remove strain, nausea, muscle burn and relief effects. It then strips and re-adds the attribute
 * modifiers, food drain and sprint cancel that scale with that ratio. The same ratio and capacity
 * drive damage scaling, bow jitter, and the pickup and stack-move checks, which reject items above
 * capacity times overloadMaxRatio. Weight immunity bypasses all of it, and in tickPlayer it also
 * clears the counters and effects.
 */
package com.minotec.fabric.encumbrance;

import com.minotec.common.Heft;
import com.minotec.common.config.HeftCarryRules;
import com.minotec.common.config.HeftGameplayConfig;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.common.encumbrance.CarryMath;
import com.minotec.common.encumbrance.EncumbranceCurves;
import com.minotec.common.encumbrance.LoadZone;
import com.minotec.common.weight.CarriedWeight;
import com.minotec.common.weight.StackWeigher;
import com.minotec.fabric.registry.HeftMobEffects;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7225;

/**
 * Server-side encumbrance: modifiers, damage, capacity checks, mining, swimming.
 */
public final class EncumbranceServer {

	/**
	 * Counts consecutive calls with the ratio at or above zoneHeavyEnd. It resets to 0 on a
	 * lighter call and is removed under weight immunity.
	 */
	private static final Map<UUID, Integer> TICKS_RATIO_HEAVY = new ConcurrentHashMap<>();
	/**
	 * Counts consecutive calls with the ratio above 1.0, and resets to 0 otherwise.
	 */
	private static final Map<UUID, Integer> TICKS_OVER_CAPACITY = new ConcurrentHashMap<>();
	/**
	 * Grows by 1 on each HEAVY or CRITICAL call and decays by 8 on any other call. It never drops
	 * below 0.
	 */
	private static final Map<UUID, Integer> MUSCLE_HEAVY_STREAK = new ConcurrentHashMap<>();
	/**
	 * Counts consecutive VERY_LIGHT or LIGHT calls. It resets on any other zone and after Relief
	 * is granted.
	 */
	private static final Map<UUID, Integer> RELIEF_LIGHT_STREAK = new ConcurrentHashMap<>();
	/**
	 * Holds a countdown budget that is refilled to reliefHeavyMemoryTicks whenever the ratio
	 * reaches zoneNormalEnd. Relief is only granted while this value is positive.
	 */
	private static final Map<UUID, Integer> RELIEF_LOAD_MEMORY = new ConcurrentHashMap<>();

	private static class_2960 id(String path) {
		return class_2960.method_60655("heft", path);
	}

	/**
	 * These ids are fixed so that clearModifiers can remove exactly what applyContinuousModifiers
	 * added. Each attribute therefore carries at most one of this class's modifiers at a time.
	 */
	private static final class_2960 MOD_MOVE = id("encumbrance_move");
	private static final class_2960 MOD_JUMP = id("encumbrance_jump");
	private static final class_2960 MOD_KB_RES = id("encumbrance_kb_res");
	private static final class_2960 MOD_REACH = id("encumbrance_reach");
	private static final class_2960 MOD_ATK_SPD = id("encumbrance_atk_spd");
	private static final class_2960 MOD_ATK_KB = id("encumbrance_atk_kb");
	private static final class_2960 MOD_WATER = id("encumbrance_water");
	private static final class_2960 MOD_MINE = id("encumbrance_mine");

	private EncumbranceServer() {}

	/**
	 * Carried weight over capacity, reshaped by the Lightness and Heft effect amplifiers.
	 */
	public static double carryDisplayRatio(class_3222 player, Heft heft) {
		// effectAmp returns -1 for an absent effect, which lets CarryMath tell "no effect" apart
		// from amplifier 0.
		long capacity = capacityGrams(player, heft);
		CarriedWeight carried = heft.weigh(player);
		int lightAmp = effectAmp(player, HeftMobEffects.LIGHTNESS);
		int heftAmp = effectAmp(player, HeftMobEffects.HEFT);
		return CarryMath.displayRatio(carried.totalCarriedGrams(), capacity, lightAmp, heftAmp);
	}

	public static void tickPlayer(class_3222 player) {
		Heft heft = Heft.get();
		// Under weight immunity, every counter, effect and modifier this class manages is dropped,
		// and no penalty is computed.
		if (player.method_6059(HeftMobEffects.WEIGHT_IMMUNITY)) {
			HeftHarnessBonus.clear(player);
			clearModifiers(player);
			TICKS_RATIO_HEAVY.remove(player.method_5667());
			TICKS_OVER_CAPACITY.remove(player.method_5667());
			player.method_6016(HeftMobEffects.BURDEN_STRAIN);
			player.method_6016(HeftMobEffects.MUSCLE_BURN);
			player.method_6016(HeftMobEffects.RELIEF);
			clearLoadDerivedEffectState(player.method_5667());
			return;
		}

		// The harness bonus is refreshed before the ratio is taken, so capacity already includes
		// the legs item currently worn.
		HeftHarnessBonus.tick(player);

		double ratio = carryDisplayRatio(player, heft);

		HeftCarryRules rules = heft.carryRules();
		if (ratio >= rules.zoneHeavyEnd()) {
			TICKS_RATIO_HEAVY.merge(player.method_5667(), 1, Integer::sum);
		} else {
			TICKS_RATIO_HEAVY.put(player.method_5667(), 0);
		}
		if (ratio > 1.0) {
			TICKS_OVER_CAPACITY.merge(player.method_5667(), 1, Integer::sum);
		} else {
			TICKS_OVER_CAPACITY.put(player.method_5667(), 0);
		}

		int heavyTicks = TICKS_RATIO_HEAVY.getOrDefault(player.method_5667(), 0);
		int strainGate = rules.strainTicksHeavyLoad();
		if (strainGate > 0 && heavyTicks >= strainGate) {
			// The strain amplifier starts at 1, not 0. For example, with strainGate 200 and 650
			// heavy ticks, 650/200 gives amplifier 3, and it caps at 4. The effect is reapplied
			// each call with -1 duration. It disappears on the first lighter call, because the
			// counter resets to 0 then.
			int amp = Math.min(4, heavyTicks / strainGate);
			// -1 duration: infinite
			player.method_6092(new class_1293(HeftMobEffects.BURDEN_STRAIN, -1, amp, false, false, true));
		} else {
			player.method_6016(HeftMobEffects.BURDEN_STRAIN);
		}

		if (ratio > 1.0 && ratio <= rules.overloadMaxRatio()) {
			int overTicks = TICKS_OVER_CAPACITY.getOrDefault(player.method_5667(), 0);
			// The nausea amplifier rises by one per 40 over-capacity ticks, so 130 ticks gives 3,
			// capped at 4. The 210-tick duration is refreshed on each call, so the effect lingers
			// briefly after the load drops.
			int nausAmp = Math.min(4, overTicks / 40);
			player.method_6092(new class_1293(class_1294.field_5916, 210, nausAmp, false, false, false));
		}

		// Muscle burn and relief change capacity. Because the ratio was already taken above, their
		// effect on the ratio shows up on the next call.
		tickLoadDerivedEffects(player, heft, ratio);

		// Modifiers are removed before being re-added. Re-adding alone would leave a stale
		// modifier in place once a gameplay toggle is turned off.
		clearModifiers(player);
		// This is weighed again because the modifier curves need main-hand grams, which the ratio
		// alone does not carry.
		CarriedWeight carried = heft.weigh(player);
		applyContinuousModifiers(player, ratio, heft, carried);
		applyFoodPressure(player, ratio, heft);
		enforceSprintRules(player, ratio, heft);
		HeftTraining.tick(player, heft, ratio);
	}

	private static void clearLoadDerivedEffectState(UUID uuid) {
		MUSCLE_HEAVY_STREAK.remove(uuid);
		RELIEF_LIGHT_STREAK.remove(uuid);
		RELIEF_LOAD_MEMORY.remove(uuid);
	}

	/** Relief, Muscle Burn, and memory accumulation in one pass. */
	private static void tickLoadDerivedEffects(class_3222 player, Heft heft, double ratio) {
		UUID uuid = player.method_5667();
		HeftCarryRules rules = heft.carryRules();
		HeftProgressionConfig prog = heft.progression();
		LoadZone zone = rules.zoneForRatio(ratio);

		if (ratio >= rules.zoneNormalEnd()) {
			RELIEF_LOAD_MEMORY.put(uuid, prog.reliefHeavyMemoryTicks());
		} else {
			// Below zoneNormalEnd the memory counts down by 1 per call. A missing entry counts as
			// 0.
			RELIEF_LOAD_MEMORY.compute(uuid, (k, v) -> Math.max(0, (v == null ? 0 : v) - 1));
		}

		if (zone == LoadZone.HEAVY || zone == LoadZone.CRITICAL) {
			int streak = MUSCLE_HEAVY_STREAK.merge(uuid, 1, Integer::sum);
			applyMuscleBurnForStreak(player, prog, streak);
		} else {
			// Decay is 8 times faster than growth. For example, a streak of 100 needs 13 lighter
			// calls to reach 0.
			MUSCLE_HEAVY_STREAK.compute(uuid, (k, v) -> Math.max(0, (v == null ? 0 : v) - 8));
		}

		if (zone == LoadZone.VERY_LIGHT || zone == LoadZone.LIGHT) {
			int lightStreak = RELIEF_LIGHT_STREAK.merge(uuid, 1, Integer::sum);
			int memory = RELIEF_LOAD_MEMORY.getOrDefault(uuid, 0);
			// Relief needs both a long enough light streak and leftover memory of a recent heavy
			// load.
			if (lightStreak >= prog.reliefLightStreakTicks() && memory > 0) {
				player.method_6092(new class_1293(
						HeftMobEffects.RELIEF, prog.reliefDurationTicks(), 0, false, false, true));
				RELIEF_LIGHT_STREAK.put(uuid, 0);
				// Granting relief costs half the memory refill. With memory 600 and
				// reliefHeavyMemoryTicks 600, memory drops to 300, so a second relief can follow
				// after another full light streak.
				RELIEF_LOAD_MEMORY.put(uuid, Math.max(0, memory - prog.reliefHeavyMemoryTicks() / 2));
			}
		} else {
			RELIEF_LIGHT_STREAK.put(uuid, 0);
		}
	}

	private static void applyMuscleBurnForStreak(class_3222 player, HeftProgressionConfig prog, int streak) {
		int threshold = prog.muscleBurnHeavyStreakTicks();
		if (streak < threshold) {
			return;
		}
		// Amplifier steps come every full threshold past the first. With threshold 100: a streak
		// of 100 gives 0, 250 gives 1, and 300 or more gives 2.
		int amp = Math.min(2, (streak - threshold) / threshold);
		int maxDur = prog.muscleBurnEffectMaxDurationTicks();
		int baseDur = prog.muscleBurnEffectDurationTicks();
		class_1293 cur = player.method_6112(HeftMobEffects.MUSCLE_BURN);
		int newDur;
		// At an unchanged amplifier the current duration is extended by 40 ticks, up to maxDur.
		// When the amplifier changes, the duration restarts at the base value.
		if (cur != null && cur.method_5578() == amp) {
			newDur = Math.min(maxDur, cur.method_5584() + 40);
		} else {
			newDur = baseDur;
		}
		// When the amplifier differs, the old instance is removed first, so the one applied next
		// carries exactly the computed amplifier.
		if (cur != null && cur.method_5578() != amp) {
			player.method_6016(HeftMobEffects.MUSCLE_BURN);
		}
		player.method_6092(new class_1293(
				HeftMobEffects.MUSCLE_BURN, newDur, amp, false, false, true));
	}

	private static int effectAmp(class_1657 player, class_6880<class_1291> effect) {
		class_1293 inst = player.method_6112(effect);
		return inst == null ? -1 : inst.method_5578();
	}

	public static float modifyIncomingDamage(class_3222 player, class_1282 source, float amount) {
		if (player.method_6059(HeftMobEffects.WEIGHT_IMMUNITY)) {
			return amount;
		}
		Heft heft = Heft.get();
		double ratio = carryDisplayRatio(player, heft);
		float mult = EncumbranceCurves.damageTakenMultiplier(heft.carryRules(), ratio);
		class_1293 strain = player.method_6112(HeftMobEffects.BURDEN_STRAIN);
		if (strain != null) {
			// Strain adds 4% per level on top of the curve multiplier. For example, amplifier 2
			// multiplies damage by a further 1.12.
			mult *= 1.0F + 0.04F * (strain.method_5578() + 1);
		}
		return amount * mult;
	}

	public static boolean canPickupItem(class_3222 player, class_1799 stack) {
		// These are the same two player-state checks that hasWeightImmunityOrCreative uses, and
		// either one allows any pickup.
		if (player.method_68878() || player.method_31549().field_7477) {
			return true;
		}
		if (player.method_6059(HeftMobEffects.WEIGHT_IMMUNITY)) {
			return true;
		}
		Heft heft = Heft.get();
		long capacity = capacityGrams(player, heft);
		double max = capacity * heft.carryRules().overloadMaxRatio();
		CarriedWeight cur = heft.weigh(player);
		StackWeigher weigher = new StackWeigher(heft.itemWeights(), heft.config(), player.method_56673());
		// The whole stack is weighed, including contents, so a stack that only partly fits is
		// refused entirely.
		long add = weigher.stackGramsRecursive(stack);
		long projected = cur.totalCarriedGrams() + add;
		if (projected <= max) {
			return true;
		}
		// Only the refusal path sends the carry_overfull translated message.
		player.method_7353(class_2561.method_43471("heft.message.carry_overfull"), true);
		return false;
	}

	/** Maximum allowed carried grams (overload ceiling) for inventory mutations. */
	public static long maxCarriedGrams(class_3222 player, Heft heft) {
		// The product is truncated to whole grams.
		return (long) (capacityGrams(player, heft) * heft.carryRules().overloadMaxRatio());
	}

	public static boolean hasWeightImmunityOrCreative(class_3222 player) {
		if (player.method_6059(HeftMobEffects.WEIGHT_IMMUNITY)) {
			return true;
		}
		return player.method_68878() || player.method_31549().field_7477;
	}

	/** Whether one more item of the moving stack still fits under the overload ceiling. */
	public static boolean mayMoveStackIntoCarried(class_3222 player, class_1799 moving) {
		if (moving.method_7960()) {
			return true;
		}
		if (hasWeightImmunityOrCreative(player)) {
			return true;
		}
		Heft heft = Heft.get();
		long now = heft.weigh(player).totalCarriedGrams();
		long max = maxCarriedGrams(player, heft);
		// A player already at or above the ceiling is refused without weighing the moving stack.
		if (now >= max) {
			return false;
		}
		class_7225.class_7874 registries = player.method_56673();
		StackWeigher weigher = new StackWeigher(heft.itemWeights(), heft.config(), registries);
		// Only a single-item copy is weighed, matching the "one more item" check. For example, now
		// 9500, max 10000 and unit 600 gives false.
		long unit = weigher.stackGramsRecursive(moving.method_46651(1));
		// Weightless items always fit once the player is under the ceiling.
		if (unit <= 0L) {
			return true;
		}
		return now + unit <= max;
	}

	public static long capacityGrams(class_3222 player, Heft heft) {
		return HeftCarryCapacity.compute(player, heft);
	}

	private static void clearModifiers(class_3222 player) {
		// All eight modifiers are removed, whether or not their gameplay toggle is currently on.
		removeMod(player, class_5134.field_23719, MOD_MOVE);
		removeMod(player, class_5134.field_23728, MOD_JUMP);
		removeMod(player, class_5134.field_23718, MOD_KB_RES);
		removeMod(player, class_5134.field_47759, MOD_REACH);
		removeMod(player, class_5134.field_23723, MOD_ATK_SPD);
		removeMod(player, class_5134.field_23722, MOD_ATK_KB);
		removeMod(player, class_5134.field_51578, MOD_WATER);
		removeMod(player, class_5134.field_49076, MOD_MINE);
	}

	private static void removeMod(class_3222 player, class_6880<class_1320> attr, class_2960 modifierId) {
		class_1324 inst = player.method_5996(attr);
		if (inst != null) {
			inst.method_6200(modifierId);
		}
	}

	private static void addMod(class_3222 player, class_6880<class_1320> attr, class_2960 modifierId, double amount, class_1322.class_1323 op) {
		class_1324 inst = player.method_5996(attr);
		// A player without the attribute is skipped silently.
		if (inst == null) {
			return;
		}
		inst.method_26835(new class_1322(modifierId, amount, op));
	}

	private static void applyContinuousModifiers(class_3222 player, double ratio, Heft heft, CarriedWeight carried) {
		HeftCarryRules r = heft.carryRules();
		HeftGameplayConfig g = heft.gameplay();

		if (g.encumberMovement()) {
			double move = EncumbranceCurves.movementAdditiveTotal(r, ratio);
			// The ice slip penalty only applies at or above zoneHeavyEnd. enforceSprintRules
			// repeats this same sum.
			if (isStandingOnIce(player) && ratio >= r.zoneHeavyEnd()) {
				move += EncumbranceCurves.iceSlipMovementExtra(r, ratio);
			}
			addMod(player, class_5134.field_23719, MOD_MOVE, move, class_1322.class_1323.field_6331);
			addMod(player, class_5134.field_23718, MOD_KB_RES, EncumbranceCurves.knockbackResistanceAdd(r, ratio), class_1322.class_1323.field_6328);
			double water = EncumbranceCurves.waterEfficiencyAddLand(r, ratio);
			// When the player is in water, the water penalty stacks on top of the land penalty.
			if (player.method_5799()) {
				water += EncumbranceCurves.waterInWaterExtra(r, ratio);
			}
			addMod(player, class_5134.field_51578, MOD_WATER, water, class_1322.class_1323.field_6328);
		}

		if (g.encumberJump()) {
			addMod(player, class_5134.field_23728, MOD_JUMP, EncumbranceCurves.jumpStrengthAdd(r, ratio), class_1322.class_1323.field_6328);
		}

		if (g.encumberReach()) {
			addMod(player, class_5134.field_47759, MOD_REACH, EncumbranceCurves.reachAdd(r, ratio), class_1322.class_1323.field_6328);
		}

		if (g.encumberAttack()) {
			addMod(player, class_5134.field_23722, MOD_ATK_KB, EncumbranceCurves.attackKnockbackAdd(r, ratio), class_1322.class_1323.field_6328);
			// Attack speed depends on both the ratio and the main-hand weight. Mining speed below
			// depends only on the main-hand weight.
			addMod(player, class_5134.field_23723, MOD_ATK_SPD, EncumbranceCurves.attackSpeedMultTotal(r, ratio, carried.mainHandGrams()), class_1322.class_1323.field_6331);
		}

		if (g.encumberMining()) {
			addMod(player, class_5134.field_49076, MOD_MINE, EncumbranceCurves.miningSpeedMultTotal(carried.mainHandGrams()), class_1322.class_1323.field_6331);
		}
	}

	private static boolean isStandingOnIce(class_3222 player) {
		class_1937 level = player.method_51469();
		// This tests the block directly under the player's block position against the block tag.
		class_2338 below = player.method_24515().method_10074();
		class_2680 state = level.method_8320(below);
		return state.method_26164(class_3481.field_15467);
	}

	private static void applyFoodPressure(class_3222 player, double ratio, Heft heft) {
		if (!heft.gameplay().encumberFoodDrain()) {
			return;
		}
		// Exhaustion is added only when field_6012 is a multiple of 20, so the per-second figure
		// is applied in one lump.
		if ((player.field_6012 % 20) != 0) {
			return;
		}
		double perSec = EncumbranceCurves.foodExhaustionPerSecond(heft.carryRules(), ratio);
		player.method_7322((float) perSec);
	}

	private static void enforceSprintRules(class_3222 player, double ratio, Heft heft) {
		if (!heft.gameplay().encumberMovement()) {
			return;
		}
		HeftCarryRules r = heft.carryRules();
		// The movement total is recomputed the same way as in applyContinuousModifiers, so sprint
		// cutoff matches the applied slowdown.
		double move = EncumbranceCurves.movementAdditiveTotal(r, ratio);
		if (isStandingOnIce(player) && ratio >= r.zoneHeavyEnd()) {
			move += EncumbranceCurves.iceSlipMovementExtra(r, ratio);
		}
		// Sprint stops near full capacity (ratio 0.95) or when the slowdown reaches -0.28. The ice
		// extra can push a heavy load past that line.
		if (ratio >= 0.95 || move <= -0.28) {
			player.method_5728(false);
		}
	}

	/** Maximum yaw jitter (radians) for bow-released arrows, from the carry ratio. */
	public static double bowYawJitterMax(class_3222 shooter) {
		if (shooter.method_6059(HeftMobEffects.WEIGHT_IMMUNITY)) {
			return 0.0;
		}
		Heft heft = Heft.get();
		// Jitter is 0 under immunity or with bow spread disabled.
		if (!heft.gameplay().encumberBowSpread()) {
			return 0.0;
		}
		double ratio = carryDisplayRatio(shooter, heft);
		return EncumbranceCurves.bowYawJitterRadians(heft.carryRules(), ratio);
	}

}
