// Stand-in for Minecraft (AbstractContainerMenu): slots, the carried stack, clicks and quick-move.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	/** slots */
	public final List<class_1735> field_7761 = new ArrayList<>();
	private class_1799 carried = class_1799.field_8037;

	protected void addSlot(class_1735 slot) {
		field_7761.add(slot);
	}

	/** getSlot */
	public class_1735 method_7611(int index) {
		return field_7761.get(index);
	}

	public class_1799 getCarried() {
		return carried;
	}

	/** clicked */
	public void clicked(int slotId, int button, class_1713 clickType, class_1657 player) {
		doClick(slotId, button, clickType, player);
	}

	/**
	 * The button is ignored, so a right click takes the whole stack rather than half as in the
	 * game. A carried stack goes only into an empty slot, with no merging or swapping.
	 */
	private void doClick(int slotId, int button, class_1713 clickType, class_1657 player) {
		class_1735 slot = method_7611(slotId);
		if (clickType == class_1713.QUICK_MOVE) {
			if (slot.mayPickup(player)) {
				quickMoveStack(player, slotId);
			}
		} else if (carried.method_7960()) {
			if (!slot.method_7677().method_7960() && slot.mayPickup(player)) {
				carried = slot.method_7677();
				slot.set(class_1799.field_8037);
				slot.onTake(player, carried);
			}
		} else if (slot.method_7677().method_7960() && slot.mayPlace(carried)) {
			slot.set(carried);
			carried = class_1799.field_8037;
		}
	}

	/** quickMoveStack: moves the slot's stack to the other part of the menu. */
	protected abstract class_1799 quickMoveStack(class_1657 player, int index);

	/**
	 * moveItemStackTo: merges into matching stacks in [start, end), then fills empty slots; true
	 * when anything moved.
	 */
	protected boolean moveItemStackTo(class_1799 stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
			for (int n = 0; n < end - start && !stack.method_7960(); n++) {
				class_1735 slot = method_7611(reverse ? end - 1 - n : start + n);
				class_1799 here = slot.method_7677();
				if (pass == 0 && !here.method_7960() && class_1799.stackable(here, stack)) {
					int room = Math.min(stack.method_7947(), here.maxStackSize() - here.method_7947());
					if (room > 0) {
						here.method_7939(here.method_7947() + room);
						stack.method_7934(room);
						moved = true;
					}
				} else if (pass == 1 && here.method_7960() && slot.mayPlace(stack)) {
					slot.set(stack.method_7972());
					stack.method_7939(0);
					moved = true;
				}
			}
		}
		return moved;
	}
}
