/*
 * Refuses item moves into the player's own inventory slots when EncumbranceServer says the stack
 * can't be carried. moveItemStackTo has no player parameter. So doClick pushes the clicking player
 * onto CarryMenuContext at HEAD and pops it at RETURN, and moveItemStackTo peeks to learn who
 * triggered it. Empty stacks, players that are not class_3222, immune or creative players, and
 * ranges that include any other container's slot are left alone.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.encumbrance.CarryMenuContext;
import com.minotec.fabric.encumbrance.EncumbranceServer;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1703.class)
public abstract class AbstractContainerMenuMixin {

	@Inject(method = "doClick", at = @At("HEAD"))
	private void heft$menuPushPlayer(int slotId, int button, class_1713 clickType, class_1657 player, CallbackInfo ci) {
		CarryMenuContext.push(player);
	}

	/**
	 * Pops the entry pushed at HEAD so the context holds the same player count after doClick as
	 * before it.
	 */
	@Inject(method = "doClick", at = @At("RETURN"))
	private void heft$menuPopPlayer(int slotId, int button, class_1713 clickType, class_1657 player, CallbackInfo ci) {
		CarryMenuContext.pop();
	}

	@Inject(method = "moveItemStackTo", at = @At("HEAD"), cancellable = true)
	private void heft$blockMoveIntoOverfullInventory(
			class_1799 stack, int startIndex, int endIndex, boolean reverseDirection, CallbackInfoReturnable<Boolean> cir) {
		if (stack.method_7960()) {
			return;
		}
		// The instanceof check below also skips a null peek result.
		class_1657 playerObj = CarryMenuContext.peek();
		if (playerObj instanceof class_3222 player) {
			if (EncumbranceServer.hasWeightImmunityOrCreative(player)) {
				return;
			}
			class_1703 self = (class_1703) (Object) this;
			if (!targetsOnlyPlayerInventorySlots(self, startIndex, endIndex, player)) {
				return;
			}
			if (EncumbranceServer.mayMoveStackIntoCarried(player, stack)) {
				return;
			}
			// Setting the return value cancels the original method, which then returns false.
			cir.setReturnValue(false);
		}
	}

	/**
	 * True only when the half-open range start..end is non-empty, within the slot list, and every
	 * slot in it belongs to this player's inventory. A bad range, such as start equal to end,
	 * returns false, so the move is allowed rather than blocked.
	 */
	private static boolean targetsOnlyPlayerInventorySlots(class_1703 menu, int start, int end, class_3222 player) {
		int n = menu.field_7761.size();
		if (start < 0 || end > n || start >= end) {
			return false;
		}
		class_1661 inv = player.method_31548();
		for (int i = start; i < end; i++) {
			class_1735 s = menu.method_7611(i);
			if (s.field_7871 != inv) {
				return false;
			}
		}
		return true;
	}
}
