/*
 * Mixin interface that lets other code call the target class's addRenderableWidget by casting an
 * instance to it. The widget passed in must satisfy all three bound types.
 */
package com.minotec.fabric.mixin.access;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_437.class)
public interface ScreenInvoker {
	@Invoker("addRenderableWidget")
	<T extends class_364 & class_4068 & class_6379> T heft$addRenderableWidget(T widget);
}
