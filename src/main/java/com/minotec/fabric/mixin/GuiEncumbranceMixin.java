/*
 * Adds client HUD cues for load. While a bow-like item is in use above the normal zone, the
 * crosshair is shifted by a wandering offset sized from the bow yaw jitter curve. Near full
 * capacity, a pulsing red rectangle is drawn over the food area. The crosshair HEAD push and TAIL
 * pop are paired through a ThreadLocal flag, so a pop happens only after a push.
 */
package com.minotec.fabric.mixin;

import com.minotec.common.Heft;
import com.minotec.common.encumbrance.EncumbranceCurves;
import com.minotec.fabric.client.HeftClientCarry;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class GuiEncumbranceMixin {

	/**
	 * Records whether the HEAD injection pushed a matrix. It is cleared at each HEAD so an earlier
	 * frame cannot trigger a pop.
	 */
	private static final ThreadLocal<Boolean> HEFT_CROSSHAIR_PUSHED = ThreadLocal.withInitial(() -> false);

	@Inject(method = "renderCrosshair", at = @At("HEAD"))
	private void heft$crosshairPush(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
		HEFT_CROSSHAIR_PUSHED.set(false);
		if (!HeftClientCarry.usingBowLike()) {
			return;
		}
		Heft heft = Heft.getOrNull();
		if (heft == null) {
			return;
		}
		if (!heft.gameplay().encumberBowSpread()) {
			return;
		}
		double ratio = HeftClientCarry.ratio();
		// At or below zoneNormalEnd the crosshair is not moved and nothing is pushed.
		if (ratio <= heft.carryRules().zoneNormalEnd()) {
			return;
		}
		double jitter = EncumbranceCurves.bowYawJitterRadians(heft.carryRules(), ratio);
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null) {
			return;
		}
		// Radians times 28 gives the pixel amplitude. For example, 0.05 rad gives 1.4 px
		// horizontally and up to 0.91 px vertically.
		float px = (float) (jitter * 28.0);
		float t = mc.field_1724.field_6012 * 0.38f;
		Matrix3x2fStack pose = graphics.method_51448();
		pose.pushMatrix();
		// Different rates on the two axes (0.38 and 0.38 × 1.27 per tick) make the
		// offset wander. The vertical amplitude is 65% of the horizontal.
		pose.translate((float) (Math.sin(t) * px), (float) (Math.cos(t * 1.27f) * px * 0.65f));
		HEFT_CROSSHAIR_PUSHED.set(true);
	}

	@Inject(method = "renderCrosshair", at = @At("TAIL"))
	private void heft$crosshairPop(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
		// Popping only when the flag is set keeps the pose stack balanced on frames that returned
		// early.
		if (Boolean.TRUE.equals(HEFT_CROSSHAIR_PUSHED.get())) {
			graphics.method_51448().popMatrix();
			HEFT_CROSSHAIR_PUSHED.set(false);
		}
	}

	@Inject(method = "renderFood", at = @At("TAIL"))
	private void heft$flickerHungerNearFull(class_332 graphics, class_1657 player, int x, int y, CallbackInfo ci) {
		Heft heft = Heft.getOrNull();
		if (heft == null) {
			return;
		}
		double ratio = HeftClientCarry.ratio();
		// The flicker shows only for ratio in 0.95..1.02 inclusive.
		if (ratio < 0.95 || ratio > 1.02) {
			return;
		}
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null) {
			return;
		}
		// 55 + 55·sin swings between 0 and 110, so the clamp never changes it and the overlay
		// stays under half opacity.
		int alpha = (int) (55 + 55 * Math.sin(mc.field_1724.field_6012 * 0.42));
		alpha = Math.max(0, Math.min(255, alpha));
		// Alpha goes in the top byte over the red RGB 0xFF2222.
		int c = (alpha << 24) | 0xFF2222;
		// The rectangle runs from 100 px left to 2 px right of x, and from 10 px above to 2 px
		// below y, using the food position the game passed in.
		graphics.method_25294(x - 100, y - 10, x + 2, y + 2, c);
	}
}
