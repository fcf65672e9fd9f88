package com.Dalvolix.Rin.theeightfabledblades.creativetabs;

import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.reference.RefStrings;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

/**
 * The mod's creative tab. It is made at pre-init, before the blades that go in it; its icon is set
 * at init, once the blades exist.
 */
public class TEFBCTS {
	public static CreativeTabs main;
	private static ItemStack icon = ItemStack.field_190927_a;

	public static void mainRegistry() {
		main = new CreativeTabs(RefStrings.MODID) {
			@Override
			public ItemStack func_78016_d() {
				return icon;
			}
		};
	}

	public static void updateCreativeTabs() {
		icon = new ItemStack(Swords.haymaker);
	}
}
