// Stand-in for Minecraft (ClickType).
package net.minecraft;

public enum class_1713 {
	PICKUP,
	QUICK_MOVE
}
