/*
 * Builds the shared Heft instance at startup. It reads the server config from the mod's folder
 * under the loader's config directory. It loads the bundled vanilla weight table from the
 * classpath, together with the override file path in that folder, and publishes both through
 * Heft.setInstance. It then logs the table size and base carry capacity, read back through
 * Heft.get(), which only works after setInstance has run.
 */
package com.minotec.fabric;

import com.minotec.common.Heft;
import com.minotec.common.HeftCommon;
import com.minotec.common.weight.ItemWeightRegistry;
import com.minotec.fabric.config.HeftFabricConfigLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Loads the server config and merged weight tables into the shared {@link Heft} instance. */
public final class HeftBootstrap {

  private static final Logger LOGGER = LoggerFactory.getLogger(HeftFabric.MOD_ID);

  private HeftBootstrap() {}

  public static void init() {
    try {
      Path configDir = FabricLoader.getInstance().getConfigDir().resolve(HeftFabric.MOD_ID);
      HeftFabricConfigLoader.HeftServerConfig loaded = HeftFabricConfigLoader.loadServerConfig(configDir);
      Path overrides = configDir.resolve("item_weight_overrides.json");
      // The absolute path is resolved through HeftCommon's class, and try-with-resources closes
      // the stream once the registry is built, even if loading throws.
      try (InputStream in = HeftCommon.class.getResourceAsStream("/data/heft/vanilla_weights.json")) {
        if (in == null) {
          throw new IllegalStateException("Missing classpath resource data/heft/vanilla_weights.json");
        }
        ItemWeightRegistry reg = ItemWeightRegistry.loadVanillaTable(in, overrides);
        Heft.setInstance(new Heft(loaded.weight(), loaded.carry(), loaded.progression(), loaded.gameplay(), reg));
      }
      LOGGER.info(
          "Heft weight tables loaded ({} item ids). Carry base {} g.",
          Heft.get().itemWeights().size(),
          Heft.get().carryRules().baseCarryCapacityGrams());
    } catch (IOException e) {
      // An IOException from config or table loading is rethrown unchecked, so initialization stops
      // before any Heft instance has been set.
      throw new RuntimeException("Failed to bootstrap Heft", e);
    }
  }
}
