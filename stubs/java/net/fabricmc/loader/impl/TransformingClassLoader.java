// Stand-in for Fabric Loader's class loader: loads Minecraft's and the mods' classes from the
// classpath through the Mixin transformer (child first); the JDK, Mixin, ASM, gson, slf4j, joml,
// JUnit and this loader come from the parent.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingClassLoader extends URLClassLoader {
	private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
		"org.objectweb.asm.", "com.google.", "org.slf4j.", "org.joml.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
		"net.fabricmc.api.", "net.fabricmc.loader."};

	static {
		registerAsParallelCapable();
	}

	IMixinTransformer transformer;

	TransformingClassLoader(URL[] urls, ClassLoader parent) {
		super(urls, parent);
	}

	private static boolean childFirst(String name) {
		if (name.startsWith("org.spongepowered.asm.synthetic.")) {
			return true;
		}
		for (String prefix : PARENT_FIRST) {
			if (name.startsWith(prefix)) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				c = childFirst(name) ? findClassOrParent(name) : getParent().loadClass(name);
			}
			if (resolve) {
				resolveClass(c);
			}
			return c;
		}
	}

	private Class<?> findClassOrParent(String name) throws ClassNotFoundException {
		try {
			return findClass(name);
		} catch (ClassNotFoundException e) {
			return getParent().loadClass(name);
		}
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		byte[] bytes = null;
		URL url = findResource(name.replace('.', '/') + ".class");
		if (url != null) {
			try (InputStream in = url.openStream()) {
				bytes = in.readAllBytes();
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
		// Classes defined before Knot.start sets the transformer get no mixins; Fabric Loader's
		// class loader has Mixin ready before it defines Minecraft's classes.
		if (transformer != null && (bytes != null || name.startsWith("org.spongepowered.asm.synthetic."))) {
			bytes = transformer.transformClassBytes(name, name, bytes);
		}
		if (bytes == null) {
			throw new ClassNotFoundException(name);
		}
		return defineClass(name, bytes, 0, bytes.length);
	}
}
