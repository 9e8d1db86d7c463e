// Stand-in for Minecraft (ResultSlot): taking the result uses up one item of each grid stack.
// Recipes are not simulated: whoever fills the grid sets the result.
package net.minecraft;

public class class_1734 extends class_1735 {
	private final class_1715 craftSlots;

	public class_1734(class_1715 craftSlots, class_1263 result, int x, int y) {
		super(result, 0, x, y);
		this.craftSlots = craftSlots;
	}

	@Override
	public boolean mayPlace(class_1799 stack) {
		return false;
	}

	@Override
	public void onTake(class_1657 player, class_1799 stack) {
		for (int i = 0; i < craftSlots.method_5439(); i++) {
			craftSlots.method_5438(i).method_7934(1);
		}
	}
}
