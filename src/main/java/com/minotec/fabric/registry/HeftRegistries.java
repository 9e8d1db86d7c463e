/*
 * Runs every registration in dependency order: effects before the potions that wrap them, and
 * items before the creative tab that lists them.
 */
package com.minotec.fabric.registry;

public final class HeftRegistries {
	private HeftRegistries() {
	}

	public static void bootstrap() {
		HeftAttributes.register();
		HeftMobEffects.register();
		HeftPotions.register();
		HeftItems.register();
		HeftCreativeTabs.register();
	}
}
