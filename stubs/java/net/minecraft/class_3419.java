// Stand-in for Minecraft (SoundSource).
package net.minecraft;

public enum class_3419 {
	/** PLAYERS */
	field_15248
}
