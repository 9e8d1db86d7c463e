// Stand-in for Minecraft (Gui): the HUD's crosshair and hunger bar.
package net.minecraft;

public class class_329 {
	private final class_310 minecraft;

	public class_329(class_310 minecraft) {
		this.minecraft = minecraft;
	}

	/**
	 * Only a crosshair and the food bar are drawn, while Minecraft's HUD also draws the hotbar,
	 * health, armour and more.
	 */
	public void render(class_332 graphics, class_9779 deltaTracker) {
		renderCrosshair(graphics, deltaTracker);
		if (minecraft.field_1724 != null) {
			renderFood(graphics, minecraft.field_1724, minecraft.width() / 2 + 91, minecraft.height() - 30);
		}
	}

	private void renderCrosshair(class_332 graphics, class_9779 deltaTracker) {
		int cx = minecraft.width() / 2;
		int cy = minecraft.height() / 2;
		graphics.method_25294(cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
		graphics.method_25294(cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
	}

	/** Ten food icons leftwards from x, above y; empty ones dark. */
	private void renderFood(class_332 graphics, class_1657 player, int x, int y) {
		int food = player.method_7344().method_7586();
		for (int i = 0; i < 10; i++) {
			int left = x - 8 * (i + 1);
			int fill = food >= 2 * (i + 1) ? 0xFFB5651D : food == 2 * i + 1 ? 0xFF7A4A1A : 0xFF2A2A2A;
			graphics.method_25294(left, y - 8, left + 7, y - 1, fill);
		}
	}
}
