// Stand-in for Minecraft (Screen): title, size, widgets; init places them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
	/** title */
	protected final class_2561 field_22785;
	/** minecraft */
	protected class_310 field_22787;
	/** width */
	public int field_22789;
	/** height */
	public int field_22790;
	/** font */
	protected class_327 field_22793;
	private final List<class_4068> renderables = new ArrayList<>();
	private final List<class_364> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** init with the game and window size; widgets are placed anew. */
	public final void init(class_310 minecraft, int width, int height) {
		this.field_22787 = minecraft;
		this.field_22793 = minecraft.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
		renderables.clear();
		children.clear();
		method_25426();
	}

	/** init */
	protected void method_25426() {
	}

	/** addRenderableWidget */
	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	public List<class_364> children() {
		return children;
	}

	/** renderBackground */
	public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		graphics.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	/** mouseScrolled */
	public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
		return false;
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Unlike Minecraft, the child that takes the click is not focused and no drag starts.
		for (class_364 child : List.copyOf(children)) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	/** render: the background, then the widgets */
	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		method_25420(graphics, mouseX, mouseY, partialTick);
		for (class_4068 renderable : renderables) {
			renderable.method_25394(graphics, mouseX, mouseY, partialTick);
		}
	}
}
