// Stand-in for Minecraft (FoodProperties): nutrition and the saturation it gives.
package net.minecraft;

public record class_4174(int comp_2491, float comp_2492) {
}
