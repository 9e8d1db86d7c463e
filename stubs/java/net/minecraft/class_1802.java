// Stand-in for Minecraft (Items): a small set of vanilla items, with the components the game gives them.
package net.minecraft;

public final class class_1802 {
	/** BOW */
	public static final class_1792 field_8102 = register("bow", new class_1792(new class_1792.class_1793().method_7895(384)));
	/** CROSSBOW */
	public static final class_1792 field_8399 = register("crossbow", new class_1792(new class_1792.class_1793().method_7895(465)));
	/** FEATHER */
	public static final class_1792 field_8153 = item("feather");
	/** IRON_BLOCK */
	public static final class_1792 field_8773 = block("iron_block");
	/** GOLD_INGOT */
	public static final class_1792 field_8695 = item("gold_ingot");
	/** ECHO_SHARD */
	public static final class_1792 field_38746 = item("echo_shard");
	public static final class_1792 NETHER_WART = item("nether_wart");

	static {
		// Shulker boxes stack to 64 here, unlike the game, which limits them to one.
		for (String id : new String[] {"stone", "cobblestone", "dirt", "oak_log", "oak_planks", "iron_ore", "gold_block",
				"obsidian", "ice", "shulker_box", "red_shulker_box"}) {
			block(id);
		}
		for (String id : new String[] {"stick", "iron_ingot", "diamond", "arrow", "gunpowder", "bundle"}) {
			item(id);
		}
		for (String id : new String[] {"iron_sword", "iron_pickaxe", "diamond_pickaxe"}) {
			// All three get durability 250 here; in the game the diamond pickaxe has 1561.
			register(id, new class_1792(new class_1792.class_1793().method_7895(250)));
		}
		food("bread", 5, 0.6f);
		food("apple", 4, 0.3f);
		food("cooked_beef", 8, 0.8f);
		food("golden_apple", 4, 1.2f);
		food("golden_carrot", 6, 1.2f);
		for (String material : new String[] {"leather", "iron", "diamond"}) {
			armor(material + "_helmet", class_1304.field_6169);
			armor(material + "_chestplate", class_1304.field_6174);
			armor(material + "_leggings", class_1304.field_6172);
			armor(material + "_boots", class_1304.field_6166);
		}
	}

	private class_1802() {
	}

	/** Loads the class, and with it every item above. */
	static void bootstrap() {
	}

	private static class_1792 register(String path, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
	}

	private static class_1792 item(String path) {
		return register(path, new class_1792(new class_1792.class_1793()));
	}

	private static class_1792 block(String path) {
		return register(path, new class_1747(new class_1792.class_1793()));
	}

	/** Saturation is given as its modifier, stored as the points it gives. */
	private static void food(String path, int nutrition, float saturationModifier) {
		class_4174 food = new class_4174(nutrition, nutrition * saturationModifier * 2.0f);
		register(path, new class_1792(new class_1792.class_1793().method_57349(class_9334.field_50075, food)));
	}

	private static void armor(String path, class_1304 slot) {
		// Every armor piece gets durability 200, unlike the game, where it depends on material and
		// slot.
		register(path, new class_1792(new class_1792.class_1793()
				.method_57349(class_9334.field_54196, class_10192.method_64202(slot).method_64203())
				.method_7895(200)));
	}
}
