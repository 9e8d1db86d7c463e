/*
 * Appends four brewing mixes after the built-in mixes. Each starts from the same base potion and
 * uses a different ingredient item to produce one Heft potion. Running at RETURN places these
 * entries after the ones addVanillaMixes registers.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.registry.HeftPotions;

import net.minecraft.class_1802;
import net.minecraft.class_1845;
import net.minecraft.class_1847;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1845.class)
public abstract class PotionBrewingMixin {
	@Inject(
			method = "addVanillaMixes",
			at = @At("RETURN")
	)
	private static void heft$registerHeftMixes(class_1845.class_9665 builder, CallbackInfo ci) {
		// Every mix shares the base potion class_1847.field_8999, so only the ingredient item
		// selects which Heft potion is brewed.
		builder.method_59705(class_1847.field_8999, class_1802.field_8153, HeftPotions.LIGHTNESS);
		builder.method_59705(class_1847.field_8999, class_1802.field_8773, HeftPotions.HEFT);
		builder.method_59705(class_1847.field_8999, class_1802.field_8695, HeftPotions.WEIGHT_IMMUNITY);
		builder.method_59705(class_1847.field_8999, class_1802.field_38746, HeftPotions.BURDEN_STRAIN);
	}
}
