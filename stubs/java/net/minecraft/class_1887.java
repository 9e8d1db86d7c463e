// Stand-in for Minecraft (Enchantment): a data-driven enchantment, read from data/<ns>/enchantment/<path>.json.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_1887(JsonObject definition) {
}
