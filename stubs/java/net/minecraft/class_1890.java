// Stand-in for Minecraft (EnchantmentHelper).
package net.minecraft;

public final class class_1890 {
	private class_1890() {
	}

	/** getItemEnchantmentLevel */
	public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
		class_9304 enchantments = stack.method_57824(class_9334.field_49633);
		return enchantments == null ? 0 : enchantments.method_57536(enchantment);
	}
}
