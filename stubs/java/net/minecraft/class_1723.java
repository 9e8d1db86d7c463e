// Stand-in for Minecraft (InventoryMenu): slot 0 the crafting result, 1-4 the 2x2 grid, 5-31 the
// main inventory and 32-40 the hotbar (the armor and offhand slots are left out).
package net.minecraft;

public final class class_1723 extends class_1703 {
	private final class_1715 craftSlots = new class_1715();
	private final SimpleSlots resultSlots = new SimpleSlots(1);

	class_1723(class_1661 inventory) {
		addSlot(new class_1734(craftSlots, resultSlots, 154, 28));
		for (int i = 0; i < 4; i++) {
			addSlot(new class_1735(craftSlots, i, 98 + (i % 2) * 18, 18 + (i / 2) * 18));
		}
		for (int i = 9; i < 36; i++) {
			addSlot(new class_1735(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
		}
		for (int i = 0; i < 9; i++) {
			addSlot(new class_1735(inventory, i, 8 + i * 18, 142));
		}
	}

	/** getCraftSlots */
	public class_1715 method_29281() {
		return craftSlots;
	}

	@Override
	protected class_1799 quickMoveStack(class_1657 player, int index) {
		class_1735 slot = method_7611(index);
		class_1799 stack = slot.method_7677();
		if (stack.method_7960()) {
			return class_1799.field_8037;
		}
		class_1799 before = stack.method_7972();
		boolean moved;
		// These bounds fit this layout. In the game, armor takes slots 5-8, the main inventory
		// 9-35, the hotbar 36-44 and the offhand 45.
		if (index == 0) {
			moved = moveItemStackTo(stack, 5, 41, true);
			if (moved) {
				slot.onTake(player, before);
			}
		} else if (index < 5) {
			moved = moveItemStackTo(stack, 5, 41, false);
		} else if (index < 32) {
			moved = moveItemStackTo(stack, 32, 41, false);
		} else {
			moved = moveItemStackTo(stack, 5, 32, false);
		}
		if (stack.method_7960()) {
			slot.set(class_1799.field_8037);
		}
		return moved ? before : class_1799.field_8037;
	}
}
