// Stand-in for Minecraft (Registries): the registry keys the mod names.
package net.minecraft;

public final class class_7924 {
	/** ITEM */
	public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.registryKey("item");
	/** ENCHANTMENT */
	public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.registryKey("enchantment");
	static final class_5321<class_2378<class_2248>> BLOCK = class_5321.registryKey("block");

	private class_7924() {
	}
}
