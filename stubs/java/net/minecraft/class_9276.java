// Stand-in for Minecraft (BundleContents): the stacks inside a bundle.
package net.minecraft;

import java.util.List;

public final class class_9276 {
	private final List<class_1799> items;

	public class_9276(List<class_1799> items) {
		this.items = items.stream().map(class_1799::method_7972).toList();
	}

	/** items */
	public Iterable<class_1799> method_57421() {
		return items.stream().map(class_1799::method_7972).toList();
	}
}
