// Stand-in for Minecraft (AttributeSupplier): the attributes an entity type has, with base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5132 {
	private final Map<class_6880<class_1320>, Double> bases;

	private class_5132(Map<class_6880<class_1320>, Double> bases) {
		this.bases = Map.copyOf(bases);
	}

	/** A fresh instance per attribute, for a new entity. */
	Map<class_6880<class_1320>, class_1324> createInstances() {
		Map<class_6880<class_1320>, class_1324> out = new LinkedHashMap<>();
		bases.forEach((attribute, base) -> out.put(attribute, new class_1324(attribute, base)));
		return out;
	}

	/** AttributeSupplier.Builder */
	public static final class class_5133 {
		private final Map<class_6880<class_1320>, Double> bases = new LinkedHashMap<>();

		/** add with a base value */
		public class_5133 method_26868(class_6880<class_1320> attribute, double base) {
			bases.put(attribute, base);
			return this;
		}

		/** add with the default value */
		class_5133 add(class_6880<class_1320> attribute) {
			return method_26868(attribute, attribute.comp_349().defaultValue());
		}

		class_5132 build() {
			return new class_5132(bases);
		}
	}
}
