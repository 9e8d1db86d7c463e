// Stand-in for Minecraft (ResourceKey): an id within a registry.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 location) {

	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 id) {
		return new class_5321<>(registryKey.location(), id);
	}

	/** createRegistryKey */
	static <T> class_5321<class_2378<T>> registryKey(String path) {
		return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
	}
}
