// Stand-in for Minecraft (TagKey): members come from data/<ns>/tags/<registry>/<path>.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 location) {
	private static final Map<String, Set<class_2960>> LOADED = new ConcurrentHashMap<>();

	public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_6862<>(registry, id);
	}

	/** Whether the id is listed in this tag (entries "#ns:tag" pull in another tag). */
	boolean contains(class_2960 id) {
		// Members are read from classpath JSON on demand and cached per file, rather than bound to
		// registry entries when data packs load.
		return members(registry.location().method_12832(), location).contains(id);
	}

	private static Set<class_2960> members(String registryPath, class_2960 tag) {
		String file = "data/" + tag.method_12836() + "/tags/" + registryPath + "/" + tag.method_12832() + ".json";
		Set<class_2960> cached = LOADED.get(file);
		if (cached != null) {
			return cached;
		}
		Set<class_2960> out = new HashSet<>();
		try {
			Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(file);
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
						// The "replace" flag and the "required" field are ignored, and a
						// referenced tag with no file adds nothing instead of failing.
						String entry = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
						if (entry.startsWith("#")) {
							out.addAll(members(registryPath, class_2960.method_60654(entry.substring(1))));
						} else {
							out.add(class_2960.method_60654(entry));
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		LOADED.put(file, out);
		return out;
	}
}
