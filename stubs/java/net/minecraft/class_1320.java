// Stand-in for Minecraft (Attribute): default value and translation key.
package net.minecraft;

public class class_1320 {
	private final String descriptionId;
	private final double defaultValue;

	protected class_1320(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
	}

	/** getDescriptionId */
	public String method_26830() {
		return descriptionId;
	}

	/** setSyncable */
	public class_1320 method_26829(boolean syncable) {
		return this;
	}

	double defaultValue() {
		return defaultValue;
	}

	/** sanitizeValue */
	double sanitize(double value) {
		return value;
	}
}
