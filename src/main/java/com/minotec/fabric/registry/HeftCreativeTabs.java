/*
 * Builds one creative tab when the class loads and registers it as heft:main. Its icon and
 * contents read HeftItems fields only inside lambdas, so those items must be registered before the
 * tab is shown or filled.
 */
package com.minotec.fabric.registry;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class HeftCreativeTabs {
	public static final class_1761 MAIN = FabricItemGroup.builder()
		.method_47321(class_2561.method_43471("itemGroup.heft.main"))
		.method_47320(() -> new class_1799(HeftItems.HARNESS_NETHERITE))
		.method_47317((parameters, output) -> {
			output.method_45420(new class_1799(HeftItems.HARNESS_LEATHER));
			output.method_45420(new class_1799(HeftItems.HARNESS_IRON));
			output.method_45420(new class_1799(HeftItems.HARNESS_NETHERITE));
		})
		.method_47324();

	private HeftCreativeTabs() {
	}

	public static void register() {
		// HeftRegistries.bootstrap calls this after HeftItems.register, so the harness fields the
		// lambdas read are already assigned.
		class_2378.method_10230(class_7923.field_44687, class_2960.method_60655("heft", "main"), MAIN);
	}
}
