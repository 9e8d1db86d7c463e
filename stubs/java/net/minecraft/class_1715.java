// Stand-in for Minecraft (CraftingContainer): the player's 2x2 crafting grid.
package net.minecraft;

public final class class_1715 extends SimpleSlots {
	class_1715() {
		super(4);
	}
}
