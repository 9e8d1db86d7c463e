// Stand-in for Minecraft (BlockState).
package net.minecraft;

public final class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	/** is(TagKey) */
	public boolean method_26164(class_6862<class_2248> tag) {
		return tag.contains(block.id);
	}

	boolean is(class_2248 other) {
		return block == other;
	}
}
