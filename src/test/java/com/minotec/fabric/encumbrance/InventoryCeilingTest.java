/*
 * Checks three ways of gaining items through the player's own menu and the world: quick-moving
 * stone out of the crafting grid, taking a crafting result and picking up a dropped stack. Each is
 * refused when the stone load puts the player at the 66 kg ceiling and goes through once stone is
 * removed. Game.carryStone fills inventory slots from 9 on, so each test changes slot 9 to drop
 * below the ceiling.
 */
package com.minotec.fabric.encumbrance;

import static com.minotec.testing.Game.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The overload ceiling is 60 kg x 1.1 = 66 kg; stone weighs 1.1 kg. */
@ExtendWith(InLoader.Server.class)
class InventoryCeilingTest {

    @Test
    void quickMovingIntoTheInventoryIsRefusedAtTheCeiling() {
        class_3222 player = Game.join();
        class_1723 menu = player.field_7498;
        // 55 stones weigh 60.5 kg; moving the 5 grid stones into the inventory would make 60
        // stones, exactly 66 kg.
        Game.carryStone(player, 55);
        menu.method_29281().method_5447(0, stack("stone", 5));
        // Menu slot 1 shows the crafting container's slot 0, as the emptied grid after the second
        // click bears out; the first move is refused and all 5 stones stay.
        menu.clicked(1, 0, class_1713.QUICK_MOVE, player);
        assertEquals(5, menu.method_29281().method_5438(0).method_7947());

        // Slot 9 drops to 54 stones, so the same move now ends at 59 x 1.1 = 64.9 kg, under the
        // ceiling.
        player.method_31548().method_5438(9).method_7934(1);
        menu.clicked(1, 0, class_1713.QUICK_MOVE, player);
        assertTrue(menu.method_29281().method_5438(0).method_7960());
    }

    @Test
    void takingACraftingResultIsRefusedAtTheCeiling() {
        class_3222 player = Game.join();
        class_1723 menu = player.field_7498;
        // 60 stones fit in slot 9 alone and put the player exactly at the 66 kg ceiling.
        Game.carryStone(player, 60);
        menu.method_7611(0).set(stack("iron_block", 1));
        menu.clicked(0, 0, class_1713.PICKUP, player);
        assertTrue(menu.getCarried().method_7960());
        assertFalse(menu.method_7611(0).method_7677().method_7960());

        // Emptying slot 9 removes every stone the player carries, so the same click now puts the
        // block on the cursor.
        player.method_31548().method_5447(9, class_1799.field_8037);
        menu.clicked(0, 0, class_1713.PICKUP, player);
        assertEquals("1 minecraft:iron_block", menu.getCarried().toString());
    }

    @Test
    void groundPickupIsRefusedWithTheOverfullMessageAtTheCeiling() {
        class_3222 player = Game.join();
        Game.carryStone(player, 60);
        // A single stone dropped at the origin of the player's level, given one server tick to be
        // picked up.
        class_1542 item = new class_1542(player.method_37908(), 0, 0, 0, stack("stone", 1));
        player.method_37908().addFreshEntity(item);
        Game.tick(player, 1);
        assertFalse(item.isRemoved());
        assertEquals(List.of("You can't carry any more."), player.messages());

        // Over capacity the player also got Nausea, which lowers capacity by 4.8 kg.
        player.method_31548().method_5438(9).method_7934(10);
        // Capacity is now 66 - 4.8 = 61.2 kg and slot 9 holds 50 stones, 55 kg, so the extra 1.1
        // kg fits; taking only one stone would leave 59 stones, 64.9 kg, still over.
        Game.tick(player, 1);
        assertTrue(item.isRemoved());
        // The picked-up stone joins slot 9: 60 - 10 + 1 = 51.
        assertEquals(51, player.method_31548().method_5438(9).method_7947());
    }
}
