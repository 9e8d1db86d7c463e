// Stand-in for Minecraft (Block): a block type by id.
package net.minecraft;

public final class class_2248 {
	final class_2960 id;
	private final class_2680 defaultState = new class_2680(this);

	class_2248(String path) {
		this.id = class_2960.method_60655("minecraft", path);
	}

	/** defaultBlockState */
	public class_2680 defaultBlockState() {
		return defaultState;
	}
}
