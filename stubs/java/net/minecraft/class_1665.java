// Stand-in for Minecraft (AbstractArrow): flies by its motion, slowed by drag and gravity.
package net.minecraft;

public class class_1665 extends class_1297 {
	private final class_1297 owner;

	public class_1665(class_1937 level, class_1297 owner) {
		super(level);
		this.owner = owner;
	}

	/** getOwner */
	public class_1297 method_24921() {
		return owner;
	}

	@Override
	public void tick() {
		class_243 v = method_18798();
		setPos(getX() + v.field_1352, getY() + v.field_1351, getZ() + v.field_1350);
		method_18799(new class_243(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.05, v.field_1350 * 0.99));
		if (field_6012 > 1200) {
			discard();
		}
	}
}
