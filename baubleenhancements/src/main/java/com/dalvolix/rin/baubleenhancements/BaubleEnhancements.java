/*
 * Forge mod entry point. FML fills INSTANCE and the side-specific proxy, and the pre-init, init
 * and post-init events are each handed straight to the proxy. The mod's creative tab shows the
 * regen necklace as its icon.
 */
package com.dalvolix.rin.baubleenhancements;

import com.dalvolix.rin.baubleenhancements.init.Init;
import com.dalvolix.rin.baubleenhancements.proxy.CommonProxy;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = RefStrings.MODID, name = RefStrings.MODNAME, version = RefStrings.VERSION)
public class BaubleEnhancements {

	/**
	 * The tests check that this is the same object the loader holds under the mod id.
	 */
	@Mod.Instance(RefStrings.MODID)
	public static BaubleEnhancements INSTANCE;

	@SidedProxy(clientSide = RefStrings.CLIENTPROXY, serverSide = RefStrings.COMMONPROXY)
	public static CommonProxy proxy;

	/**
	 * Init.REGEN_NECKLACE is read only when the tab asks for its icon, not when the tab is created
	 * as the class loads.
	 */
	public static final CreativeTabs CREATIVE_TAB = new CreativeTabs(RefStrings.MODID) {
		@Override
		public ItemStack func_78016_d()
		{
			return new ItemStack(Init.REGEN_NECKLACE);
		}
	};

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		proxy.preInit(event);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.init(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.postInit(event);
	}
}
