// Stand-in for Fabric Loader's FabricLoader: the config folder and the loaded mods.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return net.fabricmc.loader.impl.Knot.loader();
	}

	/** config/ in the run directory */
	Path getConfigDir();

	boolean isModLoaded(String id);
}
