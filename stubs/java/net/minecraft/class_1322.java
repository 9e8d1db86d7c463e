// Stand-in for Minecraft (AttributeModifier): id, amount, operation.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) {

	/** AttributeModifier.Operation; its name() is the game's constant name. */
	public static final class class_1323 {
		/** ADD_VALUE */
		public static final class_1323 field_6328 = new class_1323("ADD_VALUE");
		/** ADD_MULTIPLIED_TOTAL */
		public static final class_1323 field_6331 = new class_1323("ADD_MULTIPLIED_TOTAL");

		private final String name;

		private class_1323(String name) {
			this.name = name;
		}

		public String name() {
			return name;
		}
	}
}
