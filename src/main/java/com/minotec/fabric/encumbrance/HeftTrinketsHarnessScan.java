/*
 * Finds the largest harness bonus among HARNESSES-tagged stacks equipped in Trinkets slots whose
 * group is "legs". All access goes through reflection, after a loaded-mod check. The path is:
 * component lookup, equipped pairs filtered by tag, then slot reference to inventory, slot type
 * and group name. Any failure along the way yields 0.
 */
package com.minotec.fabric.encumbrance;

import com.minotec.fabric.registry.HeftItemTags;
import com.minotec.fabric.registry.HeftItems;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/** Reflective Trinkets API access, so Trinkets classes are never loaded without the mod. */
final class HeftTrinketsHarnessScan {
	private HeftTrinketsHarnessScan() {}

	static int maxLegsHarnessGrams(class_3222 player) {
		if (!FabricLoader.getInstance().isModLoaded("trinkets")) {
			return 0;
		}
		try {
			Class<?> api = Class.forName("dev.emi.trinkets.api.TrinketsApi");
			Method getComp = api.getMethod("getTrinketComponent", class_1309.class);
			@SuppressWarnings("unchecked")
			Optional<Object> opt = (Optional<Object>) getComp.invoke(null, player);
			if (opt.isEmpty()) {
				return 0;
			}
			Object comp = opt.get();
			Method getEquipped = comp.getClass().getMethod("getEquipped", Predicate.class);
			List<?> pairs =
					(List<?>) getEquipped.invoke(
							comp, (Predicate<class_1799>) candidate -> candidate.method_31573(HeftItemTags.HARNESSES));
			// Several leg harnesses do not add up; the largest bonus wins, and with none the
			// result is 0.
			int max = 0;
			for (Object pair : pairs) {
				// Each pair holds the slot reference first and the equipped stack second. Both are
				// read by method name on the pair's runtime class.
				Object slotRef = pair.getClass().getMethod("getFirst").invoke(pair);
				class_1799 stack = (class_1799) pair.getClass().getMethod("getSecond").invoke(pair);
				Object inv = slotRef.getClass().getMethod("inventory").invoke(slotRef);
				Object slotType = inv.getClass().getMethod("getSlotType").invoke(inv);
				String group = (String) slotType.getClass().getMethod("getGroup").invoke(slotType);
				if ("legs".equals(group)) {
					max = Math.max(max, HeftItems.harnessBonusGrams(stack));
				}
			}
			return max;
		} catch (Throwable ignored) {
			return 0;
		}
	}
}
