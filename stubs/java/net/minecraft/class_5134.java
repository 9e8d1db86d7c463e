// Stand-in for Minecraft (Attributes): the vanilla attributes the mod modifies.
package net.minecraft;

public final class class_5134 {
	/** MOVEMENT_SPEED */
	public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7, 0.0, 1024.0);
	/** JUMP_STRENGTH */
	public static final class_6880<class_1320> field_23728 = register("jump_strength", 0.42, 0.0, 32.0);
	/** KNOCKBACK_RESISTANCE */
	public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0.0, 0.0, 1.0);
	/** ENTITY_INTERACTION_RANGE */
	public static final class_6880<class_1320> field_47759 = register("entity_interaction_range", 3.0, 0.0, 64.0);
	/** ATTACK_SPEED */
	public static final class_6880<class_1320> field_23723 = register("attack_speed", 4.0, 0.0, 1024.0);
	/** ATTACK_KNOCKBACK */
	public static final class_6880<class_1320> field_23722 = register("attack_knockback", 0.0, 0.0, 5.0);
	/** WATER_MOVEMENT_EFFICIENCY */
	public static final class_6880<class_1320> field_51578 = register("water_movement_efficiency", 0.0, 0.0, 1.0);
	/** BLOCK_BREAK_SPEED */
	public static final class_6880<class_1320> field_49076 = register("block_break_speed", 1.0, 0.0, 1024.0);

	private class_5134() {
	}

	/**
	 * Registers without the client-sync flag that vanilla sets on several of these attributes,
	 * such as movement speed, when it registers them.
	 */
	private static class_6880<class_1320> register(String path, double def, double min, double max) {
		return class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("minecraft", path),
			new class_1329("attribute.name." + path, def, min, max));
	}
}
