// Stand-in for Minecraft's MinecraftServer: one level, its players, brewing built at start; each
// tick runs the level and then END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1845;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5455;

public class MinecraftServer {
	private final class_3218 level = new class_3218(this, new class_5455());
	private final class_3324 playerList = new class_3324();
	private final class_1845 potionBrewing = class_1845.bootstrap();

	/** getPlayerList */
	public class_3324 method_3760() {
		return playerList;
	}

	public class_1845 potionBrewing() {
		return potionBrewing;
	}

	/** A player joins: placed in the level, then JOIN fires. */
	public class_3222 placeNewPlayer(String name) {
		class_3222 player = new class_3222(level, name);
		level.addFreshEntity(player);
		playerList.method_14571().add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {
		}, this);
		return player;
	}

	public void tickServer() {
		level.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
