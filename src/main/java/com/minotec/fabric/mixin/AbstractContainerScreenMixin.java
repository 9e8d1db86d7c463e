package com.minotec.fabric.mixin;

import com.minotec.fabric.client.HeftInventoryOverlay;

import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class AbstractContainerScreenMixin {

	/**
	 * Drawn at TAIL so the overlay sits above the slot contents. Only the inventory screen gets it.
	 */
	@Inject(method = "renderContents", at = @At("TAIL"))
	private void heft$inventoryCarryOverlay(
			class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
		if ((Object) this instanceof class_490 inventoryScreen) {
			HeftInventoryOverlay.render(inventoryScreen, guiGraphics, mouseX, mouseY);
		}
	}
}
