/*
 * Turns a player-shot arrow's velocity by a random yaw angle, once, when it first ticks. The angle
 * limit comes from EncumbranceServer.bowYawJitterMax. Only the x and z components are rotated, so
 * vertical speed and horizontal speed stay the same.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.encumbrance.EncumbranceServer;

import net.minecraft.class_1665;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class AbstractArrowMixin {

	@Inject(method = "tick", at = @At("HEAD"))
	private void heft$bowYawJitter(CallbackInfo ci) {
		class_1665 self = (class_1665) (Object) this;
		// Runs server-side only, and only on the arrow's first tick.
		if (self.method_37908().method_8608()) {
			return;
		}
		if (self.field_6012 != 1) {
			return;
		}
		if (!(self.method_24921() instanceof class_3222 sp)) {
			return;
		}
		double maxYaw = EncumbranceServer.bowYawJitterMax(sp);
		// A near-zero limit counts as no jitter, so no random value is drawn.
		if (maxYaw <= 1.0e-6) {
			return;
		}
		class_243 v = self.method_18798();
		// Below 1e-10 the rotation is skipped.
		if (v.method_1027() < 1.0e-10) {
			return;
		}
		class_5819 rnd = self.method_59922();
		// Maps r in 0..1 onto -maxYaw..maxYaw. For example, r = 0.75 with maxYaw 0.1 gives theta =
		// 0.05 radians.
		double theta = (rnd.method_43058() * 2.0 - 1.0) * maxYaw;
		double cos = Math.cos(theta);
		double sin = Math.sin(theta);
		// A standard 2D rotation of (x, z) by theta, with y passed through unchanged.
		self.method_18799(new class_243(v.field_1352 * cos - v.field_1350 * sin, v.field_1351, v.field_1352 * sin + v.field_1350 * cos));
	}
}
