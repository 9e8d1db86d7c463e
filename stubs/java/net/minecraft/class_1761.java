// Stand-in for Minecraft (CreativeModeTab): title, icon and the items it lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
	private final class_2561 title;
	private final Supplier<class_1799> icon;
	private final class_7914 generator;

	private class_1761(class_2561 title, Supplier<class_1799> icon, class_7914 generator) {
		this.title = title;
		this.icon = icon;
		this.generator = generator;
	}

	/** The listed items, built when asked. */
	public List<class_1799> getDisplayItems() {
		// Runs the generator anew on every call with empty parameters, unlike the game, which
		// returns the items from its last content rebuild.
		List<class_1799> items = new ArrayList<>();
		generator.accept(new class_8128(), items::add);
		return items;
	}

	/** CreativeModeTab.Builder */
	public static final class class_7913 {
		private class_2561 title = class_2561.method_43473();
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_7914 generator = (parameters, output) -> { };

		/** title */
		public class_7913 method_47321(class_2561 title) {
			this.title = title;
			return this;
		}

		/** icon */
		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		/** displayItems */
		public class_7913 method_47317(class_7914 generator) {
			this.generator = generator;
			return this;
		}

		/** build */
		public class_1761 method_47324() {
			return new class_1761(title, icon, generator);
		}
	}

	/** CreativeModeTab.DisplayItemsGenerator */
	public interface class_7914 {
		void accept(class_8128 parameters, class_7704 output);
	}

	/** CreativeModeTab.ItemDisplayParameters */
	public static final class class_8128 {
	}

	/** CreativeModeTab.Output */
	public interface class_7704 {
		/** accept */
		void method_45420(class_1799 stack);
	}
}
