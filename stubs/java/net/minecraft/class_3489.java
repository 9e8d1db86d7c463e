// Stand-in for Minecraft (ItemTags): the armor slot tags.
package net.minecraft;

public final class class_3489 {
	/** HEAD_ARMOR */
	public static final class_6862<class_1792> field_48297 = tag("head_armor");
	/** CHEST_ARMOR */
	public static final class_6862<class_1792> field_48296 = tag("chest_armor");
	/** LEG_ARMOR */
	public static final class_6862<class_1792> field_48295 = tag("leg_armor");
	/** FOOT_ARMOR */
	public static final class_6862<class_1792> field_48294 = tag("foot_armor");

	private class_3489() {
	}

	private static class_6862<class_1792> tag(String path) {
		return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", path));
	}
}
