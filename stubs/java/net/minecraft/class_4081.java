// Stand-in for Minecraft (MobEffectCategory).
package net.minecraft;

public enum class_4081 {
	/** BENEFICIAL */
	field_18271,
	/** HARMFUL */
	field_18272
}
