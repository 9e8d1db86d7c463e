package com.minotec.fabric.mixin;

import com.minotec.fabric.encumbrance.EncumbranceServer;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityPickupMixin {

	/**
	 * A server player over the overload ceiling leaves the item on the ground; canPickupItem sends
	 * the overfull message.
	 */
	@Inject(method = "playerTouch", at = @At("HEAD"), cancellable = true)
	private void heft$refuseOverfullPickup(class_1657 playerObj, CallbackInfo ci) {
		if (playerObj instanceof class_3222 player
				&& !EncumbranceServer.canPickupItem(player, ((class_1542) (Object) this).method_6983())) {
			ci.cancel();
		}
	}
}
