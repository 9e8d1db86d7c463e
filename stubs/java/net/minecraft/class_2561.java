// Stand-in for Minecraft (Component): literal or translatable text; getString() resolves it.
package net.minecraft;

import java.util.Arrays;
import java.util.IllegalFormatException;

public final class class_2561 {
	private final String literal;
	private final String key;
	private final Object[] args;

	private class_2561(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	/** translatable */
	public static class_2561 method_43471(String key) {
		return new class_2561(null, key, new Object[0]);
	}

	/** translatable with arguments */
	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(null, key, args);
	}

	/** literal */
	public static class_2561 method_43470(String text) {
		return new class_2561(text, null, null);
	}

	/** empty */
	public static class_2561 method_43473() {
		return method_43470("");
	}

	public String getString() {
		if (literal != null) {
			return literal;
		}
		Object[] resolved = Arrays.stream(args).map(a -> a instanceof class_2561 c ? c.getString() : a).toArray();
		String pattern = class_2477.method_10517().method_4679(key);
		try {
			// String.format takes any Java specifier, while Minecraft's translatable text accepts
			// only %s, %n$s and %% and shows the raw pattern for others.
			return String.format(pattern, resolved);
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}

	@Override
	public String toString() {
		return getString();
	}
}
