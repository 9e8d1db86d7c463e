// Stand-in for Minecraft (EquipmentSlot): the four armor slots.
package net.minecraft;

public enum class_1304 {
	/** FEET */
	field_6166,
	/** LEGS */
	field_6172,
	/** CHEST */
	field_6174,
	/** HEAD */
	field_6169;

	/** getType */
	public class_1305 method_5925() {
		return class_1305.field_6178;
	}

	/** EquipmentSlot.Type */
	public enum class_1305 {
		/** HUMANOID_ARMOR */
		field_6178
	}
}
