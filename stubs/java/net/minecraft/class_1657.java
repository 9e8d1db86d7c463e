// Stand-in for Minecraft (Player): inventory, armor, offhand, crafting menu, food and abilities.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	/** inventoryMenu */
	public final class_1723 field_7498;
	private final class_1702 foodData = new class_1702();
	private final class_1656 abilities = new class_1656();
	private final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
	private class_1799 offhand = class_1799.field_8037;

	protected class_1657(class_1937 level) {
		super(level, class_2966.playerAttributes());
		this.field_7498 = new class_1723(inventory);
	}

	/** The attributes every player has. */
	public static class_5132.class_5133 createAttributes() {
		return new class_5132.class_5133()
				.method_26868(class_5134.field_23719, 0.1)
				.add(class_5134.field_23728)
				.add(class_5134.field_23718)
				.add(class_5134.field_47759)
				.add(class_5134.field_23723)
				.add(class_5134.field_23722)
				.add(class_5134.field_51578)
				.add(class_5134.field_49076);
	}

	/** getInventory */
	public class_1661 method_31548() {
		return inventory;
	}

	/** getItemBySlot */
	public class_1799 method_6118(class_1304 slot) {
		return armor.getOrDefault(slot, class_1799.field_8037);
	}

	public void setItemSlot(class_1304 slot, class_1799 stack) {
		armor.put(slot, stack);
	}

	/** getOffhandItem */
	public class_1799 method_6079() {
		return offhand;
	}

	public void setOffhandItem(class_1799 stack) {
		offhand = stack;
	}

	/** getMainHandItem: the selected hotbar slot. */
	public class_1799 method_6047() {
		return inventory.method_5438(inventory.selected);
	}

	/** getFoodData */
	public class_1702 method_7344() {
		return foodData;
	}

	/** causeFoodExhaustion */
	public void method_7322(float exhaustion) {
		if (!method_37908().method_8608()) {
			foodData.addExhaustion(exhaustion);
		}
	}

	@Override
	protected void eat(class_4174 food) {
		foodData.eat(food);
	}

	/** getAbilities */
	public class_1656 method_31549() {
		return abilities;
	}

	/** The game mode check the mod names: true for a spectator (players here never are). */
	public boolean method_68878() {
		return false;
	}

	/** displayClientMessage */
	public void method_7353(class_2561 message, boolean actionBar) {
	}

	@Override
	public void tick() {
		super.tick();
		// Entities within a block's reach are touched (item pickup).
		for (class_1297 other : java.util.List.copyOf(method_37908().entities())) {
			if (other != this && !other.isRemoved() && Math.abs(other.getX() - getX()) <= 1.0
					&& Math.abs(other.getY() - getY()) <= 1.0 && Math.abs(other.getZ() - getZ()) <= 1.0) {
				other.playerTouch(this);
			}
		}
	}
}
