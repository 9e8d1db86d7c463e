// Stand-in for Minecraft (ItemEntity): an item lying on the ground.
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;

	public class_1542(class_1937 level, double x, double y, double z, class_1799 stack) {
		super(level);
		setPos(x, y, z);
		this.stack = stack;
	}

	/** getItem */
	public class_1799 method_6983() {
		return stack;
	}

	/** playerTouch: the stack goes into the player's inventory as far as it fits. */
	@Override
	public void playerTouch(class_1657 player) {
		if (method_37908().method_8608()) {
			return;
		}
		player.method_31548().add(stack);
		if (stack.method_7960()) {
			discard();
		}
	}
}
