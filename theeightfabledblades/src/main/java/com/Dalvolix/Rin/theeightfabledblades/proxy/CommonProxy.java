/*
 * Dedicated-server and shared proxy: each lifecycle method runs the mod's common setup for one
 * loading phase. ClientProxy overrides every method, and each override calls the matching method
 * here first.
 */
package com.Dalvolix.Rin.theeightfabledblades.proxy;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.creativetabs.TEFBCTS;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.registry.RH;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {
	
	public World getClientWorld() {
		// There is no client player or world here, so both getters return null.
		return null;
	}
	
	public EntityPlayer getClientPlayer() {
		return null;
	}
	
	public void preInit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(new RH());
		// The config is read from the file Forge suggests for the mod before the creative tabs are
		// built.
		TEFBConfig.mainRegistry(event.getSuggestedConfigurationFile());
		TEFBCTS.mainRegistry();
	}
	
	public void onInit(FMLInitializationEvent event) {
		TEFBCTS.updateCreativeTabs();
	}
	
	public void postInit(FMLPostInitializationEvent event) {
		Swords.finalizeSwords();
	}
	
	/**
	 * Does nothing on this side, but RH still calls it during item registration.
	 */
	public void registerModels() {
	
	}
}
