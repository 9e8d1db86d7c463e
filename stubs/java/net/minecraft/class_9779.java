// Stand-in for Minecraft (DeltaTracker).
package net.minecraft;

public interface class_9779 {
	class_9779 ONE = new class_9779() {
	};
}
