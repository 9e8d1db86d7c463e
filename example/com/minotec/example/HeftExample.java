/*
 * Runs a headless demo. A server places one player, loads armor, a harness, tools, blocks, food
 * and two filled containers onto them, and ticks 1200 times. It then prints carried grams,
 * capacity, the load ratio with its zone, the effects, and each attribute the player has with its
 * modifiers. screens builds a client copy of that player by running load again and copying
 * attribute base values, modifiers and effects from the server player. It saves two rendered
 * frames: the inventory screen, and the screen opened by clicking the inventory's first child.
 */
package com.minotec.example;

import com.minotec.common.Heft;
import com.minotec.fabric.encumbrance.EncumbranceServer;
import com.minotec.fabric.registry.HeftItems;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_490;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9288;
import net.minecraft.class_9276;
import net.minecraft.class_9334;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part, started through the stand-in loader: a server where one player joins with a
 * load and a harness and some ticks pass, then a client frame of the inventory and stats screens.
 */
public final class HeftExample {

    private HeftExample() {
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.placeNewPlayer("Steve");
        load(player);
        // One minute of game time.
        for (int i = 0; i < 1200; i++) {
            // The load is placed before the first tick, so every server tick sees the full
            // inventory.
            server.tickServer();
        }
        Heft heft = Heft.get();
        // The ratio is computed once and used for both the printed figure and the zone lookup, so
        // the two always agree.
        double ratio = EncumbranceServer.carryDisplayRatio(player, heft);
        // weigh is called once per printed field; nothing changes between the two calls.
        System.out.printf(Locale.US, "Carried: %d g (main hand %d g)%n",
                heft.weigh(player).totalCarriedGrams(), heft.weigh(player).mainHandGrams());
        System.out.printf(Locale.US, "Capacity: %d g%n", EncumbranceServer.capacityGrams(player, heft));
        System.out.printf(Locale.US, "Ratio: %.3f, zone %s%n", ratio, heft.carryRules().zoneForRatio(ratio));
        System.out.println("Effects: " + player.method_6026());
        // Walks every registered attribute holder but prints only those the player has an instance
        // for, each followed by one line per modifier.
        for (class_6880.class_6883<class_1320> attribute : class_7923.field_41190.holders()) {
            class_1324 instance = player.method_5996(attribute);
            if (instance != null) {
                System.out.printf(Locale.US, "  %-42s %.4f%n", attribute.key().location(), instance.method_6194());
                for (class_1322 m : instance.method_6195()) {
                    System.out.printf(Locale.US, "      %s %s %.4f%n",
                        m.comp_2447(), m.comp_2450().name(), m.comp_2449());
                }
            }
        }
        screens(player, Path.of("screens"));
    }

    /**
     * The id goes through method_60654, so a bare path such as "iron_pickaxe" falls in the
     * minecraft namespace.
     */
    private static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id)), count);
    }

    /** Armor, a harness, tools, blocks, food, a filled shulker box and bundle. */
    static void load(class_1657 player) {
        player.setItemSlot(class_1304.field_6169, stack("iron_helmet", 1));
        player.setItemSlot(class_1304.field_6174, stack("iron_chestplate", 1));
        player.setItemSlot(class_1304.field_6166, stack("iron_boots", 1));
        // field_6172 is index 1 of the armor slot order in CarryWeightAnalytics, which the
        // breakdown keys as the legs slot.
        player.setItemSlot(class_1304.field_6172, new class_1799(HeftItems.HARNESS_LEATHER));
        player.method_31548().method_5447(0, stack("iron_pickaxe", 1));
        player.method_31548().method_5447(1, stack("cobblestone", 32));
        player.method_31548().method_5447(2, stack("iron_ingot", 16));
        player.method_31548().method_5447(3, stack("bread", 8));
        class_1799 box = stack("shulker_box", 1);
        // With the field_49622 contents set, StackWeigher prices the box as shell plus compressed
        // stone rather than flat.
        box.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(stack("stone", 16))));
        player.method_31548().method_5447(9, box);
        class_1799 bundle = stack("bundle", 1);
        // The feathers count only while the config includes bundles; otherwise the bundle weighs
        // flat.
        bundle.method_57379(class_9334.field_49650, new class_9276(List.of(stack("feather", 10))));
        player.method_31548().method_5447(10, bundle);
    }

    /** A client with the same player (as the game would sync it), its inventory and stats screens. */
    private static void screens(class_3222 serverPlayer, Path dir) throws IOException {
        class_310 mc = new class_310(427, 240);
        class_638 level = new class_638(new class_5455());
        class_746 player = new class_746(level);
        mc.field_1687 = level;
        mc.field_1724 = player;
        // Items are rebuilt by load rather than copied from the server player, so both sides hold
        // matching stacks.
        load(player);
        for (class_6880.class_6883<class_1320> attribute : class_7923.field_41190.holders()) {
            class_1324 from = serverPlayer.method_5996(attribute);
            if (from != null) {
                // Copies the server's base value and then each of its modifiers, so the client
                // shows the server's attribute values.
                player.method_5996(attribute).method_6192(from.method_6201());
                from.method_6195().forEach(player.method_5996(attribute)::method_26835);
            }
        }
        for (class_1293 effect : serverPlayer.method_6026()) {
            player.method_6092(effect);
        }
        mc.tick();

        class_490 inventory = new class_490(player);
        mc.method_1507(inventory);
        // The mouse rests on the cobblestone in the hotbar.
        int mouseX = (mc.width() - 176) / 2 + 8 + 18 + 8;
        // Integer division centres a 176 by 166 area: at 427 by 240 this gives x = 125 + 34 = 159
        // and y = 37 + 150 = 187.
        int mouseY = (mc.height() - 166) / 2 + 142 + 8;
        mc.render(mouseX, mouseY).save(dir.resolve("inventory.png"));
        // Four blocks' walk: each step sound, and the heavy one the mod adds.
        for (int i = 0; i < 16; i++) {
            player.move(0.25, 0.0);
        }
        // The inventory screen's first child is taken as the stats button; the cast fails if it is
        // not a class_4185.
        class_4185 stats = (class_4185) inventory.children().get(0);
        mc.screen().mouseClicked(stats.getX() + 1, stats.getY() + 1, 0);
        // The mouse is at 0,0 for this frame, and whatever screen is current after the click is
        // saved.
        mc.render(0, 0).save(dir.resolve("stats.png"));
        System.out.println("Saved " + dir.resolve("inventory.png").toAbsolutePath()
                + " and " + dir.resolve("stats.png").toAbsolutePath());
    }
}
