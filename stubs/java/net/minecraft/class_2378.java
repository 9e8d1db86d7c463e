// Stand-in for Minecraft (Registry): id <-> value, with a holder per entry.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_6880.class_6883<T>> byValue = new HashMap<>();

	class_2378(class_5321<? extends class_2378<T>> key) {
		this.key = key;
	}

	/** registerForHolder */
	public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
		// Unlike the game's registries, this one is never frozen, so entries can be registered at
		// any time.
		if (registry.byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
		}
		class_6880.class_6883<T> holder = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value);
		registry.byId.put(id, holder);
		registry.byValue.put(value, holder);
		return holder;
	}

	/** register */
	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		method_47985(registry, id, value);
		return value;
	}

	/** getKey: null for an unregistered value. */
	public class_2960 method_10221(T value) {
		class_6880.class_6883<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().location();
	}

	/** get: null for an unknown id. */
	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> holder = byId.get(id);
		return holder == null ? null : holder.comp_349();
	}

	public Collection<class_6880.class_6883<T>> holders() {
		return byId.values();
	}
}
