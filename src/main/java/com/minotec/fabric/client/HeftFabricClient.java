package com.minotec.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class HeftFabricClient implements ClientModInitializer {

  @Override
  public void onInitializeClient() {
    ClientTickEvents.END_CLIENT_TICK.register(mc -> {
      // Skipped while there is no local player, so the cached values keep their last results.
      if (mc.field_1724 != null) {
        HeftClientCarry.tick(mc.field_1724);
      }
    });
  }
}
