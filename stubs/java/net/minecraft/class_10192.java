// Stand-in for Minecraft (Equippable component): the slot an item is worn in.
package net.minecraft;

public record class_10192(class_1304 comp_3174) {

	/** builder */
	public static class_10193 method_64202(class_1304 slot) {
		return new class_10193(slot);
	}

	public static final class class_10193 {
		private final class_1304 slot;

		class_10193(class_1304 slot) {
			this.slot = slot;
		}

		/** build */
		public class_10192 method_64203() {
			return new class_10192(slot);
		}
	}
}
