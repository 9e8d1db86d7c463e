// Stand-in for Minecraft (ServerLevel).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public final class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, class_5455 registryAccess) {
		super(false, registryAccess);
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
