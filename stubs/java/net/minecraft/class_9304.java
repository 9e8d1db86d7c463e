// Stand-in for Minecraft (ItemEnchantments): enchantment levels on a stack.
package net.minecraft;

import java.util.Map;

public record class_9304(Map<class_6880<class_1887>, Integer> levels) {

	/** getLevel: 0 when absent. */
	public int method_57536(class_6880<class_1887> enchantment) {
		return levels.getOrDefault(enchantment, 0);
	}
}
