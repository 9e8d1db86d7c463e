// Stand-in for Minecraft (Bootstrap): fills the built-in registries and builds the player's
// default attributes, before any mod initializes.
package net.minecraft;

public final class class_2966 {
	private static class_5132 playerAttributes;

	private class_2966() {
	}

	/** bootStrap */
	public static synchronized void bootStrap() {
		if (playerAttributes != null) {
			return;
		}
		class_1802.bootstrap();
		class_1294.field_5910.comp_349();
		class_5134.field_23719.comp_349();
		class_1847.field_8999.comp_349();
		// DefaultAttributes
		playerAttributes = class_1657.createAttributes().build();
	}

	static class_5132 playerAttributes() {
		if (playerAttributes == null) {
			throw new IllegalStateException("Bootstrap has not run");
		}
		return playerAttributes;
	}
}
