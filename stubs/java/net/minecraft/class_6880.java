// Stand-in for Minecraft (Holder): a registered value.
package net.minecraft;

public interface class_6880<T> {
	/** value */
	T comp_349();

	/** is: same registered value. */
	default boolean method_55838(class_6880<T> other) {
		return comp_349() == other.comp_349();
	}

	/** Holder.Reference: a holder with its key. */
	record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
	}
}
