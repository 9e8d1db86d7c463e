// Stand-in for the Trinkets API's TrinketComponent: the stacks in an entity's trinket slots.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1799;

public final class TrinketComponent {
	private final List<Pair> equipped = new ArrayList<>();

	/** Puts a stack into the slot of the given group (e.g. "legs") and name. */
	public void equip(String group, String slot, class_1799 stack) {
		equipped.add(new Pair(new SlotReference(new TrinketInventory(new SlotType(group, slot)), equipped.size()), stack));
	}

	public List<Pair> getEquipped(Predicate<class_1799> predicate) {
		return equipped.stream().filter(p -> predicate.test(p.getSecond())).toList();
	}

	public static final class Pair {
		private final SlotReference first;
		private final class_1799 second;

		Pair(SlotReference first, class_1799 second) {
			this.first = first;
			this.second = second;
		}

		public SlotReference getFirst() {
			return first;
		}

		public class_1799 getSecond() {
			return second;
		}
	}

	public record SlotReference(TrinketInventory inventory, int index) {
	}

	public record TrinketInventory(SlotType getSlotType) {
	}

	public record SlotType(String getGroup, String getName) {
	}
}
