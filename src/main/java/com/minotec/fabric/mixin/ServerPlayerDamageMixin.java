package com.minotec.fabric.mixin;

import com.minotec.fabric.encumbrance.EncumbranceServer;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3222.class)
public abstract class ServerPlayerDamageMixin {

	/**
	 * Replaces the incoming amount at HEAD, so the scaled damage is what the rest of hurt applies.
	 */
	@ModifyVariable(method = "hurt", at = @At("HEAD"), argsOnly = true)
	private float heft$scaleIncomingDamage(float amount, class_1282 source, float originalAmount) {
		return EncumbranceServer.modifyIncomingDamage((class_3222) (Object) this, source, amount);
	}
}
