// Stand-in for Minecraft (ClientLevel): sounds played here are printed and kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_638 extends class_1937 {
	private final List<String> playedSounds = new ArrayList<>();

	public class_638(class_5455 registryAccess) {
		super(true, registryAccess);
	}

	@Override
	public void method_55116(class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) {
		// Prints and keeps the sound instead of playing it, ignoring the source entity and
		// category.
		String line = String.format(java.util.Locale.US, "%s volume %.3f pitch %.3f", sound.id(), volume, pitch);
		playedSounds.add(line);
		System.out.println("[sound] " + line);
	}

	public List<String> playedSounds() {
		return playedSounds;
	}
}
