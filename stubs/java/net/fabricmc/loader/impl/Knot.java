// Stand-in for Fabric Loader (its Knot launcher): reads every fabric.mod.json on the classpath,
// applies their mixin configs with the Mixin library, bootstraps the game's registries, calls the
// "main" entrypoints (and the "client" ones on the client), then runs the main class it is given.
// Usage: Knot <client|server> <main class> [args...]
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Knot implements FabricLoader {
	private static Knot instance;

	private final boolean client;
	private final TransformingClassLoader classLoader;
	private final Set<String> mods = new HashSet<>();

	private Knot(boolean client) {
		this.client = client;
		List<URL> urls = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			try {
				urls.add(new File(entry).toURI().toURL());
			} catch (java.net.MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		this.classLoader = new TransformingClassLoader(urls.toArray(URL[]::new), Knot.class.getClassLoader());
	}

	public static void main(String[] args) throws Throwable {
		Knot knot = boot("client".equals(args[0]));
		knot.invoke(args[1], "main", Arrays.copyOfRange(args, 2, args.length));
	}

	/** Boots once per JVM, on one side. */
	public static synchronized Knot boot(boolean client) {
		if (instance == null) {
			instance = new Knot(client);
			instance.start();
		} else if (instance.client != client) {
			throw new IllegalStateException("Already booted on the other side");
		}
		return instance;
	}

	public static FabricLoader loader() {
		if (instance == null) {
			throw new IllegalStateException("Fabric Loader has not started");
		}
		return instance;
	}

	/** Runs a static main(String[]) or a no-argument instance method of a class loaded here. */
	public void invoke(String className, String methodName, String[] args) throws Throwable {
		Thread.currentThread().setContextClassLoader(classLoader);
		Class<?> c = classLoader.loadClass(className);
		try {
			if (methodName.equals("main")) {
				c.getMethod("main", String[].class).invoke(null, (Object) args);
			} else {
				Method m = c.getDeclaredMethod(methodName);
				m.setAccessible(true);
				var constructor = c.getDeclaredConstructor();
				constructor.setAccessible(true);
				m.invoke(constructor.newInstance());
			}
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private void start() {
		Thread.currentThread().setContextClassLoader(classLoader);
		StandInMixinService.loader = classLoader;
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
		List<String> main = new ArrayList<>();
		List<String> clientEntrypoints = new ArrayList<>();
		try {
			for (URL url : Collections.list(classLoader.findResources("fabric.mod.json"))) {
				JsonObject mod;
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mod = JsonParser.parseReader(reader).getAsJsonObject();
				}
				mods.add(mod.get("id").getAsString());
				if (mod.has("mixins")) {
					// Each mixins entry is read as a bare config name; Fabric Loader also accepts
					// an object naming the config and the side it applies to, which would fail
					// here.
					for (JsonElement config : mod.getAsJsonArray("mixins")) {
						Mixins.addConfiguration(config.getAsString());
					}
				}
				JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
				addAll(entrypoints, "main", main);
				addAll(entrypoints, "client", clientEntrypoints);
			}
			StandInMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
			classLoader.transformer = ((StandInMixinService) MixinService.getService()).createTransformer();

			classLoader.loadClass("net.minecraft.class_2966").getMethod("bootStrap").invoke(null);
			// Entrypoints are taken as class names and built with a no-argument constructor, while
			// Fabric Loader also accepts objects with a language adapter and references to static
			// fields or methods.
			for (String name : main) {
				((ModInitializer) newInstance(name)).onInitialize();
			}
			if (client) {
				for (String name : clientEntrypoints) {
					((ClientModInitializer) newInstance(name)).onInitializeClient();
				}
			}
			// Loads the mixin targets not loaded yet, so an injection that finds no target fails the start.
			MixinEnvironment.getCurrentEnvironment().audit();
		} catch (Exception e) {
			throw new IllegalStateException("Loading mods failed", e instanceof InvocationTargetException ite ? ite.getCause() : e);
		}
	}

	private static void addAll(JsonObject entrypoints, String key, List<String> out) {
		if (entrypoints.has(key)) {
			entrypoints.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
		}
	}

	private Object newInstance(String name) throws ReflectiveOperationException {
		return classLoader.loadClass(name).getDeclaredConstructor().newInstance();
	}

	@Override
	public Path getConfigDir() {
		return Path.of("config");
	}

	@Override
	public boolean isModLoaded(String id) {
		// Only ids read from fabric.mod.json files count here, whereas Fabric Loader also reports
		// built-in mods such as minecraft and java as loaded.
		return mods.contains(id);
	}
}
