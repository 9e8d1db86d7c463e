/*
 * After the inventory screen finishes init, adds a 60×14 button under the panel, below the carry
 * bar HeftInventoryOverlay draws. The button opens HeftStatsScreen with the inventory screen
 * passed in. Panel position and size are read through AbstractContainerScreenAccessor, and the
 * widget is added through ScreenInvoker.
 */
package com.minotec.fabric.mixin;

import com.minotec.fabric.client.HeftInventoryOverlay;
import com.minotec.fabric.client.HeftStatsScreen;
import com.minotec.fabric.mixin.access.AbstractContainerScreenAccessor;
import com.minotec.fabric.mixin.access.ScreenInvoker;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin {
	@Inject(method = "init", at = @At("TAIL"))
	private void heft$addStatsButton(CallbackInfo ci) {
		class_490 self = (class_490) (Object) this;
		AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) this;

		int imageWidth = accessor.heft$imageWidth();
		int imageHeight = accessor.heft$imageHeight();
		int leftPos = accessor.heft$leftPos();
		int topPos = accessor.heft$topPos();

		int btnW = 60;
		int btnH = 14;
		// Centres the button. For example, leftPos 100 and imageWidth 176 give btnX = 100 + 58 =
		// 158.
		int btnX = leftPos + (imageWidth - btnW) / 2;
		// Stacks below the panel: the overlay's gap, the bar height, then a 2 px margin. If those
		// overlay constants change, the button moves with them.
		int btnY = topPos + imageHeight
				+ HeftInventoryOverlay.BAR_GAP_BELOW_PANEL + HeftInventoryOverlay.BAR_HEIGHT + 2;

		class_4185 btn = class_4185.method_46430(
						class_2561.method_43471("heft.stats.open"),
						b -> class_310.method_1551().method_1507(new HeftStatsScreen(self))
				)
				.method_46434(btnX, btnY, btnW, btnH)
				.method_46431();

		((ScreenInvoker) this).heft$addRenderableWidget(btn);
	}
}
