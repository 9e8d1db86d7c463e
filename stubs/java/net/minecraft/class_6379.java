// Stand-in for Minecraft (NarratableEntry).
package net.minecraft;

public interface class_6379 {
}
