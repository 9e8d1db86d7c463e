// Stand-in for Minecraft (ItemStack): an item, a count and component changes over the item's defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	/** EMPTY */
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> patch = new HashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	/** isEmpty */
	public boolean method_7960() {
		return item == null || count <= 0;
	}

	/** getItem */
	public class_1792 method_7909() {
		return item;
	}

	/** getCount */
	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	/** setCount */
	public void method_7939(int count) {
		this.count = count;
	}

	/** shrink */
	public void method_7934(int amount) {
		count -= amount;
	}

	/** copy */
	public class_1799 method_7972() {
		return method_46651(count);
	}

	/** copyWithCount */
	public class_1799 method_46651(int count) {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item, count);
		copy.patch.putAll(patch);
		return copy;
	}

	/** is(TagKey) */
	public boolean method_31573(class_6862<class_1792> tag) {
		return !method_7960() && tag.contains(class_7923.field_41178.method_10221(item));
	}

	/** is(Item) */
	public boolean method_31574(class_1792 other) {
		return !method_7960() && item == other;
	}

	/** get: the stack's own value, else the item's default, else null. */
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> type) {
		if (method_7960()) {
			return null;
		}
		return (T) (patch.containsKey(type) ? patch.get(type) : item.components.get(type));
	}

	/** set */
	public <T> void method_57379(class_9331<T> type, T value) {
		patch.put(type, value);
	}

	/** isSameItemSameComponents */
	static boolean stackable(class_1799 a, class_1799 b) {
		return a.item == b.item && a.patch.equals(b.patch);
	}

	/** getMaxStackSize */
	int maxStackSize() {
		// Gives 1 for durable or equippable items and 64 for all others, unlike the game, which
		// reads each item's stack-size component.
		return item.components.containsKey(class_9334.field_50072) || item.components.containsKey(class_9334.field_54196) ? 1 : 64;
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item);
	}
}
