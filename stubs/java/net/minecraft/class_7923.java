// Stand-in for Minecraft (BuiltInRegistries).
package net.minecraft;

/**
 * Only these five registries exist here, far fewer than the game's built-in set.
 */
public final class class_7923 {
	/** ITEM */
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
	/** ATTRIBUTE */
	public static final class_2378<class_1320> field_41190 = new class_2378<>(class_5321.registryKey("attribute"));
	/** MOB_EFFECT */
	public static final class_2378<class_1291> field_41174 = new class_2378<>(class_5321.registryKey("mob_effect"));
	/** POTION */
	public static final class_2378<class_1842> field_41179 = new class_2378<>(class_5321.registryKey("potion"));
	/** CREATIVE_MODE_TAB */
	public static final class_2378<class_1761> field_44687 = new class_2378<>(class_5321.registryKey("creative_mode_tab"));

	private class_7923() {
	}
}
