/*
 * Holds the four configuration records and the item weight registry in one process-wide instance,
 * which other code reaches through the static accessors. setInstance must run before get, or get
 * throws a NullPointerException with the message "Heft not bootstrapped"; getOrNull lets callers
 * check readiness instead. The constructor rejects null components, so the instance accessors
 * never return null. weigh passes the player to PlayerCarriedWeights.compute along with the
 * registry, the weight config and this instance.
 */
package com.minotec.common;

import com.minotec.common.config.HeftCarryRules;
import com.minotec.common.config.HeftGameplayConfig;
import com.minotec.common.config.HeftProgressionConfig;
import com.minotec.common.config.HeftWeightConfig;
import com.minotec.common.weight.CarriedWeight;
import com.minotec.common.weight.ItemWeightRegistry;
import com.minotec.common.weight.PlayerCarriedWeights;

import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Shared services and runtime mod state (config + data maps). */
public final class Heft {

    /**
     * Static and unsynchronized; written only by setInstance and read by get and getOrNull.
     */
    private static Heft instance;

    private final HeftWeightConfig config;
    private final HeftCarryRules carryRules;
    private final HeftProgressionConfig progression;
    private final HeftGameplayConfig gameplay;
    private final ItemWeightRegistry itemWeights;

    public Heft(
            HeftWeightConfig config,
            HeftCarryRules carryRules,
            HeftProgressionConfig progression,
            HeftGameplayConfig gameplay,
            ItemWeightRegistry itemWeights
    ) {
        this.config = Objects.requireNonNull(config);
        this.carryRules = Objects.requireNonNull(carryRules);
        this.progression = Objects.requireNonNull(progression);
        this.gameplay = Objects.requireNonNull(gameplay);
        this.itemWeights = Objects.requireNonNull(itemWeights);
    }

    public static Heft get() {
        return Objects.requireNonNull(instance, "Heft not bootstrapped");
    }

    /** Null if Heft runtime is not ready yet. */
    public static Heft getOrNull() {
        return instance;
    }

    public static void setInstance(Heft heft) {
        // A null argument throws here, so once set, instance cannot go back to null; a later call
        // replaces the earlier instance.
        instance = Objects.requireNonNull(heft);
    }

    public HeftWeightConfig config() {
        return config;
    }

    public HeftCarryRules carryRules() {
        return carryRules;
    }

    public HeftProgressionConfig progression() {
        return progression;
    }

    public HeftGameplayConfig gameplay() {
        return gameplay;
    }

    public ItemWeightRegistry itemWeights() {
        return itemWeights;
    }

    /**
     * True for a stack that counts as a worn backpack (datapack tag or compat backpack namespaces).
     */
    public boolean isWornBackpackChestStack(class_1799 stack) {
        // Checks run in order: a stack for which method_7960() holds is never a backpack, a tag
        // match wins whatever the compat toggles say, and only then does the string from
        // id.method_12836() decide.
        if (stack.method_7960()) {
            return false;
        }
        if (stack.method_31573(HeftTags.WORN_BACKPACK)) {
            return true;
        }
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String ns = id.method_12836();
        if (gameplay().compatTravelersBackpack() && "travelersbackpack".equals(ns)) {
            return true;
        }
        // The first compat string must match exactly, while this one accepts any string that
        // contains the text.
        return gameplay().compatSophisticatedBackpack() && ns.contains("sophisticatedbackpack");
    }

    public CarriedWeight weigh(class_1657 player) {
        return PlayerCarriedWeights.compute(player, itemWeights, config, this);
    }
}
