/*
 * After a step sound from the entity held in mc.field_1724, plays one extra sound on the client
 * once carry ratio reaches 0.55. Volume rises and pitch falls linearly over 0.55..1.0.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.client.HeftClientCarry;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class LivingEntityClientSoundsMixin {

	@Inject(method = "playStepSound", at = @At("TAIL"))
	private void heft$extraHeavyFootstep(class_2338 pos, class_2680 state, CallbackInfo ci) {
		class_1297 self = (class_1297) (Object) this;
		if (!self.method_37908().method_8608()) {
			return;
		}
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 != self) {
			return;
		}
		double ratio = HeftClientCarry.ratio();
		if (ratio < 0.55) {
			return;
		}
		// At ratio 1.0, vol is 0.035 and pitch is 0.80. At 0.775, vol is 0.0175 and pitch is 0.86.
		// Above 1.0 both keep changing, because nothing clamps them.
		float vol = (float) (0.035 * (ratio - 0.55) / 0.45);
		float pitch = (float) (0.92 - 0.12 * (ratio - 0.55) / 0.45);
		if (mc.field_1687 instanceof class_638 level) {
			level.method_55116(self, class_3417.field_15233, class_3419.field_15248, vol, pitch);
		}
	}
}
