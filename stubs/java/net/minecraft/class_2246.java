// Stand-in for Minecraft (Blocks): the few blocks the host places.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 AIR = new class_2248("air");
	public static final class_2248 STONE = new class_2248("stone");
	public static final class_2248 ICE = new class_2248("ice");
	public static final class_2248 WATER = new class_2248("water");

	private class_2246() {
	}
}
