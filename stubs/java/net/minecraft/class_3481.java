// Stand-in for Minecraft (BlockTags).
package net.minecraft;

public final class class_3481 {
	/** ICE */
	public static final class_6862<class_2248> field_15467 = class_6862.method_40092(class_7924.BLOCK, class_2960.method_60655("minecraft", "ice"));

	private class_3481() {
	}
}
