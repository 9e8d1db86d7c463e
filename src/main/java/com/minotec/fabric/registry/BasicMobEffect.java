/*
 * Concrete effect type that adds nothing to its superclass; it is built only from a category and a
 * colour.
 */
package com.minotec.fabric.registry;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Minimal vanilla {@link class_1291} subclass.
 */
final class BasicMobEffect extends class_1291 {
	BasicMobEffect(class_4081 category, int color) {
		super(category, color);
	}
}
