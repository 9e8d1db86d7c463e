// Stand-in for Minecraft (I18n): formats the active language's entries.
package net.minecraft;

import java.util.IllegalFormatException;

public final class class_1074 {
	private class_1074() {
	}

	/** get: the translation formatted with the arguments; the key itself when there is none. */
	public static String method_4662(String key, Object... args) {
		String pattern = class_2477.method_10517().method_4679(key);
		try {
			return String.format(pattern, args);
		} catch (IllegalFormatException e) {
			return "Format error: " + pattern;
		}
	}
}
