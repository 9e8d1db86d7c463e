package com.minotec.testing;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Test helpers for a game started through the stand-in loader. */
public final class Game {

    private Game() {
    }

    public static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)), count);
    }

    /** A player who joined a fresh server. */
    public static class_3222 join() {
        return new MinecraftServer().placeNewPlayer("Alex");
    }

    /** A client (427 x 240 gui pixels) with its local player in a client level. */
    public static class_310 client() {
        class_310 mc = new class_310(427, 240);
        class_638 level = new class_638(new class_5455());
        mc.field_1687 = level;
        mc.field_1724 = new class_746(level);
        level.addFreshEntity(mc.field_1724);
        return mc;
    }

    /** Fills inventory slots from 9 on with stone (1100 g each in the vanilla table). */
    public static void carryStone(class_1657 player, int stones) {
        for (int slot = 9; stones > 0; slot++) {
            int n = Math.min(64, stones);
            player.method_31548().method_5447(slot, stack("stone", n));
            stones -= n;
        }
    }

    public static void tick(class_3222 player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.method_51469().getServer().tickServer();
        }
    }
}
