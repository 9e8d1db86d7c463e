// Stand-in for Minecraft (Level): block states by position and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
	private final boolean clientSide;
	private final class_5455 registryAccess;
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();

	protected class_1937(boolean clientSide, class_5455 registryAccess) {
		this.clientSide = clientSide;
		this.registryAccess = registryAccess;
	}

	/** isClientSide */
	public boolean method_8608() {
		return clientSide;
	}

	/** getBlockState */
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.AIR.defaultBlockState());
	}

	/** setBlockAndUpdate */
	public void setBlockAndUpdate(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}

	/** registryAccess */
	public class_7225.class_7874 method_30349() {
		return registryAccess;
	}

	/** playSound heard by everyone near the entity; a level without listeners plays nothing. */
	public void method_55116(class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) {
	}

	/** addFreshEntity */
	public void addFreshEntity(class_1297 entity) {
		entities.add(entity);
	}

	public List<class_1297> entities() {
		return entities;
	}

	/** tickEntities: each entity's tickCount goes up before its tick, removed ones leave. */
	public void tick() {
		for (class_1297 entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) {
				entity.field_6012++;
				entity.tick();
			}
		}
		entities.removeIf(class_1297::isRemoved);
	}
}
