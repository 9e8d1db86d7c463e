/*
 * Runs the client against a 427×240 screen and checks what it caches and draws from the local
 * player's load. Each tick refreshes `HeftClientCarry`, which holds the load ratio, the
 * per-category breakdown and whether a bow-like item is being drawn; the inventory overlay, stats
 * screen, crosshair, hunger bar and footstep sounds all read that cached state. Tests must
 * therefore tick after changing the inventory or the item in use, before they render or move.
 */
package com.minotec.fabric.client;

import static com.minotec.testing.Game.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.minotec.common.weight.WeightFormat;
import com.minotec.testing.Game;
import com.minotec.testing.InLoader;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_490;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Client jobs; stone weighs 1.1 kg and capacity is 60 kg, so 30 stones are a ratio of 0.55. */
@ExtendWith(InLoader.Client.class)
class HeftClientTest {
    /**
     * Opaque white, the crosshair's colour when it is not swaying.
     */
    private static final int WHITE = 0xFFFFFFFF;

    @Test
    void eachClientTickCachesRatioBreakdownAndBowDrawing() {
        class_310 mc = Game.client();
        // 30 × 1100 g = 33000 g; 33000 / 60000 = 0.55.
        Game.carryStone(mc.field_1724, 30);
        mc.tick();
        assertEquals(0.55, HeftClientCarry.ratio(), 1e-9);
        assertEquals(33_000, HeftClientCarry.breakdown().totalGrams());
        // All of the load is stone, so the blocks category holds the whole total.
        assertEquals(33_000, HeftClientCarry.breakdown().categoryBlocks());
        assertFalse(HeftClientCarry.usingBowLike());
        // The cached flag stays false until the next tick, which is why it is read only after
        // `mc.tick()`.
        mc.field_1724.startUsingItem(stack("bow", 1));
        mc.tick();
        assertTrue(HeftClientCarry.usingBowLike());
    }

    @Test
    void inventoryShowsAZoneColouredChargeBarAndTheHoveredStacksWeight() {
        class_310 mc = Game.client();
        Game.carryStone(mc.field_1724, 30);
        mc.tick();
        mc.method_1507(new class_490(mc.field_1724));
        // The 176×166 inventory panel is centred: left = (427 − 176) / 2 = 125 and top = (240 −
        // 166) / 2 = 37.
        int left = (427 - 176) / 2;
        int top = (240 - 166) / 2;
        // The bar sits 8 px below the panel: 37 + 166 + 8 = 211.
        int barY = top + 166 + 4 + 4;
        // Rendering with the mouse at (0, 0) hovers no slot, so no tooltip is drawn.
        class_332 away = mc.render(0, 0);
        // 0.55 is NORMAL: 88 of 160 pixels filled in 0xFFFF66, the rest dark.
        assertEquals(0xFFFFFF66, away.pixel(left + 8, barY));
        // 0.55 × 160 = 88 filled pixels, x offsets 0 to 87, so offset 87 is the last one filled.
        assertEquals(0xFFFFFF66, away.pixel(left + 8 + 87, barY));
        assertEquals(0xFF202020, away.pixel(left + 8 + 89, barY));

        // The stones lie in the first main inventory slot, at (8, 84) in the panel.
        class_332 hovered = mc.render(left + 8 + 4, top + 84 + 4);
        // The hovered label uses the same formatter as the rest of the mod, so the assertion
        // follows any change to its format.
        String label = WeightFormat.formatGrams(33_000);
        assertTrue(hovered.texts().contains(label));
        assertFalse(away.texts().contains(label));
        // The box edge is the slot's x plus the label's pixel width plus 1; the pixel 2 px above
        // the slot must differ once the box is drawn there.
        int boxRight = left + 8 + mc.field_1772.method_1727(label) + 1;
        assertNotEquals(away.pixel(boxRight, top + 84 - 2), hovered.pixel(boxRight, top + 84 - 2));
    }

    @Test
    void statsButtonOpensTheStatsScreenWithItsLinesAndBackButton() {
        class_310 mc = Game.client();
        Game.carryStone(mc.field_1724, 30);
        mc.tick();
        class_490 inventory = new class_490(mc.field_1724);
        mc.method_1507(inventory);
        // The Stats button is the screen's first child, so adding a widget earlier would change
        // which one is cast here.
        class_4185 stats = (class_4185) inventory.children().get(0);
        assertEquals("Stats", stats.getMessage().getString());
        // Expected at x = 125 + 58 = 183, y = 37 + 166 + 15 = 218, 60 wide and 14 high.
        assertEquals(List.of((427 - 176) / 2 + 58, (240 - 166) / 2 + 166 + 15, 60, 14),
                List.of(stats.getX(), stats.getY(), stats.getWidth(), stats.getHeight()));
        // Clicking 1 px inside the corner must consume the click and open the stats screen.
        assertTrue(inventory.mouseClicked(stats.getX() + 1, stats.getY() + 1, 0));
        HeftStatsScreen screen = assertInstanceOf(HeftStatsScreen.class, mc.screen());

        class_332 frame = mc.render(0, 0);
        // The panel frame at (33 - 2, 12 - 2) stays undimmed by the screen background.
        assertEquals(0xFFA8A8A8, frame.pixel(31, 10));
        List<String> lines = frame.texts();
        assertTrue(lines.containsAll(List.of("Heft Stats", "Load zone: Normal", "Carrying 33.00 kg of 60.00 kg (55%)",
                "Blocks: 33.00 kg", "Effective capacity: 60.00 kg")), lines.toString());
        // Scrolling down by 100 at the centre column moves the list so the endurance line shows
        // and the header lines leave the view.
        assertTrue(screen.method_25401(213, 100, 0, -100));
        List<String> scrolled = mc.render(0, 0).texts();
        assertTrue(scrolled.contains("Endurance: total 0.0000"), scrolled.toString());
        assertFalse(scrolled.contains("Load zone: Normal"));

        // Passing null to the tick empties the cached breakdown, and the screen then shows its
        // empty-state line.
        HeftClientCarry.tick(null);
        assertTrue(mc.render(0, 0).texts().contains("No weight breakdown yet."));
        // (213, 220) is on the back button, which returns to the very inventory instance that
        // opened the stats screen.
        assertTrue(screen.mouseClicked(213, 240 - 20, 0));
        assertSame(inventory, mc.screen());
    }

    @Test
    void crosshairSwaysWhileDrawingABowUnderHeavyLoadAndHungerFlickersNearFull() {
        class_310 mc = Game.client();
        class_746 player = mc.field_1724;
        // 58 × 1100 g = 63800 g, a ratio of about 1.063.
        Game.carryStone(player, 58);
        mc.tick();
        int cx = 427 / 2;
        int cy = 240 / 2;
        // Without a bow drawn, the crosshair's arm 4 px left of centre stays white even under
        // heavy load.
        assertEquals(WHITE, mc.render(0, 0).pixel(cx - 4, cy));
        player.startUsingItem(stack("bow", 1));
        mc.tick();
        assertNotEquals(WHITE, mc.render(0, 0).pixel(cx - 4, cy));

        // The food row ends at x = width / 2 + 91 and y = height - 30.
        int foodX = cx + 91 - 4;
        int foodY = 240 - 30 - 4;
        // Reading the food pixel after slot 9 is emptied gives the baseline colour that the
        // 52-stone frame is compared against.
        player.method_31548().method_5447(9, class_1799.field_8037);
        mc.tick();
        int calm = mc.render(0, 0).pixel(foodX, foodY);
        Game.carryStone(player, 52);
        mc.tick();
        int flicker = mc.render(0, 0).pixel(foodX, foodY);
        // Flicker shows as a pixel with more red and less green than the baseline; the hex colours
        // are printed on failure.
        assertTrue((flicker >> 16 & 0xFF) > (calm >> 16 & 0xFF) && (flicker >> 8 & 0xFF) < (calm >> 8 & 0xFF),
                Integer.toHexString(calm) + " " + Integer.toHexString(flicker));
    }

    @Test
    void theLocalPlayerAddsAHeavyStepFromRatioPointFiftyFive() {
        class_310 mc = Game.client();
        class_638 level = (class_638) mc.field_1687;
        // 29 × 1100 g = 31900 g, a ratio of about 0.532, just under the 0.55 threshold, so only
        // the normal grass step plays.
        Game.carryStone(mc.field_1724, 29);
        mc.tick();
        mc.field_1724.move(1.5, 0);
        assertEquals(List.of("minecraft:block.grass.step volume 0.150 pitch 1.000"), level.playedSounds());

        // 45 stones alone already give 49500 g, a ratio of 0.825, above the threshold.
        Game.carryStone(mc.field_1724, 45);
        mc.tick();
        mc.field_1724.move(1.5, 0);
        // Only the third recorded sound is checked; its volume and pitch come from the heavy-step
        // curve.
        assertEquals("minecraft:block.stone.step volume 0.021 pitch 0.847", level.playedSounds().get(2));
    }

    @Test
    void translationsResolveAndMissingKeysFallBack() {
        // `get` returns the translation when the key exists and ignores the fallback.
        assertEquals("Stats", HeftI18n.get("heft.stats.open", "fallback"));
        // When the key is missing, `format` applies the arguments to the fallback pattern instead.
        assertEquals("fallback 3", HeftI18n.format("heft.no_such_key", "fallback %s", 3));
        assertEquals("Armor: 3", HeftI18n.format("heft.inv.armor_line", "fallback %s", 3));
        assertEquals("Fallback", HeftI18n.component("heft.no_such_key", "Fallback").getString());
        assertEquals("Heft Stats", HeftI18n.component("heft.stats.title", "x").getString());
        assertEquals("Carry Capacity Bonus", class_2561.method_43471("attribute.name.heft.carry_capacity_bonus").getString());
    }
}
