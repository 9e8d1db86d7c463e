// Stand-in for Minecraft (Item): an item type with its default components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
	final Map<class_9331<?>, Object> components;

	public class_1792(class_1793 properties) {
		// Ignores the properties' id, which the game requires to be set before an item is built.
		this.components = Map.copyOf(properties.components);
	}

	/** Item.Properties */
	public static class class_1793 {
		final Map<class_9331<?>, Object> components = new HashMap<>();
		class_5321<class_1792> key;

		/** component */
		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.put(type, value);
			return this;
		}

		/** durability */
		public class_1793 method_7895(int maxDamage) {
			return method_57349(class_9334.field_50072, maxDamage);
		}

		/** setId */
		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}
	}
}
