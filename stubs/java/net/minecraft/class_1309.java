// Stand-in for Minecraft (LivingEntity): attributes, effects, health and item use.
package net.minecraft;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	private final Map<class_6880<class_1320>, class_1324> attributes;
	private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	private float health = 20.0f;
	private class_1799 useItem = class_1799.field_8037;
	private int useItemRemaining;

	protected class_1309(class_1937 level, class_5132 attributes) {
		super(level);
		this.attributes = attributes.createInstances();
	}

	/** hasEffect */
	public boolean method_6059(class_6880<class_1291> effect) {
		return effects.containsKey(effect);
	}

	/** getEffect */
	public class_1293 method_6112(class_6880<class_1291> effect) {
		return effects.get(effect);
	}

	/** removeEffect */
	public boolean method_6016(class_6880<class_1291> effect) {
		return effects.remove(effect) != null;
	}

	/**
	 * addEffect: a new effect is added; an existing one is replaced by a higher amplifier, or at
	 * the same amplifier by a longer (or infinite) duration.
	 */
	public boolean method_6092(class_1293 effect) {
		class_1293 old = effects.get(effect.method_5579());
		if (old == null
				|| effect.method_5578() > old.method_5578()
				|| effect.method_5578() == old.method_5578() && !old.isInfinite()
					&& (effect.isInfinite() || effect.method_5584() > old.method_5584())) {
			effects.put(effect.method_5579(), effect);
			return true;
		}
		return false;
	}

	/** getActiveEffects */
	public Collection<class_1293> method_6026() {
		return effects.values();
	}

	/** getAttribute: null when this entity lacks it. */
	public class_1324 method_5996(class_6880<class_1320> attribute) {
		return attributes.get(attribute);
	}

	/** getAttributeValue */
	public double method_45325(class_6880<class_1320> attribute) {
		class_1324 instance = attributes.get(attribute);
		if (instance == null) {
			throw new IllegalArgumentException("Can't find attribute " + class_7923.field_41190.method_10221(attribute.comp_349()));
		}
		return instance.method_6194();
	}

	/** getHealth */
	public float method_6032() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0f, Math.min(20.0f, health));
	}

	/** isUsingItem */
	public boolean method_6115() {
		return !useItem.method_7960();
	}

	/** getUseItem */
	public class_1799 method_6030() {
		return useItem;
	}

	/** Starts using the stack: food finishes after 32 ticks, a bow is drawn until released. */
	public void startUsingItem(class_1799 stack) {
		useItem = stack;
		useItemRemaining = stack.method_57824(class_9334.field_50075) != null ? 32 : 72000;
	}

	/** completeUsingItem: a food is eaten and one item of the stack used up. */
	protected void completeUsingItem() {
		class_4174 food = useItem.method_57824(class_9334.field_50075);
		if (food != null) {
			eat(food);
			useItem.method_7934(1);
		}
		useItem = class_1799.field_8037;
	}

	protected void eat(class_4174 food) {
	}

	/** releaseUsingItem: a drawn bow shoots an arrow (along +z, where entities here look). */
	public void releaseUsingItem() {
		if (useItem.method_31574(class_1802.field_8102) && !method_37908().method_8608()) {
			class_1665 arrow = new class_1665(method_37908(), this);
			arrow.setPos(getX(), getY() + 1.5, getZ());
			arrow.method_18799(new class_243(0.0, 0.0, 3.0));
			method_37908().addFreshEntity(arrow);
		}
		useItem = class_1799.field_8037;
	}

	/** hurt: health goes down by the amount. */
	public boolean hurt(class_1282 source, float amount) {
		if (amount <= 0.0f || health <= 0.0f) {
			return false;
		}
		setHealth(health - amount);
		return true;
	}

	@Override
	public void tick() {
		super.tick();
		Iterator<class_1293> it = effects.values().iterator();
		while (it.hasNext()) {
			if (!it.next().tick()) {
				it.remove();
			}
		}
		if (method_6115() && --useItemRemaining <= 0) {
			completeUsingItem();
		}
	}
}
