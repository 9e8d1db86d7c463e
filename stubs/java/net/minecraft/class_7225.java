// Stand-in for Minecraft (HolderLookup): lookups of registries by key.
package net.minecraft;

import java.util.Optional;

public interface class_7225 {

	/** HolderLookup.Provider */
	interface class_7874 {
		/** lookupOrThrow */
		<T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey);
	}

	/** HolderLookup.RegistryLookup */
	interface class_7226<T> {
		/** get */
		Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);
	}
}
