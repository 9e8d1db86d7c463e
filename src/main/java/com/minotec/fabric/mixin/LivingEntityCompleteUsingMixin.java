/*
 * Passes every class_1309 entity to HeftFoodCarryHook.onCompleteUsing at the start of
 * completeUsingItem, before the method's own body runs.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.encumbrance.HeftFoodCarryHook;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityCompleteUsingMixin {
	@Inject(method = "completeUsingItem", at = @At("HEAD"))
	private void heft$foodCarry(CallbackInfo ci) {
		// No filtering happens here, so the hook must handle entities it does not care about.
		HeftFoodCarryHook.onCompleteUsing((class_1309) (Object) this);
	}
}
