// Stand-in for Minecraft (DataComponents): the components the mod reads or sets.
package net.minecraft;

public final class class_9334 {
	/** FOOD */
	public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
	/** EQUIPPABLE */
	public static final class_9331<class_10192> field_54196 = new class_9331<>("equippable");
	/** ITEM_MODEL */
	public static final class_9331<class_2960> field_54199 = new class_9331<>("item_model");
	/** MAX_DAMAGE */
	public static final class_9331<Integer> field_50072 = new class_9331<>("max_damage");
	/** CONTAINER */
	public static final class_9331<class_9288> field_49622 = new class_9331<>("container");
	/** BUNDLE_CONTENTS */
	public static final class_9331<class_9276> field_49650 = new class_9331<>("bundle_contents");
	/** ENCHANTMENTS */
	public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");

	private class_9334() {
	}
}
