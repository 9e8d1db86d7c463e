// Stand-in for Minecraft (DamageSource): a damage type by name.
package net.minecraft;

public record class_1282(String msgId) {
}
