/*
 * Mixin interface that exposes the target class's private getHoveredSlot method and its leftPos,
 * topPos, imageWidth and imageHeight fields. Other code reaches them by casting an instance to
 * this interface.
 */
package com.minotec.fabric.mixin.access;

import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {
	@Invoker("getHoveredSlot")
	class_1735 heft$getHoveredSlot(double mouseX, double mouseY);

	@Accessor("leftPos")
	int heft$leftPos();

	@Accessor("topPos")
	int heft$topPos();

	@Accessor("imageWidth")
	int heft$imageWidth();

	@Accessor("imageHeight")
	int heft$imageHeight();
}
