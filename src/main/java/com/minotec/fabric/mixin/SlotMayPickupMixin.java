/*
 * Makes mayPickup return false for a class_1734 slot's stack when EncumbranceServer says the
 * player can't carry it. Other slot types, empty stacks, players that are not class_3222, and
 * immune or creative players keep the original result.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.encumbrance.EncumbranceServer;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class SlotMayPickupMixin {

	@Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
	private void heft$resultSlotCrafting(class_1657 playerObj, CallbackInfoReturnable<Boolean> cir) {
		// Only crafting result slots are checked.
		if (!((Object) this instanceof class_1734)) {
			return;
		}
		if (playerObj instanceof class_3222 player) {
			class_1735 self = (class_1735) (Object) this;
			class_1799 stack = self.method_7677();
			if (stack.method_7960()) {
				return;
			}
			if (EncumbranceServer.hasWeightImmunityOrCreative(player)) {
				return;
			}
			// The same carry check that guards quick-moves into the inventory is applied here to
			// the slot's stack.
			if (EncumbranceServer.mayMoveStackIntoCarried(player, stack)) {
				return;
			}
			// Setting false cancels the original mayPickup, so the stack stays in the slot.
			cir.setReturnValue(false);
		}
	}
}
