/*
 * Turns an item stack into a gram estimate by running a fixed chain of checks on its registry
 * namespace, its lowercased path and its components, where the first branch that applies returns
 * the result. Food is tried first, then every Create item, then per-namespace keyword tables that
 * return -1 to pass the item on, then armor, mod block items, tool-like names and the remaining
 * mod items. Vanilla items that reach the end get a flat fallback. Keyword tests are substring
 * matches tried in order, so an earlier word can shadow a later one. Only immutable constants are
 * shared, and the config and registries are checked for null but not otherwise read.
 */
package com.minotec.common.weight;

import com.minotec.common.config.HeftWeightConfig;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_4174;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Estimates weight in grams for mod items from their registry id and components.
 */
public final class ModdedWeightEstimator {
    /**
     * Only static members are used, so there are no instances.
     */
    private ModdedWeightEstimator() {
    }

    /**
     * Reached only by items in the minecraft namespace that are not food, not armor-like and have
     * no tool word in their path.
     */
    private static final int FALLBACK_MISC_GRAMS = 120;
    /**
     * Lower bound of the clamp at the end of estimateFoodGrams; MAX_AUTO_FOOD_GRAMS below is the
     * upper bound.
     */
    private static final int MIN_AUTO_FOOD_GRAMS = 12;
    private static final int MAX_AUTO_FOOD_GRAMS = 950;

    /**
     * Each entry maps a trailing path token to one of four canonical piece names, and several
     * synonyms share a piece. The list is re-sorted below, so its order here does not decide which
     * token is tried first.
     */
    private static final List<Map.Entry<String, String>> ARMOR_SUFFIX_TO_PIECE = List.of(
            Map.entry("chestplate", "chestplate"),
            Map.entry("leggings", "leggings"),
            Map.entry("helmet", "helmet"),
            Map.entry("boots", "boots"),
            Map.entry("greaves", "leggings"),
            Map.entry("cuisses", "leggings"),
            Map.entry("tassets", "leggings"),
            Map.entry("helm", "helmet"),
            Map.entry("chest", "chestplate"),
            Map.entry("boot", "boots"),
            Map.entry("shoes", "boots"),
            Map.entry("feet", "boots"),
            Map.entry("head", "helmet")
    );

    /**
     * Longest key first; Stream.sorted is stable on this ordered list, so keys of equal length
     * keep their listed order.
     */
    private static final Comparator<Map.Entry<String, String>> BY_SUFFIX_LENGTH =
            Comparator.comparing((Map.Entry<String, String> e) -> e.getKey().length()).reversed();

    /**
     * Built once at class load; resolveArmorPiece returns the piece of the first entry in this
     * order whose token ends the path.
     */
    private static final List<Map.Entry<String, String>> ARMOR_SUFFIX_SORTED =
            ARMOR_SUFFIX_TO_PIECE.stream().sorted(BY_SUFFIX_LENGTH).toList();

    /**
     * The stack must not be null, because it is dereferenced before any check. Example: a mod item
     * "examplemod:Bronze_Gear" that is not food, not Create, not in a known table, not armor, not
     * a block item and has no tool word ends in estimateGenericModItemGrams with path
     * "bronze_gear".
     */
    public static int estimate(class_1799 stack, HeftWeightConfig config, class_7225.class_7874 registries) {
        Objects.requireNonNull(config, "config");
        Objects.requireNonNull(registries, "registries");
        // An empty stack weighs 0 and skips the registry lookup entirely.
        if (stack.method_7960()) {
            return 0;
        }
        // The namespace chooses among the per-mod branches, and the path is what every keyword
        // rule searches.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String path = id.method_12832();
        String ns = id.method_12836();
        // Locale.ROOT keeps lowercasing independent of the user's locale, so keyword matches
        // behave the same on every system.
        String pathLower = path.toLowerCase(Locale.ROOT);

        // The food component outranks everything else, so edible items from Create, from a mod
        // with its own table, or from vanilla all use the food formula.
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food != null) {
            return estimateFoodGrams(food, pathLower, ns);
        }

        // estimateCreateGrams never returns -1, so Create armor, tools and blocks never reach the
        // later branches.
        if ("create".equals(ns)) {
            return estimateCreateGrams(pathLower);
        }

        // -1 is the "not covered" sentinel; every table returns either a positive weight or -1.
        int knownMod = tryKnownModGrams(ns, pathLower);
        if (knownMod >= 0) {
            return knownMod;
        }

        // Armor is checked before the block and tool tests, so a mod helmet whose path also holds
        // a tool word such as "hammer" is still weighed as armor.
        if (isArmorLike(stack)) {
            return estimateArmorGrams(stack, pathLower);
        }

        // Only block items outside the minecraft namespace take this branch; vanilla block items
        // continue to the tool test and then to the fallback.
        if (stack.method_7909() instanceof class_1747 && !"minecraft".equals(ns)) {
            return estimateModBlockGrams(ns, pathLower);
        }

        // This also applies to vanilla items that get this far: "diamond_pickaxe" matches
        // "pickaxe" and gets a head weight of 1100 g with a kind factor of 1.0.
        if (looksLikeModTool(pathLower)) {
            return estimateModToolGrams(pathLower);
        }

        if (!"minecraft".equals(ns)) {
            return estimateGenericModItemGrams(ns, pathLower);
        }

        return FALLBACK_MISC_GRAMS;
    }

    /**
     * Called only when the stack carries the food component, and it runs before any per-mod table.
     */
    private static int estimateFoodGrams(class_4174 food, String pathLower, String ns) {
        int nutrition = food.comp_2491();
        float saturation = food.comp_2492();
        // The component stores the saturation points themselves. Worked example: nutrition 6 and
        // saturation 7.2 give 35 + 168 + 100.8 = 303.8, which rounds to 304 g before the keyword
        // bonuses.
        int grams = Math.round(35.0f + nutrition * 28.0f + saturation * 14.0f);
        // The three keyword groups are independent ifs, so one path can collect several bonuses;
        // "pizza_plate" gets +140 for "plate" and +80 for "pizza".
        if (pathLower.contains("soup") || pathLower.contains("stew") || pathLower.contains("bowl")
                || pathLower.contains("plate") || pathLower.contains("bucket") || pathLower.contains("potage")
                || pathLower.contains("curry") || pathLower.contains("ramen")) {
            grams += 140;
        }
        if (pathLower.contains("pie") || pathLower.contains("cake") || pathLower.contains("pizza")) {
            grams += 80;
        }
        if (pathLower.contains("sandwich") || pathLower.contains("burger") || pathLower.contains("bacon")
                || pathLower.contains("noodles") || pathLower.contains("pasta") || pathLower.contains("dumpling")
                || pathLower.contains("burrito") || pathLower.contains("taco")) {
            grams += 55;
        }
        // Namespace bonuses are added after the keyword bonuses. The startsWith test covers every
        // namespace beginning with "pamhc2".
        if ("farmersdelight".equals(ns)) {
            grams += 24;
        }
        if (ns.startsWith("pamhc2") || "croptopia".equals(ns)) {
            grams += 14;
        }
        // Clamped to 12..950 g. Example: nutrition 20 and saturation 20 give 35 + 560 + 280 = 875,
        // then +140 for "stew" gives 1015, which clamps to 950.
        return class_3532.method_15340(grams, MIN_AUTO_FOOD_GRAMS, MAX_AUTO_FOOD_GRAMS);
    }

    /**
     * Per-mod overrides chosen by namespace; -1 when the mod or item is not covered.
     */
    private static int tryKnownModGrams(String ns, String pathLower) {
        // Food items from these namespaces have already returned, so only their non-food items are
        // looked up here.
        return switch (ns) {
            case "farmersdelight" -> farmersDelightGrams(pathLower);
            case "twilightforest" -> twilightForestGrams(pathLower);
            case "tconstruct" -> tinkersConstructGrams(pathLower);
            case "supplementaries" -> supplementariesGrams(pathLower);
            case "quark" -> quarkGrams(pathLower);
            case "botania" -> botaniaGrams(pathLower);
            case "bloodmagic" -> bloodMagicGrams(pathLower);
            case "ars_nouveau" -> arsNouveauGrams(pathLower);
            case "irons_spellbooks" -> ironsSpellbooksGrams(pathLower);
            case "alexsmobs" -> alexsMobsGrams(pathLower);
            case "storagedrawers" -> storageDrawersGrams(pathLower);
            // Both namespace spellings share one table.
            case "ironchest", "ironchests" -> ironChestGrams(pathLower);
            case "waystones" -> waystonesGrams(pathLower);
            case "croptopia" -> croptopiaGrams(pathLower);
            case "travelersbackpack" -> travelersBackpackGrams(pathLower);
            case "createaddition" -> createAdditionGrams(pathLower);
            case "create_new_age" -> createNewAgeGrams(pathLower);
            case "megacells", "expatternprovider", "ae2wtlib" -> aeAddonGrams(pathLower);
            case "integrateddynamics" -> integratedDynamicsGrams(pathLower);
            case "silentgear" -> silentGearGrams(pathLower);
            case "apotheosis" -> apotheosisGrams(pathLower);
            case "pipez", "laserio", "xnet", "fluxnetworks", "powah", "mekanismgenerators", "prettypipes" ->
                    logisticsModGrams(pathLower);
            // Prefix namespaces are tested only when no exact case matches, with "pamhc2" before
            // "sophisticated"; any other namespace gets -1.
            default -> ns.startsWith("pamhc2") ? pamHarvestCraftGrams(pathLower)
                    : ns.startsWith("sophisticated") ? sophisticatedBackpackGrams(pathLower) : -1;
        };
    }

    /**
     * Tests run top to bottom and the first match returns, so a path containing both "knife" and
     * "stove" gets 195.
     */
    private static int farmersDelightGrams(String path) {
        if (path.contains("knife")) {
            return 195;
        }
        if (path.contains("stove")) {
            return 3900;
        }
        if (path.contains("cooking_pot")) {
            return 3200;
        }
        if (path.contains("skillet")) {
            return 1950;
        }
        if (path.contains("cutting_board")) {
            return 720;
        }
        if (path.contains("basket") || path.contains("canvas_lunch")) {
            return 480;
        }
        if (path.contains("rope") || path.contains("safety_net")) {
            return 95;
        }
        if (path.contains("jar") || path.contains("pie_crust")) {
            return 220;
        }
        // A crate counts only when it also names one of the three vegetables; otherwise the item
        // falls through as -1.
        if (path.contains("crate") && (path.contains("carrot") || path.contains("potato") || path.contains("beetroot"))) {
            return 1100;
        }
        return -1;
    }

    /**
     * Items that match none of these words return -1 and continue to the armor, block, tool and
     * generic branches.
     */
    private static int twilightForestGrams(String path) {
        if (path.contains("charm_of_keeping") || path.contains("charm_of_life")) {
            return 165;
        }
        if (path.contains("trophy")) {
            return 1200;
        }
        if (path.contains("magic_map") || path.contains("maze_map") || path.contains("ore_map")) {
            return 75;
        }
        if (path.contains("shield") && path.contains("knight")) {
            return 2400;
        }
        if (path.contains("scepter")) {
            return 520;
        }
        if (path.contains("giant_pickaxe") || path.contains("giant_sword")) {
            return 18000;
        }
        if (path.contains("moonworm") || path.contains("torchberries")) {
            return 35;
        }
        if (path.contains("experiment_115")) {
            return 280;
        }
        return -1;
    }

    private static int tinkersConstructGrams(String path) {
        // Any pattern or cast path returns here, lighter when it also contains "blank".
        if (path.contains("pattern") || path.contains("cast")) {
            return path.contains("blank") ? 45 : 120;
        }
        if (path.contains("shard") || path.contains("round") || path.contains("repair_kit")) {
            return 140;
        }
        if (path.contains("handle") || path.contains("binding") || path.contains("tough_handle")) {
            return 95;
        }
        if (path.contains("coin")) {
            return 25;
        }
        // Slime boots and slings leave the table as -1 before the canister test, so they are
        // weighed by the later branches.
        if (path.contains("slime_boots") || path.contains("slime_sling")) {
            return -1;
        }
        if (path.contains("canister") || path.contains("tank")) {
            return 380;
        }
        return -1;
    }

    private static int supplementariesGrams(String path) {
        // The first match wins, so a path with both "sack" and "jar" gets 620.
        if (path.contains("sack") || path.contains("safe")) {
            return 620;
        }
        if (path.contains("quiver")) {
            return 380;
        }
        if (path.contains("cage") || path.contains("jar")) {
            return 520;
        }
        if (path.contains("flute") || path.contains("bamboo_spikes")) {
            return 140;
        }
        return -1;
    }

    private static int quarkGrams(String path) {
        // Checked in order: a path containing both "backpack" and "crate" gets 920.
        if (path.contains("backpack")) {
            return 920;
        }
        if (path.contains("crate")) {
            return 1050;
        }
        if (path.contains("totem")) {
            return 280;
        }
        if (path.contains("trowel") || path.contains("abacus")) {
            return 160;
        }
        return -1;
    }

    private static int botaniaGrams(String path) {
        if (path.contains("petal")) {
            return 18;
        }
        // Rune paths that also mention armor are excluded here, so rune armor can reach the armor
        // branch.
        if (path.contains("rune") && !path.contains("armor")) {
            return 48;
        }
        if (path.contains("mana_pearl") || path.contains("mana_diamond")) {
            return 220;
        }
        if (path.contains("livingwood") && path.contains("twig")) {
            return 55;
        }
        // && binds tighter than ||, so "wand" or "scepter" alone is enough, while "rod" needs
        // "divining" as well.
        if (path.contains("wand") || path.contains("scepter") || path.contains("rod") && path.contains("divining")) {
            return 340;
        }
        if (path.contains("spark") || path.contains("corporea")) {
            return 180;
        }
        return -1;
    }

    private static int bloodMagicGrams(String path) {
        // Altar and ritual items come first and take the largest value in this table.
        if (path.contains("altar") || path.contains("ritual")) {
            return 4200;
        }
        if (path.contains("dagger") || path.contains("sacrificial")) {
            return 240;
        }
        if (path.contains("slate") || path.contains("orb")) {
            return 180;
        }
        // A crystal counts only when the path also names a cluster.
        if (path.contains("crystal") && path.contains("cluster")) {
            return 320;
        }
        return -1;
    }

    private static int arsNouveauGrams(String path) {
        if (path.contains("spellbook") || path.contains("spell_book")) {
            return 480;
        }
        // && binds tighter than ||, so any wand or staff qualifies, while a sword qualifies only
        // with "enchanter".
        if (path.contains("wand") || path.contains("staff") || path.contains("sword") && path.contains("enchanter")) {
            return 420;
        }
        // A jar counts only when the path also names a potion.
        if (path.contains("jar") && path.contains("potion")) {
            return 260;
        }
        if (path.contains("glyph")) {
            return 55;
        }
        return -1;
    }

    private static int ironsSpellbooksGrams(String path) {
        // Spell books are tested first, so a path naming both a spell book and a scroll gets 520.
        if (path.contains("spell_book") || path.contains("spellbook")) {
            return 520;
        }
        if (path.contains("ink") || path.contains("scroll")) {
            return 85;
        }
        // A cinder item counts only when the path also contains "plate".
        if (path.contains("cinder") && path.contains("plate")) {
            return 1800;
        }
        return -1;
    }

    private static int alexsMobsGrams(String path) {
        // Checked in order: hats first, then shields and banners, then the book words.
        if (path.contains("fedora") || path.contains("sombrero")) {
            return 160;
        }
        if (path.contains("shield") || path.contains("banner")) {
            return 480;
        }
        if (path.contains("taboo") || path.contains("encyclopedia")) {
            return 620;
        }
        return -1;
    }

    private static int storageDrawersGrams(String path) {
        // Items matching none of these, including the drawers themselves unless they contain a
        // listed word, return -1 and are weighed later as blocks or generic items.
        if (path.contains("controller")) {
            return 1400;
        }
        if (path.contains("trim") || path.contains("framing")) {
            return 220;
        }
        if (path.contains("upgrade")) {
            return 95;
        }
        return -1;
    }

    private static int ironChestGrams(String path) {
        // A chest counts only together with one of the four metal words.
        if (path.contains("chest") && (path.contains("iron") || path.contains("gold") || path.contains("diamond")
                || path.contains("copper"))) {
            return 2600;
        }
        return -1;
    }

    private static int waystonesGrams(String path) {
        // Stones are tested before scrolls, so a path containing both gets 2400.
        if (path.contains("waystone") || path.contains("warp_stone") || path.contains("portstone")) {
            return 2400;
        }
        if (path.contains("scroll")) {
            return 45;
        }
        return -1;
    }

    private static int croptopiaGrams(String path) {
        // Seeds are tested before saplings; all other Croptopia non-food items fall through.
        if (path.contains("seed")) {
            return 42;
        }
        if (path.contains("sapling")) {
            return 120;
        }
        return -1;
    }

    private static int travelersBackpackGrams(String path) {
        // One weight for every backpack variant in this namespace.
        if (path.contains("backpack")) {
            return 1050;
        }
        return -1;
    }

    private static int createAdditionGrams(String path) {
        // The machine words come first, so a path with both "alternator" and "connector" gets
        // 8200.
        if (path.contains("electric_motor") || path.contains("alternator") || path.contains("rolling_mill")) {
            return 8200;
        }
        if (path.contains("connector") || path.contains("large_connector")) {
            return 210;
        }
        if (path.contains("copper_spool") || path.contains("spool")) {
            return 380;
        }
        // A rod counts only when the path also names iron.
        if (path.contains("rod") && path.contains("iron")) {
            return 290;
        }
        return -1;
    }

    private static int createNewAgeGrams(String path) {
        // && binds tighter than ||, so any reactor or turbine matches, while a vent needs "heat"
        // as well.
        if (path.contains("reactor") || path.contains("turbine") || path.contains("heat") && path.contains("vent")) {
            return 12000;
        }
        // Motors and generators are checked after the 12000 g group, so a "turbine_generator" path
        // gets 12000.
        if (path.contains("motor") || path.contains("generator")) {
            return 7500;
        }
        if (path.contains("cable") || path.contains("coil")) {
            return 260;
        }
        return -1;
    }

    /** AE2 addon family: cells, disks, terminals and portables. */
    private static int aeAddonGrams(String path) {
        if (path.contains("cell") || path.contains("disk")) {
            return 180;
        }
        if (path.contains("terminal") || path.contains("portable")) {
            return 420;
        }
        return -1;
    }

    private static int logisticsModGrams(String path) {
        // One table is shared by seven namespaces; conduit-type parts are tested before nodes and
        // plugs.
        if (path.contains("cable") || path.contains("duct") || path.contains("pipe") || path.contains("conduit")) {
            return 85;
        }
        if (path.contains("node") || path.contains("connector") || path.contains("plug")) {
            return 210;
        }
        // A chest counts only when the path also names flux.
        if (path.contains("chest") && path.contains("flux")) {
            return 1800;
        }
        return -1;
    }

    private static int pamHarvestCraftGrams(String path) {
        // Seeds first: "_seed" must end the path, while "seeditem" and "_seeds" may appear
        // anywhere.
        if (path.contains("seeditem") || path.endsWith("_seed") || path.contains("_seeds")) {
            return 38;
        }
        // Crop paths that also contain "block" are excluded here and fall through to the later
        // checks.
        if (path.contains("crop") && !path.contains("block")) {
            return 95;
        }
        if (path.contains("fruit_log") || path.contains("sapling")) {
            return 130;
        }
        if (path.contains("bakeware") || path.contains("mixingbowl") || path.contains("roller")
                || path.contains("saucepan")) {
            return 680;
        }
        return -1;
    }

    private static int sophisticatedBackpackGrams(String path) {
        if (path.contains("backpack")) {
            // Netherite is tested before diamond, so a path naming both gets 1450; any other
            // backpack gets 980.
            return path.contains("netherite") ? 1450 : path.contains("diamond") ? 1200 : 980;
        }
        if (path.contains("upgrade") || path.contains("stack_upgrade")) {
            return 110;
        }
        if (path.contains("shulker_box")) {
            return 620;
        }
        return -1;
    }

    private static int integratedDynamicsGrams(String path) {
        // "part" is a plain substring, so any path containing it that is not a variable, writer,
        // reader or display gets 95.
        if (path.contains("variable")) {
            return 65;
        }
        if (path.contains("writer") || path.contains("reader") || path.contains("display")) {
            return 340;
        }
        if (path.contains("cable") || path.contains("part")) {
            return 95;
        }
        return -1;
    }

    private static int silentGearGrams(String path) {
        if (path.contains("blueprint")) {
            return 38;
        }
        if (path.contains("template") || path.contains("mold")) {
            return 95;
        }
        // A hammer counts only when "head" is absent, so a hammer head falls through as -1.
        if (path.contains("hammer") && !path.contains("head")) {
            return 2900;
        }
        return -1;
    }

    private static int apotheosisGrams(String path) {
        if (path.contains("gem") || path.contains("sigil")) {
            return 120;
        }
        // A book counts only when it also names a weapon or armor.
        if (path.contains("book") && (path.contains("weapon") || path.contains("armor"))) {
            return 480;
        }
        return -1;
    }

    /**
     * Create items: large kinetic machines are heaviest, shafts and cogs are light parts,
     * anything else scales with the id length.
     */
    private static int estimateCreateGrams(String pathLower) {
        // Order matters where one word contains another: "large_cogwheel" is tested before
        // "cogwheel", and "large_water_wheel" already matches "water_wheel".
        if (pathLower.contains("crushing_wheel")) {
            return 28000;
        }
        if (pathLower.contains("steam_engine") || pathLower.contains("creative_motor")) {
            return 14000;
        }
        if (pathLower.contains("mechanical_press") || pathLower.contains("deployer")
                || pathLower.contains("blaze_burner") || pathLower.contains("mechanical_arm")
                || pathLower.contains("millstone") || pathLower.contains("encased_fan")
                || pathLower.contains("weighted_ejector") || pathLower.contains("cart_assembler")
                || pathLower.contains("hose_pulley") || pathLower.contains("rope_pulley")
                || pathLower.contains("elevator_pulley") || pathLower.contains("gantry")
                || pathLower.contains("clockwork_bearing") || pathLower.contains("mechanical_drill")
                || pathLower.contains("mechanical_saw") || pathLower.contains("mechanical_harvester")
                || pathLower.contains("mechanical_plough") || pathLower.contains("mechanical_roller")) {
            return 9000;
        }
        if (pathLower.contains("flywheel") || pathLower.contains("water_wheel")
                || pathLower.contains("large_water_wheel") || pathLower.contains("chute")
                || pathLower.contains("tunnel") || pathLower.contains("funnel")
                || pathLower.contains("basin") || pathLower.contains("depot")) {
            return 5500;
        }
        if (pathLower.contains("large_cogwheel")) {
            return 520;
        }
        if (pathLower.contains("cogwheel")) {
            return 300;
        }
        if (pathLower.contains("shaft") || pathLower.contains("belt") || pathLower.contains("chain_drive")) {
            return 140;
        }
        if (pathLower.contains("andesite_alloy") || pathLower.contains("wrench") || pathLower.contains("goggles")) {
            return 160;
        }
        // Within this group, casing, machine and motor paths weigh 3200 and all others 380, so
        // "brass_casing" gets 3200 and "brass_ingot" gets 380.
        if (pathLower.contains("copper") || pathLower.contains("brass") || pathLower.contains("zinc")
                || pathLower.contains("electron_tube") || pathLower.contains("precision_mechanism")) {
            if (pathLower.contains("casing") || pathLower.contains("machine") || pathLower.contains("motor")) {
                return 3200;
            }
            return 380;
        }
        // Fallback by path length, capped at 7500. Example: "andesite_casing" has 15 characters,
        // giving 520 + 570 = 1090. Lengths of 184 or more reach the cap.
        return Math.min(7500, 520 + pathLower.length() * 38);
    }

    static boolean isArmorLike(class_1799 stack) {
        class_10192 eq = stack.method_57824(class_9334.field_54196);
        if (eq != null) {
            // When the component is present, its slot check alone decides (a humanoid armor slot or
            // an animal's body slot); the tags below are read only for stacks without it.
            class_1304.class_1305 type = eq.comp_3174().method_5925();
            return type == class_1304.class_1305.field_6178 || type == class_1304.class_1305.field_48825;
        }
        // Without the equipment component, membership in any of the four item tags also used by
        // resolveArmorPiece is enough.
        return stack.method_31573(class_3489.field_48297) || stack.method_31573(class_3489.field_48296)
                || stack.method_31573(class_3489.field_48295) || stack.method_31573(class_3489.field_48294);
    }

    /**
     * Result is a full-set material total times the share of the resolved piece. Example:
     * "steel_chestplate" resolves to chestplate (0.38) and steel (16000); it contains "plate", so
     * 16000 × 1.12 = 17920, and 17920 × 0.38 = 6809.6 rounds to 6810.
     */
    private static int estimateArmorGrams(class_1799 stack, String pathLower) {
        String piece = resolveArmorPiece(pathLower, stack);
        float ratio = armorSlotRatio(piece);
        int total = armorMaterialTotalGrams(pathLower);

        // A substring test, so every path containing "chestplate" also gets this 1.12 factor.
        if (pathLower.contains("plate") || pathLower.contains("heavy") || pathLower.contains("fortress")) {
            total = (int) (total * 1.12f);
        }
        // Horse armor skips the slot ratio and the minimum of 1 and truncates instead of rounding.
        // Example: "iron_horse_armor" ends in no token, so without a matching tag the piece is
        // chestplate and 15000 × 0.45 gives 6750.
        if (pathLower.contains("horse_armor")) {
            return switch (piece) {
                case "helmet" -> (int) (total * 0.35f);
                case "chestplate" -> (int) (total * 0.45f);
                default -> (int) (total * 0.35f);
            };
        }
        // Rounded to the nearest gram and never below 1.
        return Math.max(1, Math.round(total * ratio));
    }

    /**
     * A trailing name token decides first, then the four tags in the order helmet, chestplate,
     * leggings, boots, and chestplate is the default.
     */
    private static String resolveArmorPiece(String pathLower, class_1799 stack) {
        for (Map.Entry<String, String> e : ARMOR_SUFFIX_SORTED) {
            if (pathEndsWithArmorToken(pathLower, e.getKey())) {
                return e.getValue();
            }
        }
        if (stack.method_31573(class_3489.field_48297)) {
            return "helmet";
        }
        if (stack.method_31573(class_3489.field_48296)) {
            return "chestplate";
        }
        if (stack.method_31573(class_3489.field_48295)) {
            return "leggings";
        }
        if (stack.method_31573(class_3489.field_48294)) {
            return "boots";
        }
        return "chestplate";
    }

    /** True when {@code path} ends with the token preceded by {@code _} or the path is the token alone. */
    private static boolean pathEndsWithArmorToken(String path, String token) {
        // Only whole trailing tokens count: "iron_helm" matches "helm" after '_', while "overhelm"
        // ends in "helm" after 'r' and does not.
        if (path.length() < token.length()) {
            return false;
        }
        if (!path.endsWith(token)) {
            return false;
        }
        int start = path.length() - token.length();
        return start == 0 || path.charAt(start - 1) == '_';
    }

    private static float armorSlotRatio(String piece) {
        // The four piece shares add up to 1.0, so a full set of one material sums to about the
        // material total.
        return switch (piece) {
            case "helmet" -> 0.18f;
            case "chestplate" -> 0.38f;
            case "leggings" -> 0.32f;
            case "boots" -> 0.12f;
            default -> 0.25f;
        };
    }

    /** Rough full-set total grams guessed from material words in the item id. */
    private static int armorMaterialTotalGrams(String pathLower) {
        // The first group that matches wins, so order sets the result: "dark_steel" hits the 20000
        // group before the steel group, and "rose_gold" is caught by "gold". Matches are
        // substrings, so "chainmail" already contains "chain".
        if (containsAny(pathLower, "netherite", "draconic", "chaotic", "awakened", "supremium", "insanium",
                "crystal_matrix", "ultimate", "infinity", "neutron")) {
            return 26000;
        }
        if (containsAny(pathLower, "diamond", "manyullyn", "enderium", "stellar", "crystalline")) {
            return 19000;
        }
        if (containsAny(pathLower, "obsidian", "dark_steel", "end_steel", "void", "shadowsteel")) {
            return 20000;
        }
        if (containsAny(pathLower, "gold", "golden", "electrum", "rose_gold")) {
            return 22000;
        }
        if (containsAny(pathLower, "alfsteel", "terrasteel", "manasteel", "elementium", "manaweave")) {
            return 17000;
        }
        if (containsAny(pathLower, "copper", "ironwood", "steeleaf", "knightmetal", "knightslime",
                "pig_iron")) {
            return 13000;
        }
        if (containsAny(pathLower, "steel", "invar", "constantan", "osmium", "refined_obsidian",
                "bronze", "brass")) {
            return 16000;
        }
        if (containsAny(pathLower, "iron", "nickel", "silver", "lead", "tin", "zinc", "aluminum",
                "aluminium")) {
            return 15000;
        }
        if (containsAny(pathLower, "chain", "chainmail")) {
            return 9000;
        }
        if (containsAny(pathLower, "leather", "hide", "fur", "cloth", "fabric", "silk", "wool",
                "padded", "studded", "traveler", "rogue", "thief")) {
            return 4200;
        }
        // These names are tested after the metal and leather groups, so any path that also
        // contains an earlier material word gets that earlier total instead.
        if (containsAny(pathLower, "fiery", "knight_phantom", "hydra", "alpha_yeti")) {
            return 21000;
        }
        if (containsAny(pathLower, "turtle", "shell", "naga", "yeti", "phantom")) {
            return 3000;
        }
        if (containsAny(pathLower, "bone", "scale", "reptile", "snakeskin")) {
            return 8500;
        }
        return 13000;
    }

    /**
     * Returns at the first needle found; with no needles it returns false.
     */
    private static boolean containsAny(String hay, String... needles) {
        for (String needle : needles) {
            if (hay.contains(needle)) {
                return true;
            }
        }
        return false;
    }

    private static int estimateModBlockGrams(String ns, String pathLower) {
        // Length term is capped at 5200 (paths of 186 or more characters), then scaled by the
        // namespace factor. Example: "mekanism:steel_casing" has a 12-character path, giving 380 +
        // 336 = 716, and 716 × 1.45 = 1038.2, which rounds to 1038.
        int base = 380 + Math.min(5200, pathLower.length() * 28);
        double mul = heavyTechNamespaceMultiplier(ns);
        return (int) Math.min(18_000, Math.round(base * mul));
    }

    /** Per-namespace mass multiplier: tech mods heavier, magic mods slightly heavier, food mods lighter. */
    private static double heavyTechNamespaceMultiplier(String ns) {
        // Exact namespaces take priority; the substring rule in the default branch covers other
        // namespaces containing these words, so "mekanismtools" gets 1.35 while "mekanism" itself
        // gets 1.45.
        return switch (ns) {
            case "mekanism", "mekanismgenerators", "thermal", "thermal_extra", "immersiveengineering",
                    "industrialforegoing", "refinedstorage", "computercraft", "powah", "ae2",
                    "appliedenergistics2", "enderio", "modern_industrialization", "techreborn",
                    "ic2", "actuallyadditions", "xnet", "rftoolsbase", "rftoolsbuilder", "rftoolsutility",
                    "integrateddynamics", "pneumaticcraft", "laserio", "pipez", "fluxnetworks",
                    "createaddition", "create_new_age", "megacells", "expatternprovider", "ae2wtlib",
                    "prettypipes", "bigreactors", "biggerreactors" -> 1.45;
            case "botania", "ars_nouveau", "bloodmagic", "occultism", "malum", "forbidden_arcanus",
                    "irons_spellbooks" -> 1.12;
            case "farmersdelight", "croptopia", "pamhc2foodcore", "pamhc2foodextended" -> 0.92;
            case "twilightforest" -> 1.1;
            default -> {
                if (ns.contains("thermal") || ns.contains("mekanism") || ns.contains("industrial")) {
                    yield 1.35;
                }
                yield 1.0;
            }
        };
    }

    private static boolean looksLikeModTool(String pathLower) {
        // && binds tighter than ||, so the pickaxe exclusion applies only to the "axe" term. All
        // terms are substrings, so for example "hoe" also matches inside longer words.
        return pathLower.contains("pickaxe") || pathLower.contains("shovel") || pathLower.contains("hoe")
                || pathLower.contains("sword") || pathLower.contains("hammer") || pathLower.contains("excavator")
                || pathLower.contains("paxel") || pathLower.contains("drill")
                || pathLower.contains("axe") && !pathLower.contains("pickaxe");
    }

    /**
     * Tool mass from the head material, heavier for hammers, excavators and paxels.
     */
    private static int estimateModToolGrams(String pathLower) {
        int head = toolMaterialHeadGrams(pathLower);
        // The factors multiply: "diamond_hammer" gives 1100 × 1.35 = 1485, and "netherite_paxel"
        // gives 1400 × 1.25 = 1750.
        double kind = pathLower.contains("hammer") || pathLower.contains("excavator") ? 1.35 : 1.0;
        if (pathLower.contains("paxel")) {
            kind *= 1.25;
        }
        return (int) Math.min(6_000, Math.round(head * kind));
    }

    private static int toolMaterialHeadGrams(String pathLower) {
        // The first matching group sets the head weight, with the strongest materials tested
        // first; a path with no known material gets 780.
        if (containsAny(pathLower, "netherite", "draconic", "chaotic")) {
            return 1400;
        }
        if (containsAny(pathLower, "diamond", "manyullyn", "enderium", "cobalt", "ardite", "signalum",
                "lumium")) {
            return 1100;
        }
        if (containsAny(pathLower, "gold", "golden", "electrum")) {
            return 950;
        }
        if (containsAny(pathLower, "iron", "steel", "invar", "bronze", "copper", "tin", "lead",
                "silver")) {
            return 850;
        }
        if (containsAny(pathLower, "stone", "flint", "andesite", "blackstone", "deepslate")) {
            return 700;
        }
        if (containsAny(pathLower, "wood", "wooden", "bamboo")) {
            return 420;
        }
        return 780;
    }

    private static int estimateGenericModItemGrams(String ns, String pathLower) {
        // The remainder lies between -219 and 219 before Math.abs, so the start value is 95 to 314
        // and is the same for the same id on every run.
        int base = 95 + Math.abs(idHash(ns, pathLower) % 220);
        if (pathLower.contains("ingot") || pathLower.contains("gem") || pathLower.contains("crystal")) {
            base += 80;
        }
        // The caps come before the additions below, so for example a "tiny_gear" can exceed 85
        // once the gear bonus is added.
        if (pathLower.contains("nugget")) {
            base = Math.min(base, 48);
        }
        if (pathLower.contains("dust") || pathLower.contains("powder") || pathLower.contains("tiny")) {
            base = Math.min(base, 85);
        }
        if (pathLower.contains("cable") || pathLower.contains("wire") || pathLower.contains("conduit")) {
            // Adds 15 but never exceeds 130 at this step.
            base = Math.min(base + 15, 130);
        }
        if (pathLower.contains("plate") || pathLower.contains("sheet")) {
            if (!pathLower.contains("chestplate")) {
                base += 95;
            }
        }
        if (pathLower.contains("rod") || pathLower.contains("stick") || pathLower.contains("bolt")) {
            base += 40;
        }
        if (pathLower.contains("gear") || pathLower.contains("cog")) {
            base += 120;
        }
        // The namespace factor is applied last, then the result is capped at 4000.
        return (int) Math.min(4_000, Math.round(base * heavyTechNamespaceMultiplier(ns)));
    }

    private static int idHash(String ns, String path) {
        // String.hashCode is fully specified, so the same namespaced id always yields the same
        // hash.
        return (ns + ":" + path).hashCode();
    }
}
