// Stand-in for Minecraft (AttributeInstance): base value plus modifiers.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1324 {
	private final class_6880<class_1320> attribute;
	private double baseValue;
	private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

	class_1324(class_6880<class_1320> attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	/** removeModifier */
	public void method_6200(class_2960 id) {
		modifiers.remove(id);
	}

	/** addTransientModifier: an id already applied is an error. */
	public void method_26835(class_1322 modifier) {
		if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	/** getBaseValue */
	public double method_6201() {
		return baseValue;
	}

	/** setBaseValue */
	public void method_6192(double value) {
		baseValue = value;
	}

	/** getModifiers */
	public Collection<class_1322> method_6195() {
		return modifiers.values();
	}

	/** getValue: base plus ADD_VALUE amounts, then times (1 + amount) per ADD_MULTIPLIED_TOTAL, sanitized. */
	public double method_6194() {
		double value = baseValue;
		for (class_1322 m : modifiers.values()) {
			if (m.comp_2450() == class_1322.class_1323.field_6328) {
				value += m.comp_2449();
			}
		}
		for (class_1322 m : modifiers.values()) {
			if (m.comp_2450() == class_1322.class_1323.field_6331) {
				value *= 1.0 + m.comp_2449();
			}
		}
		return attribute.comp_349().sanitize(value);
	}
}
