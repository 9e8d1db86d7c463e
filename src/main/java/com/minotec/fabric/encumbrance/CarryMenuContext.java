/*
 * Keeps a separate stack of players for each thread so code running inside a menu check can find
 * the player it concerns. Callers push before the check and pop after it, and peek returns the
 * innermost player, or null when the stack is empty.
 */
package com.minotec.fabric.encumbrance;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_1657;

/**
 * Thread-local stack of players for menu checks.
 */
public final class CarryMenuContext {
	private static final ThreadLocal<Deque<class_1657>> STACK = ThreadLocal.withInitial(ArrayDeque::new);

	private CarryMenuContext() {}

	public static void push(class_1657 player) {
		STACK.get().push(player);
	}

	public static void pop() {
		// Popping an empty stack does nothing, so an unmatched pop does not throw.
		Deque<class_1657> deque = STACK.get();
		if (!deque.isEmpty()) {
			deque.pop();
		}
	}

	public static class_1657 peek() {
		Deque<class_1657> deque = STACK.get();
		return deque.isEmpty() ? null : deque.peek();
	}
}
