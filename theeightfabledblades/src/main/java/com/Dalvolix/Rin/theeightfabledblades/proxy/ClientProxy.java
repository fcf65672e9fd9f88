/*
 * Client-side proxy that adds the handlers and model setup that need a game client on top of the
 * common setup, and gives access to the local player and world.
 */
package com.Dalvolix.Rin.theeightfabledblades.proxy;

import com.Dalvolix.Rin.theeightfabledblades.handlers.EventHandler;
import com.Dalvolix.Rin.theeightfabledblades.handlers.SwitchActiveModeSignHandler;
import com.Dalvolix.Rin.theeightfabledblades.init.TEFBMis;
import com.Dalvolix.Rin.theeightfabledblades.registry.CRH;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {
	
	@Override
	public EntityPlayer getClientPlayer() {
		// Returns the player held by the client's Minecraft instance.
		return Minecraft.func_71410_x().field_71439_g;
	}

	@Override
	public World getClientWorld() {
		// Reads the world through the client player, so that player must exist when this is
		// called.
		return Minecraft.func_71410_x().field_71439_g.func_130014_f_();
	}
	
	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// The common pre-init runs first, so RH is on the event bus before the client-only
		// handlers.
		super.preInit(event);
		MinecraftForge.EVENT_BUS.register(new CRH());
		MinecraftForge.EVENT_BUS.register(new SwitchActiveModeSignHandler());
	}
	
	@Override
	public void onInit(FMLInitializationEvent event) {
		super.onInit(event);
	}
	
	@Override
	public void postInit(FMLPostInitializationEvent event) {
		super.postInit(event);
		// This handler is registered only in post-init, after the common sword finalisation has
		// run.
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}
	
	@Override
	public void registerModels() {
		super.registerModels();
		// RH's item registry handler calls this through the proxy once items are registered, so
		// rendering setup can refer to them.
		TEFBMis.registerRendering();
	}
}
