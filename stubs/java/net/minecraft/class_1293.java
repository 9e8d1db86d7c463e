// Stand-in for Minecraft (MobEffectInstance): an effect with amplifier and remaining ticks (-1: infinite).
package net.minecraft;

public final class class_1293 {
	private final class_6880<class_1291> effect;
	private int duration;
	private final int amplifier;

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true, true);
	}

	/**
	 * The ambient, visible and showIcon flags are dropped here, while Minecraft's
	 * MobEffectInstance keeps them.
	 */
	public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/** getAmplifier */
	public int method_5578() {
		return amplifier;
	}

	/** getDuration */
	public int method_5584() {
		return duration;
	}

	/** getEffect */
	public class_6880<class_1291> method_5579() {
		return effect;
	}

	boolean isInfinite() {
		return duration == -1;
	}

	/** tick: counts down; false once run out. */
	boolean tick() {
		if (isInfinite()) {
			return true;
		}
		return --duration > 0;
	}

	@Override
	public String toString() {
		return class_7923.field_41174.method_10221(effect.comp_349()) + " x" + (amplifier + 1) + ", " + (isInfinite() ? "infinite" : duration + " ticks");
	}
}
