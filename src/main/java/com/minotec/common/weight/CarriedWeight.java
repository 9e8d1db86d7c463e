package com.minotec.common.weight;

/**
 * Carried grams (main hand excluded) and the main-hand stack's grams on their own.
 */
public record CarriedWeight(long totalCarriedGrams, long mainHandGrams) {
}
