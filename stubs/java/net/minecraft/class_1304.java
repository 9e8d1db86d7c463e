// Stand-in for Minecraft (EquipmentSlot): the four armor slots and an animal's body slot.
package net.minecraft;

public enum class_1304 {
	/** FEET */
	field_6166(class_1305.field_6178),
	/** LEGS */
	field_6172(class_1305.field_6178),
	/** CHEST */
	field_6174(class_1305.field_6178),
	/** HEAD */
	field_6169(class_1305.field_6178),
	/** BODY */
	field_48824(class_1305.field_48825);

	private final class_1305 type;

	class_1304(class_1305 type) {
		this.type = type;
	}

	/** getType */
	public class_1305 method_5925() {
		return type;
	}

	/** EquipmentSlot.Type */
	public enum class_1305 {
		/** HUMANOID_ARMOR */
		field_6178,
		/** ANIMAL_ARMOR */
		field_48825
	}
}
