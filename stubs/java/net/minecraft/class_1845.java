// Stand-in for Minecraft (PotionBrewing): base potion + ingredient -> result, built once at server start.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1845 {
	private final List<Mix> mixes;

	private class_1845(List<Mix> mixes) {
		this.mixes = List.copyOf(mixes);
	}

	/** bootstrap */
	public static class_1845 bootstrap() {
		class_9665 builder = new class_9665();
		addVanillaMixes(builder);
		return new class_1845(builder.mixes);
	}

	/** The vanilla mixes (only the awkward base here). */
	public static void addVanillaMixes(class_9665 builder) {
		builder.method_59705(class_1847.WATER, class_1802.NETHER_WART, class_1847.field_8999);
	}

	/** mix: the result, or null when no mix matches. */
	public class_6880<class_1842> mix(class_1792 ingredient, class_6880<class_1842> base) {
		for (Mix m : mixes) {
			if (m.from.method_55838(base) && m.ingredient == ingredient) {
				return m.to;
			}
		}
		return null;
	}

	private record Mix(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
	}

	/** PotionBrewing.Builder */
	public static final class class_9665 {
		private final List<Mix> mixes = new ArrayList<>();

		/** addMix */
		public void method_59705(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
			mixes.add(new Mix(from, ingredient, to));
		}
	}
}
