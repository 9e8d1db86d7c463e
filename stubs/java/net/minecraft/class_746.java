// Stand-in for Minecraft (LocalPlayer): the client's own player.
package net.minecraft;

public final class class_746 extends class_1657 {
	public class_746(class_638 level) {
		super(level);
	}
}
