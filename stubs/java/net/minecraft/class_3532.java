// Stand-in for Minecraft (Mth).
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	/** clamp(int) */
	public static int method_15340(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	/** clamp(double) */
	public static double method_15350(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}
}
