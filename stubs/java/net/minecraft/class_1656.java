// Stand-in for Minecraft (Abilities).
package net.minecraft;

public final class class_1656 {
	/** instabuild (creative mode) */
	public boolean field_7477;
}
