// Stand-in for Minecraft (Slot): one slot of a container, placed in a menu.
package net.minecraft;

public class class_1735 {
	/** container */
	public final class_1263 field_7871;
	private final int slot;
	/** x */
	public final int field_7873;
	/** y */
	public final int field_7872;

	public class_1735(class_1263 container, int slot, int x, int y) {
		this.field_7871 = container;
		this.slot = slot;
		this.field_7873 = x;
		this.field_7872 = y;
	}

	/** getItem */
	public class_1799 method_7677() {
		return field_7871.method_5438(slot);
	}

	public void set(class_1799 stack) {
		field_7871.method_5447(slot, stack);
	}

	public boolean mayPickup(class_1657 player) {
		return true;
	}

	public boolean mayPlace(class_1799 stack) {
		return true;
	}

	public void onTake(class_1657 player, class_1799 stack) {
	}
}
