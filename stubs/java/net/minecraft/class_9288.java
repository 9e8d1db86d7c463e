// Stand-in for Minecraft (ItemContainerContents): the stacks inside a container item.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public final class class_9288 {
	private final List<class_1799> items;

	private class_9288(List<class_1799> items) {
		this.items = items.stream().map(class_1799::method_7972).toList();
	}

	/** fromItems */
	public static class_9288 method_57493(List<class_1799> items) {
		return new class_9288(items);
	}

	/** nonEmptyStream: copies of the non-empty stacks. */
	public Stream<class_1799> method_59714() {
		return items.stream().filter(s -> !s.method_7960()).map(class_1799::method_7972);
	}
}
