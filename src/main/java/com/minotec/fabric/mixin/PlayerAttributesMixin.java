/*
 * Adds three Heft attributes, each with base 0, to the builder that createAttributes returns. The
 * HEAD injection registers them first, so they exist before the RETURN injection adds them.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.registry.HeftAttributes;

import net.minecraft.class_1657;
import net.minecraft.class_5132;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerAttributesMixin {
	@Inject(method = "createAttributes", at = @At("HEAD"))
	private static void heft$ensureAttributesRegistered(CallbackInfoReturnable<class_5132.class_5133> cir) {
		HeftAttributes.register();
	}

	@Inject(method = "createAttributes", at = @At("RETURN"))
	private static void heft$addCarryBonus(CallbackInfoReturnable<class_5132.class_5133> cir) {
		// With base 0, any value must come from writes or modifiers, such as the training grams
		// HeftTraining stores.
		cir.getReturnValue()
				.method_26868(HeftAttributes.CARRY_CAPACITY_BONUS, 0.0D)
				.method_26868(HeftAttributes.ENDURANCE, 0.0D)
				.method_26868(HeftAttributes.CARRY_TRAINING_BONUS, 0.0D);
	}
}
