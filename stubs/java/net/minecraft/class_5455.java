// Stand-in for Minecraft (RegistryAccess): the data-driven enchantment registry, read from
// data/<ns>/enchantment/<path>.json on the classpath when first asked for.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_5455 implements class_7225.class_7874 {
	private final Map<class_5321<class_1887>, Optional<class_6880.class_6883<class_1887>>> enchantments = new HashMap<>();

	@Override
	@SuppressWarnings("unchecked")
	public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
		// Only the enchantment registry exists in this stub, and any other key throws, whereas the
		// game's registry access holds every registry of the world.
		if (!registryKey.equals(class_7924.field_41265)) {
			throw new IllegalStateException("Missing registry: " + registryKey.location());
		}
		// Enchantments are read from the classpath on first lookup and cached, misses included,
		// rather than loaded from data packs when the world loads.
		return key -> (Optional<class_6880.class_6883<T>>) (Optional<?>) enchantments.computeIfAbsent((class_5321<class_1887>) (class_5321<?>) key, this::load);
	}

	private Optional<class_6880.class_6883<class_1887>> load(class_5321<class_1887> key) {
		String file = "data/" + key.location().method_12836() + "/enchantment/" + key.location().method_12832() + ".json";
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(file)) {
			if (in == null) {
				return Optional.empty();
			}
			class_1887 enchantment = new class_1887(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
			return Optional.of(new class_6880.class_6883<>(key, enchantment));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
