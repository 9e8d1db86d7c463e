// Stand-in for Minecraft (MobEffects): the vanilla effects the mod names, and slowness for the per-effect map.
package net.minecraft;

public final class class_1294 {
	/** STRENGTH */
	public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
	/** WEAKNESS */
	public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272, 0x484D48);
	/** NAUSEA */
	public static final class_6880<class_1291> field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
	/** SLOWNESS */
	public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);

	private class_1294() {
	}

	private static class_6880<class_1291> register(String path, class_4081 category, int color) {
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", path), new class_1291(category, color));
	}
}
