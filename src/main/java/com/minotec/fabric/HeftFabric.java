/*
 * Mod entry point: it registers content, builds the shared Heft instance and runs common setup. It
 * then passes each joining player's handler field to HeftTraining.onJoin and, at the end of every
 * server tick, runs EncumbranceServer.tickPlayer for each player in the server's list.
 */
package com.minotec.fabric;

import com.minotec.common.HeftCommon;
import com.minotec.fabric.encumbrance.EncumbranceServer;
import com.minotec.fabric.encumbrance.HeftTraining;
import com.minotec.fabric.registry.HeftRegistries;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public final class HeftFabric implements ModInitializer {

  /**
   * Also names the config subfolder and the logger used by HeftBootstrap.
   */
  public static final String MOD_ID = "heft";

  @Override
  public void onInitialize() {
    HeftRegistries.bootstrap();
    HeftBootstrap.init();
    HeftCommon.bootstrap();
    ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> HeftTraining.onJoin(handler.field_14140));
    ServerTickEvents.END_SERVER_TICK.register(
        server -> {
          // Runs once per server tick for every player on the server.
          for (class_3222 player : server.method_3760().method_14571()) {
            EncumbranceServer.tickPlayer(player);
          }
        });
  }
}
