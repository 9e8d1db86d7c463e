/*
 * Holds ten on/off feature flags plus the default inner capacity of a backpack in grams; Heft
 * reads the two compat flags when it recognises worn backpacks.
 */
package com.minotec.common.config;

/** Feature toggles. */
public record HeftGameplayConfig(
        boolean encumberMovement,
        boolean encumberJump,
        boolean encumberAttack,
        boolean encumberMining,
        boolean encumberReach,
        boolean encumberFoodDrain,
        boolean encumberBowSpread,
        boolean enduranceProgression,
        boolean compatTravelersBackpack,
        boolean compatSophisticatedBackpack,
        long backpackDefaultInnerCapacityGrams
) {

    /**
     * Every flag is enabled, and the inner capacity is 54,000 g.
     */
    public static HeftGameplayConfig vanilla() {
        return new HeftGameplayConfig(
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                54_000L
        );
    }
}
