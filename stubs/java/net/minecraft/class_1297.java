// Stand-in for Minecraft (Entity): position, motion, tick count and footsteps.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	/** tickCount */
	public int field_6012;
	private final class_1937 level;
	private final UUID uuid = UUID.randomUUID();
	private final class_5819 random = new class_5819();
	private class_243 deltaMovement = new class_243(0, 0, 0);
	private double x;
	private double y;
	private double z;
	private boolean sprinting;
	private boolean removed;
	private double walkDist;
	private double nextStep = 1.0;

	protected class_1297(class_1937 level) {
		this.level = level;
	}

	/** level */
	public class_1937 method_37908() {
		return level;
	}

	/** getUUID */
	public UUID method_5667() {
		return uuid;
	}

	/** getDeltaMovement */
	public class_243 method_18798() {
		return deltaMovement;
	}

	/** setDeltaMovement */
	public void method_18799(class_243 motion) {
		deltaMovement = motion;
	}

	/** getRandom */
	public class_5819 method_59922() {
		return random;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** blockPosition */
	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** isInWater */
	public boolean method_5799() {
		// Checks only the block at the entity's position, unlike the game, which tracks fluid
		// contact across the whole hitbox.
		return level.method_8320(method_24515()).is(class_2246.WATER);
	}

	/** setSprinting */
	public void method_5728(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	/** registryAccess */
	public class_7225.class_7874 method_56673() {
		return level.method_30349();
	}

	/**
	 * Empty in this stub, and nothing here raises field_6012, unlike the game, where the tick
	 * count grows every tick.
	 */
	public void tick() {
	}

	/** Moves on the ground; one footstep per block walked. */
	public void move(double dx, double dz) {
		x += dx;
		z += dz;
		walkDist += Math.sqrt(dx * dx + dz * dz);
		if (walkDist > nextStep) {
			nextStep = walkDist + 1.0;
			class_2338 below = method_24515().method_10074();
			playStepSound(below, level.method_8320(below));
		}
	}

	protected void playStepSound(class_2338 pos, class_2680 state) {
		// Always plays the grass step and ignores the state, unlike the game, which plays the
		// sound of the block stepped on.
		level.method_55116(this, class_3417.GRASS_STEP, class_3419.field_15248, 0.15f, 1.0f);
	}

	/** Called when a player touches this entity. */
	public void playerTouch(class_1657 player) {
	}

	public void discard() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}
}
