// Stand-in for Minecraft (ServerPlayer): messages are printed and kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
	private final String name;
	private final List<String> messages = new ArrayList<>();

	public class_3222(class_3218 level, String name) {
		super(level);
		this.name = name;
	}

	/** serverLevel */
	public class_3218 method_51469() {
		return (class_3218) method_37908();
	}

	public String name() {
		return name;
	}

	@Override
	public void method_7353(class_2561 message, boolean actionBar) {
		// Kept and printed here rather than sent to a client as Minecraft does.
		messages.add(message.getString());
		System.out.println("[" + name + (actionBar ? " action bar] " : " chat] ") + message.getString());
	}

	public List<String> messages() {
		return messages;
	}

	@Override
	public boolean hurt(class_1282 source, float amount) {
		return super.hurt(source, amount);
	}
}
