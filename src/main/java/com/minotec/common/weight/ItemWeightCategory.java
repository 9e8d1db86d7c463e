package com.minotec.common.weight;

/** Coarse item groups priced by simpleCategoryGrams in simple mode. */
public enum ItemWeightCategory {
    TOOLS,
    FOOD,
    BLOCKS,
    ARMOR,
    MISC
}
