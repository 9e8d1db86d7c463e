/*
 * Builds the server-side weight, carry, progression and gameplay settings from a JSON file named
 * heft.json in a config directory. loadServerConfig creates the directory, writes a full default
 * file when none exists, and otherwise parses the root object and fills each section through small
 * typed readers that fall back to a default when a key is absent. Nested sections gameplay and
 * progression are read only when present as objects, otherwise their vanilla defaults are used
 * whole. Keys the loader never asks for, such as the written _comment, are ignored. Malformed JSON
 * or values of the wrong type surface as exceptions from the Gson getters rather than being
 * corrected.
 */
package com.minotec.fabric.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minotec.common.config.HeftCarryRules;
import com.minotec.common.config.HeftGameplayConfig;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.util.ResourceLocations;
import com.minotec.common.weight.ItemWeightCategory;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * Fabric-only file config stored as {@code heft.json} in the given config directory.
 */
public final class HeftFabricConfigLoader {
   /**
    * Single file name resolved against the directory passed to loadServerConfig; both the
    * existence check and writeDefaults use it.
    */
   private static final String FILE = "heft.json";

   /**
    * Only static methods are used, so no instances are created.
    */
   private HeftFabricConfigLoader() {
   }

   /**
    * Any parse or type error inside the try block propagates to the caller, and the reader is
    * still closed by try-with-resources.
    */
   public static HeftServerConfig loadServerConfig(Path configDir) throws IOException {
      // Creates missing parent directories and does nothing if they exist; without it
      // writeDefaults would fail on a fresh install.
      Files.createDirectories(configDir);
      Path file = configDir.resolve(FILE);
      // A path that exists but is not a regular file, such as a directory named heft.json, also
      // takes this branch, and writeDefaults then fails with an IOException.
      if (!Files.isRegularFile(file)) {
         writeDefaults(file);
         // The result comes from the vanilla factories, not from the file just written, so the
         // written values are first read on the next call.
         return new HeftServerConfig(
            HeftWeightConfig.vanillaDefaults(), HeftCarryRules.vanilla(), HeftProgressionConfig.vanilla(), HeftGameplayConfig.vanilla()
         );
      } else {
         try (BufferedReader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            // Gson throws if the text is not valid JSON, and getAsJsonObject throws
            // IllegalStateException if the top-level value is an array or primitive.
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            // Weight keys fall back to the vanilla weight defaults one by one, so a file that sets
            // only armorWearMultiplier keeps every other weight value from wdef.
            HeftWeightConfig wdef = HeftWeightConfig.vanillaDefaults();
            double armor = readDouble(root, "armorWearMultiplier", wdef.armorWearMultiplier());
            int shell = readInt(root, "shulkerShellGrams", wdef.shulkerShellGrams());
            double shulkerComp = readDouble(root, "shulkerContentCompression", wdef.shulkerContentCompression());
            double bundleComp = readDouble(root, "bundleContentCompression", wdef.bundleContentCompression());
            double genericCont = readDouble(
               root, "genericContainerContentCompression", wdef.genericContainerContentCompression()
            );
            double wornBp = readDouble(root, "wornBackpackCarryWeightMultiplier", wdef.wornBackpackCarryWeightMultiplier());
            boolean simpleMode = readBoolean(root, "simpleMode", wdef.simpleMode());
            Map<ItemWeightCategory, Integer> simpleCats = readSimpleCategoryGrams(root, wdef.simpleCategoryGrams());
            boolean crafting = readBoolean(root, "includeCraftingGrid", wdef.includeCraftingGrid());
            boolean bundles = readBoolean(root, "includeBundles", wdef.includeBundles());
            Set<class_2960> blacklist = readBlacklist(root);
            HeftWeightConfig weight = new HeftWeightConfig(
               armor, shell, shulkerComp, bundleComp, genericCont, wornBp, simpleMode, simpleCats, crafting, bundles, blacklist
            );
            // Carry defaults here are literal numbers rather than a factory call; they are the
            // same numbers writeDefaults puts in the file.
            long baseCarry = readLong(root, "baseCarryCapacityGrams", 60000L);
            double overloadMax = readDouble(root, "overloadMaxRatio", 1.1);
            int strainTicks = readInt(root, "strainTicksHeavyLoad", 600);
            double zoneVeryLight = readDouble(root, "zoneVeryLightEnd", 0.2);
            double zoneLight = readDouble(root, "zoneLightEnd", 0.5);
            double zoneNormal = readDouble(root, "zoneNormalEnd", 0.75);
            double zoneHeavy = readDouble(root, "zoneHeavyEnd", 0.9);
            // The four zone values are passed in as read; nothing here checks that they ascend or
            // stay between 0 and 1.
            HeftCarryRules carry = new HeftCarryRules(baseCarry, overloadMax, strainTicks, zoneVeryLight, zoneLight, zoneNormal, zoneHeavy);
            HeftProgressionConfig progression = readProgression(root);
            HeftGameplayConfig gameplay = readGameplay(root);
            return new HeftServerConfig(weight, carry, progression, gameplay);
         }
      }
   }

   /**
    * Each toggle falls back individually to the vanilla value, so a gameplay object with only
    * encumberJump set keeps the other ten defaults.
    */
   private static HeftGameplayConfig readGameplay(JsonObject root) {
      HeftGameplayConfig def = HeftGameplayConfig.vanilla();
      if (root.has("gameplay") && root.get("gameplay").isJsonObject()) {
         JsonObject g = root.getAsJsonObject("gameplay");
         return new HeftGameplayConfig(
            readBoolean(g, "encumberMovement", def.encumberMovement()),
            readBoolean(g, "encumberJump", def.encumberJump()),
            readBoolean(g, "encumberAttack", def.encumberAttack()),
            readBoolean(g, "encumberMining", def.encumberMining()),
            readBoolean(g, "encumberReach", def.encumberReach()),
            readBoolean(g, "encumberFoodDrain", def.encumberFoodDrain()),
            readBoolean(g, "encumberBowSpread", def.encumberBowSpread()),
            readBoolean(g, "enduranceProgression", def.enduranceProgression()),
            readBoolean(g, "compatTravelersBackpack", def.compatTravelersBackpack()),
            readBoolean(g, "compatSophisticatedBackpack", def.compatSophisticatedBackpack()),
            readLong(g, "backpackDefaultInnerCapacityGrams", def.backpackDefaultInnerCapacityGrams())
         );
      } else {
         return def;
      }
   }

   /**
    * Starts from a copy of the defaults and lets file entries override, so categories missing from
    * the file keep their default grams. For example {" food ": 120, "gems": 5} becomes FOOD=120
    * after trim and uppercase, while "gems" matches no enum constant and is dropped.
    */
   private static Map<ItemWeightCategory, Integer> readSimpleCategoryGrams(JsonObject root, Map<ItemWeightCategory, Integer> defaults) {
      if (root.has("simpleCategoryGrams") && root.get("simpleCategoryGrams").isJsonObject()) {
         EnumMap<ItemWeightCategory, Integer> out = new EnumMap<>(defaults);
         JsonObject o = root.getAsJsonObject("simpleCategoryGrams");

         for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            try {
               // Entries are applied in file order, so if two keys normalize to the same category,
               // such as "Food" and "FOOD", the later one wins.
               out.put(ItemWeightCategory.valueOf(e.getKey().trim().toUpperCase()), e.getValue().getAsInt());
            } catch (IllegalArgumentException ignored) {
               // unknown category names and non-numeric values are skipped
            }
         }

         // The read-only view wraps a local copy, so callers cannot change the category map.
         return Collections.unmodifiableMap(out);
      } else {
         // Returned as given when the key is missing or is not an object.
         return defaults;
      }
   }

   private static HeftProgressionConfig readProgression(JsonObject root) {
      HeftProgressionConfig def = HeftProgressionConfig.vanilla();
      if (root.has("progression") && root.get("progression").isJsonObject()) {
         JsonObject p = root.getAsJsonObject("progression");
         // Effect capacities start from the vanilla map and file entries are added on top, so an
         // empty effectCarryCapacityGrams object keeps the defaults instead of clearing them.
         Map<class_2960, Integer> effects = new HashMap<>(def.effectCarryCapacityGrams());
         if (p.has("effectCarryCapacityGrams") && p.get("effectCarryCapacityGrams").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("effectCarryCapacityGrams").entrySet()) {
               // Unlike simpleCategoryGrams, a bad value here is not caught, so a non-numeric
               // entry aborts the whole load.
               effects.put(ResourceLocations.parse(e.getKey()), e.getValue().getAsInt());
            }
         }

         return new HeftProgressionConfig(
            readInt(p, "gramsPerEndurancePoint", def.gramsPerEndurancePoint()),
            readInt(p, "trainingMaxBonusGrams", def.trainingMaxBonusGrams()),
            readDouble(p, "trainingGramsPerHeavyRealHour", def.trainingGramsPerHeavyRealHour()),
            readInt(p, "hungerLowThreshold", def.hungerLowThreshold()),
            readInt(p, "hungerCapacityPenaltyGrams", def.hungerCapacityPenaltyGrams()),
            readInt(p, "weaknessCapacityPenaltyGrams", def.weaknessCapacityPenaltyGrams()),
            readFloat(p, "severeInjuryHealthBelow", def.severeInjuryHealthBelow()),
            readInt(p, "severeInjuryPenaltyGrams", def.severeInjuryPenaltyGrams()),
            readInt(p, "strengthFlatBonusGrams", def.strengthFlatBonusGrams()),
            readInt(p, "strengthPerAmplifierBonusGrams", def.strengthPerAmplifierBonusGrams()),
            readInt(p, "satedCarryBonusGrams", def.satedCarryBonusGrams()),
            readInt(p, "satedCarryDurationTicks", def.satedCarryDurationTicks()),
            readDouble(p, "burdenReductionPerLevel", def.burdenReductionPerLevel()),
            readDouble(p, "burdenMinimumMultiplier", def.burdenMinimumMultiplier()),
            readInt(p, "burdenMaxEffectiveLevel", def.burdenMaxEffectiveLevel()),
            readInt(p, "muscleBurnHeavyStreakTicks", def.muscleBurnHeavyStreakTicks()),
            readInt(p, "muscleBurnCapacityPenaltyGrams", def.muscleBurnCapacityPenaltyGrams()),
            readInt(p, "muscleBurnEffectDurationTicks", def.muscleBurnEffectDurationTicks()),
            readInt(p, "muscleBurnEffectMaxDurationTicks", def.muscleBurnEffectMaxDurationTicks()),
            readInt(p, "reliefLightStreakTicks", def.reliefLightStreakTicks()),
            readInt(p, "reliefHeavyMemoryTicks", def.reliefHeavyMemoryTicks()),
            readInt(p, "reliefCarryBonusGrams", def.reliefCarryBonusGrams()),
            readInt(p, "reliefDurationTicks", def.reliefDurationTicks()),
            Collections.unmodifiableMap(effects)
         );
      } else {
         return def;
      }
   }

   /**
    * Writes every key the loader reads, grouped into the same nested objects, so a generated file
    * round-trips to the defaults it lists.
    */
   private static void writeDefaults(Path file) throws IOException {
      JsonObject o = new JsonObject();
      o.addProperty("armorWearMultiplier", 0.6);
      o.addProperty("shulkerShellGrams", 500);
      o.addProperty("shulkerContentCompression", 0.7);
      o.addProperty("bundleContentCompression", 0.85);
      o.addProperty("genericContainerContentCompression", 1.0);
      o.addProperty("wornBackpackCarryWeightMultiplier", 0.6);
      o.addProperty("simpleMode", false);
      JsonObject cats = new JsonObject();
      // Key names are the upper-case enum spellings, which valueOf accepts directly after the
      // loader's trim and uppercase.
      cats.addProperty("TOOLS", 450);
      cats.addProperty("FOOD", 100);
      cats.addProperty("BLOCKS", 220);
      cats.addProperty("ARMOR", 900);
      cats.addProperty("MISC", 150);
      o.add("simpleCategoryGrams", cats);
      o.addProperty("includeCraftingGrid", true);
      o.addProperty("includeBundles", true);
      // An empty array reads back as an empty blacklist.
      o.add("nestedContainerBlacklist", new JsonArray());
      o.addProperty("baseCarryCapacityGrams", 60000);
      o.addProperty("overloadMaxRatio", 1.1);
      o.addProperty("strainTicksHeavyLoad", 600);
      o.addProperty("zoneVeryLightEnd", 0.2);
      o.addProperty("zoneLightEnd", 0.5);
      o.addProperty("zoneNormalEnd", 0.75);
      o.addProperty("zoneHeavyEnd", 0.9);
      JsonObject prog = new JsonObject();
      prog.addProperty("gramsPerEndurancePoint", 4000);
      prog.addProperty("trainingMaxBonusGrams", 40000);
      prog.addProperty("trainingGramsPerHeavyRealHour", 4000);
      prog.addProperty("hungerLowThreshold", 4);
      prog.addProperty("hungerCapacityPenaltyGrams", 10000);
      prog.addProperty("weaknessCapacityPenaltyGrams", 16000);
      prog.addProperty("severeInjuryHealthBelow", 8.0);
      prog.addProperty("severeInjuryPenaltyGrams", 10000);
      prog.addProperty("strengthFlatBonusGrams", 10000);
      prog.addProperty("strengthPerAmplifierBonusGrams", 5000);
      prog.addProperty("satedCarryBonusGrams", 6000);
      prog.addProperty("satedCarryDurationTicks", 6000);
      prog.addProperty("burdenReductionPerLevel", 0.12);
      prog.addProperty("burdenMinimumMultiplier", 0.35);
      prog.addProperty("burdenMaxEffectiveLevel", 8);
      prog.addProperty("muscleBurnHeavyStreakTicks", 1000);
      prog.addProperty("muscleBurnCapacityPenaltyGrams", 3600);
      prog.addProperty("muscleBurnEffectDurationTicks", 7200);
      prog.addProperty("muscleBurnEffectMaxDurationTicks", 14400);
      prog.addProperty("reliefLightStreakTicks", 120);
      prog.addProperty("reliefHeavyMemoryTicks", 800);
      prog.addProperty("reliefCarryBonusGrams", 5600);
      prog.addProperty("reliefDurationTicks", 240);
      // An empty object here leaves the vanilla effect map unchanged when read back.
      prog.add("effectCarryCapacityGrams", new JsonObject());
      o.add("progression", prog);
      JsonObject gp = new JsonObject();
      gp.addProperty("encumberMovement", true);
      gp.addProperty("encumberJump", true);
      gp.addProperty("encumberAttack", true);
      gp.addProperty("encumberMining", true);
      gp.addProperty("encumberReach", true);
      gp.addProperty("encumberFoodDrain", true);
      gp.addProperty("encumberBowSpread", true);
      gp.addProperty("enduranceProgression", true);
      gp.addProperty("compatTravelersBackpack", true);
      gp.addProperty("compatSophisticatedBackpack", true);
      gp.addProperty("backpackDefaultInnerCapacityGrams", 54000);
      o.add("gameplay", gp);
      o.addProperty(
         "_comment",
         "Weight: simpleMode + simpleCategoryGrams use coarse weights. genericContainerContentCompression applies to mod backpack CONTAINER contents. wornBackpackCarryWeightMultiplier applies to detected chest-slot backpacks (tag heft:worn_backpack or compat namespaces). gameplay toggles encumbrance categories and mod compat. progression: capacity tuning."
      );
      // JsonObject's string form is compact, so the file is one line of JSON plus a newline; an
      // existing file would be replaced, but this is only called when none exists.
      Files.writeString(file, o + "\n", StandardCharsets.UTF_8);
   }

   /**
    * A key that is present but holds null, an object or a non-numeric string makes the Gson getter
    * throw instead of using def; the same holds for the other read helpers below.
    */
   private static double readDouble(JsonObject root, String key, double def) {
      return root.has(key) ? root.get(key).getAsDouble() : def;
   }

   private static float readFloat(JsonObject root, String key, float def) {
      // Uses the Gson float conversion, so a double in the file is narrowed to float.
      return root.has(key) ? root.get(key).getAsFloat() : def;
   }

   private static int readInt(JsonObject root, String key, int def) {
      return root.has(key) ? root.get(key).getAsInt() : def;
   }

   private static long readLong(JsonObject root, String key, long def) {
      // Used for gram totals such as base carry capacity and backpack inner capacity.
      return root.has(key) ? root.get(key).getAsLong() : def;
   }

   private static boolean readBoolean(JsonObject root, String key, boolean def) {
      return root.has(key) ? root.get(key).getAsBoolean() : def;
   }

   /**
    * Absence yields an immutable empty set, and duplicate identifiers collapse in the HashSet
    * before Set.copyOf makes the result immutable.
    */
   private static Set<class_2960> readBlacklist(JsonObject root) {
      if (!root.has("nestedContainerBlacklist")) {
         return Set.of();
      } else {
         // Unlike the nested sections, the value is not type-checked first, so a non-array value
         // makes getAsJsonArray throw and the load fails.
         JsonArray arr = root.getAsJsonArray("nestedContainerBlacklist");
         Set<class_2960> out = new HashSet<>();

         for (JsonElement e : arr) {
            // Each element must be a JSON string; numbers are converted to their text by
            // getAsString, while objects or arrays throw.
            out.add(ResourceLocations.parse(e.getAsString()));
         }

         return Set.copyOf(out);
      }
   }

   /**
    * Groups the four sections; the loader builds it only in loadServerConfig, once with all
    * vanilla sections and once from the parsed file.
    */
   public record HeftServerConfig(HeftWeightConfig weight, HeftCarryRules carry, HeftProgressionConfig progression, HeftGameplayConfig gameplay) {
   }
}
