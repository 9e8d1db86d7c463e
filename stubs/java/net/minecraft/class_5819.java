// Stand-in for Minecraft (RandomSource).
package net.minecraft;

import java.util.Random;

public final class class_5819 {
	private final Random random = new Random();

	/** nextDouble */
	public double method_43058() {
		return random.nextDouble();
	}
}
