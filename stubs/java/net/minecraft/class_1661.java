// Stand-in for Minecraft (Inventory): 36 slots, 0-8 the hotbar.
package net.minecraft;

public final class class_1661 extends SimpleSlots {
	/** The selected hotbar slot. */
	public int selected;

	class_1661() {
		super(36);
	}

	/** isHotbarSlot */
	public static boolean method_7380(int slot) {
		return slot >= 0 && slot < 9;
	}

	/** add: merges into matching stacks, then fills empty slots; true when all of it went in. */
	public boolean add(class_1799 stack) {
		for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
			class_1799 here = method_5438(i);
			if (!here.method_7960() && class_1799.stackable(here, stack)) {
				int moved = Math.min(stack.method_7947(), here.maxStackSize() - here.method_7947());
				here.method_7939(here.method_7947() + moved);
				stack.method_7934(moved);
			}
		}
		for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
			if (method_5438(i).method_7960()) {
				method_5447(i, stack.method_7972());
				stack.method_7939(0);
			}
		}
		return stack.method_7960();
	}
}
