// Stand-in for Minecraft (Language): en_us from every assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class class_2477 {
	/**
	 * Only en_us is read here, whereas the client's Minecraft Language follows the selected
	 * language and loaded resource packs.
	 */
	private static class_2477 instance;
	private final Map<String, String> language;

	private class_2477(Map<String, String> language) {
		this.language = language;
	}

	/** getInstance */
	public static synchronized class_2477 method_10517() {
		if (instance == null) {
			instance = new class_2477(load());
		}
		return instance;
	}

	/** get: the entry unformatted; the key itself when there is none. */
	public String method_4679(String key) {
		return language.getOrDefault(key, key);
	}

	private static Map<String, String> load() {
		Map<String, String> out = new HashMap<>();
		try {
			for (URL url : langFiles()) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
						out.put(e.getKey(), e.getValue().getAsString());
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot read language files", e);
		}
		return out;
	}

	/** assets/<ns>/lang/en_us.json in every classpath directory or jar that has assets/. */
	private static List<URL> langFiles() throws IOException, URISyntaxException {
		List<URL> out = new ArrayList<>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Enumeration<URL> roots = loader.getResources("assets");
		while (roots.hasMoreElements()) {
			URL root = roots.nextElement();
			if ("file".equals(root.getProtocol())) {
				try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
					for (Path ns : namespaces.toList()) {
						Path file = ns.resolve("lang/en_us.json");
						if (Files.isRegularFile(file)) {
							out.add(file.toUri().toURL());
						}
					}
				}
			} else if (root.openConnection() instanceof JarURLConnection jar) {
				jar.getJarFile().stream()
					.filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json"))
					.forEach(e -> out.add(loader.getResource(e.getName())));
			}
		}
		return out;
	}
}
