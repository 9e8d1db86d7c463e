/*
 * Registers three harness items, each holding a fixed capacity bonus in grams and a durability.
 * harnessBonusGrams reads the bonus back from any stack. The static fields are null until register
 * runs.
 */
package com.minotec.fabric.registry;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public final class HeftItems {
	public static class_1792 HARNESS_LEATHER;
	public static class_1792 HARNESS_IRON;
	public static class_1792 HARNESS_NETHERITE;

	private HeftItems() {
	}

	public static void register() {
		HARNESS_LEATHER = registerHarness("harness_leather", 10_000, 120);
		HARNESS_IRON = registerHarness("harness_iron", 50_000, 260);
		HARNESS_NETHERITE = registerHarness("harness_netherite", 120_000, 480);
	}

	/**
	 * Derives both the id and the registry key from one path. It hands the key to the item's
	 * properties, uses the id as the model id, and registers the item under that same id.
	 */
	private static class_1792 registerHarness(String path, int bonusGrams, int durability) {
		class_2960 id = class_2960.method_60655("heft", path);
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
		HeftHarnessItem item = new HeftHarnessItem(bonusGrams, durability, key, id);
		return class_2378.method_10230(class_7923.field_41178, id, item);
	}

	/** Extra capacity granted by one harness stack; 0 for anything else. */
	public static int harnessBonusGrams(class_1799 stack) {
		// An empty stack gives 0. Otherwise the bonus depends only on the item, not the count, so
		// a netherite harness stack of any size gives 120000.
		if (stack.method_7960()) {
			return 0;
		}
		if (stack.method_7909() instanceof HeftHarnessItem h) {
			return h.bonusGrams();
		}
		return 0;
	}

	public static final class HeftHarnessItem extends class_1792 {
		private final int bonusGrams;

		public HeftHarnessItem(int bonusGrams, int durability, class_5321<class_1792> itemKey, class_2960 itemModelId) {
			// The properties carry the model id, the durability and the registry key built in
			// registerHarness.
			super(new class_1792.class_1793()
				.method_57349(class_9334.field_54196, class_10192.method_64202(class_1304.field_6172).method_64203())
				.method_57349(class_9334.field_54199, itemModelId)
				.method_7895(durability)
				.method_63686(itemKey));
			this.bonusGrams = bonusGrams;
		}

		public int bonusGrams() {
			return bonusGrams;
		}
	}
}
