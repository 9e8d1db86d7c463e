// Stand-in for Minecraft (Minecraft, the client): the local player and level, the open screen and
// the HUD; each tick fires END_CLIENT_TICK, each frame is painted into a class_332.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class class_310 {
	private static class_310 instance;
	/** player */
	public class_746 field_1724;
	/** level (a class_638) */
	public class_1937 field_1687;
	/** font */
	public final class_327 field_1772 = new class_327();
	private final class_329 gui = new class_329(this);
	private class_437 screen;
	private final int width;
	private final int height;

	public class_310(int width, int height) {
		this.width = width;
		this.height = height;
		instance = this;
	}

	/** getInstance */
	public static class_310 method_1551() {
		return instance;
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public class_437 screen() {
		return screen;
	}

	/** setScreen */
	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this, width, height);
		}
	}

	public void tick() {
		if (field_1687 != null) {
			field_1687.tick();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** One frame: the HUD, then the open screen over it. */
	public class_332 render(int mouseX, int mouseY) {
		class_332 graphics = new class_332(width, height);
		graphics.method_25294(0, 0, width, height, 0xFF5A7D9A);
		gui.render(graphics, class_9779.ONE);
		if (screen != null) {
			screen.method_25394(graphics, mouseX, mouseY, 0.0f);
		}
		return graphics;
	}
}
