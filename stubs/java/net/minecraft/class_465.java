// Stand-in for Minecraft (AbstractContainerScreen): the menu's panel and slots, centred.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected final T menu;

	protected class_465(T menu, class_2561 title) {
		super(title);
		this.menu = menu;
	}

	@Override
	protected void method_25426() {
		leftPos = (field_22789 - imageWidth) / 2;
		topPos = (field_22790 - imageHeight) / 2;
	}

	/** renderBackground: the dimmed screen, then the panel */
	@Override
	public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		super.method_25420(graphics, mouseX, mouseY, partialTick);
		graphics.method_25294(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		renderContents(graphics, mouseX, mouseY, partialTick);
	}

	/** The slots with their items; the hovered one highlighted. */
	protected void renderContents(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		class_1735 hovered = getHoveredSlot(mouseX, mouseY);
		for (class_1735 slot : menu.field_7761) {
			int x = leftPos + slot.field_7873;
			int y = topPos + slot.field_7872;
			graphics.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF8B8B8B);
			graphics.method_25294(x, y, x + 16, y + 16, slot == hovered ? 0xFFC5C5C5 : 0xFF373737);
			// Items appear as a coloured square with the first two letters of their id path, not
			// as Minecraft's item icons.
			class_1799 stack = slot.method_7677();
			if (!stack.method_7960()) {
				String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
				graphics.method_25294(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | (path.hashCode() & 0x7F7F7F) + 0x404040);
				graphics.method_51433(field_22793, path.substring(0, 2), x + 3, y + 3, 0xFFFFFFFF, true);
				if (stack.method_7947() > 1) {
					String count = String.valueOf(stack.method_7947());
					graphics.method_51433(field_22793, count, x + 17 - field_22793.method_1727(count), y + 9, 0xFFFFFFFF, true);
				}
			}
		}
	}

	private class_1735 getHoveredSlot(double mouseX, double mouseY) {
		for (class_1735 slot : menu.field_7761) {
			double x = mouseX - leftPos - slot.field_7873;
			double y = mouseY - topPos - slot.field_7872;
			if (x >= -1 && x < 17 && y >= -1 && y < 17) {
				return slot;
			}
		}
		return null;
	}
}
