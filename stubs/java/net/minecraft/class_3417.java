// Stand-in for Minecraft (SoundEvents).
package net.minecraft;

public final class class_3417 {
	/** The step sound the mod adds for heavy loads. */
	public static final class_3414 field_15233 = sound("block.stone.step");
	/** The ordinary footstep the host plays. */
	public static final class_3414 GRASS_STEP = sound("block.grass.step");

	private class_3417() {
	}

	private static class_3414 sound(String path) {
		return new class_3414(class_2960.method_60655("minecraft", path));
	}
}
