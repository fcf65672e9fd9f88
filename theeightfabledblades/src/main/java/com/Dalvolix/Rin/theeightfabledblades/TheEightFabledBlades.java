/*
 * Forge entry point for a Minecraft 1.12 mod, where FML calls preInit, onInit and postInit in turn
 * and each one forwards to the side-specific proxy. preInit also sets up packet handling, loads
 * the potion loader class, and registers the IFabledCapabilities capability with its NBT storage
 * and default factory. That registration must finish before any FabledCapabilitiesProvider is
 * built, because the provider gets its default instance from the injected capability.
 */
package com.Dalvolix.Rin.theeightfabledblades;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesStorage;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.network.PacketHandler;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;
import com.Dalvolix.Rin.theeightfabledblades.proxy.CommonProxy;

import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = TheEightFabledBlades.MOD_ID, name = TheEightFabledBlades.NAME, version = TheEightFabledBlades.VERSION, acceptedMinecraftVersions = "[1.12, 1.13)")
public class TheEightFabledBlades {
	public static final String MOD_ID = "theeightfabledblades",
			NAME = "The Eight Fabled Blades", VERSION = "1.0.0";
	/**
	 * FML fills this field before any handler runs: it holds a ClientProxy on the client and a
	 * plain CommonProxy on a dedicated server.
	 */
	@SidedProxy(clientSide = "com.Dalvolix.Rin.theeightfabledblades.proxy.ClientProxy", serverSide = "com.Dalvolix.Rin.theeightfabledblades.proxy.CommonProxy")
	public static CommonProxy proxy;
	/**
	 * FML injects the single instance it created for this mod ID.
	 */
	@Mod.Instance(MOD_ID)
	public static TheEightFabledBlades modInstance;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		proxy.preInit(event);
		PacketHandler.init();
		// Forces the potion loader to be initialised
		PotionLoader.INSTANCE.getClass();
		// The FabledCapabilities::new factory is what FABLED_BLADES.getDefaultInstance() later
		// calls, and the storage is what the provider's NBT methods delegate to.
		CapabilityManager.INSTANCE.register(IFabledCapabilities.class, new FabledCapabilitiesStorage(), FabledCapabilities::new);
	}

	@Mod.EventHandler
	public void onInit(FMLInitializationEvent event) {
		proxy.onInit(event);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
	}
}
