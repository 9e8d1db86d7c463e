// Stand-in for Minecraft (FoodData): food level, saturation and exhaustion.
package net.minecraft;

public final class class_1702 {
	private int foodLevel = 20;
	private float saturation = 5.0f;
	private float exhaustion;

	/** getFoodLevel */
	public int method_7586() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float exhaustion() {
		return exhaustion;
	}

	/** addExhaustion: each 4 points used up take one saturation, then one food point. */
	void addExhaustion(float amount) {
		exhaustion = Math.min(exhaustion + amount, 40.0f);
		while (exhaustion > 4.0f) {
			exhaustion -= 4.0f;
			if (saturation > 0.0f) {
				saturation = Math.max(saturation - 1.0f, 0.0f);
			} else {
				foodLevel = Math.max(foodLevel - 1, 0);
			}
		}
	}

	void eat(class_4174 food) {
		foodLevel = Math.min(foodLevel + food.comp_2491(), 20);
		saturation = Math.min(saturation + food.comp_2492(), foodLevel);
	}
}
