/*
 * Common setup hooks for the mod's loading phases. preInit registers BHCGuiHandler against the mod
 * instance, which lets the openGui call in ItemRegenAmulet find its screens. It also puts a
 * CommonHandler on the Forge event bus. init and postInit do nothing.
 */
package com.dalvolix.rin.baubleenhancements.proxy;

import com.dalvolix.rin.baubleenhancements.BaubleEnhancements;
import com.dalvolix.rin.baubleenhancements.handler.CommonHandler;
import com.dalvolix.rin.baubleenhancements.util.BHCGuiHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class CommonProxy {


	public void preInit(FMLPreInitializationEvent event) {

		NetworkRegistry.INSTANCE.registerGuiHandler(BaubleEnhancements.INSTANCE, new BHCGuiHandler());

		MinecraftForge.EVENT_BUS.register(new CommonHandler());
	}


	public void init(FMLInitializationEvent event) {

	}


	public void postInit(FMLPostInitializationEvent event) {

	}

}
