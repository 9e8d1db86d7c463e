package com.minotec.fabric.encumbrance;

import net.minecraft.class_3222;

/**
 * Curios legs slot integration; currently a no-op stub.
 */
final class HeftCuriosHarnessScan {
	private HeftCuriosHarnessScan() {}

	/**
	 * Returning 0 never raises the maximum in HeftHarnessBonus.
	 */
	static int maxLegsHarnessGrams(class_3222 player) {
		return 0;
	}
}
