/*
 * Registers the mod's ten items from Init with Forge's item registry when the Register<Item> event
 * fires. Forge finds the class through @Mod.EventBusSubscriber.
 */
package com.dalvolix.rin.baubleenhancements.handler;

import com.dalvolix.rin.baubleenhancements.RefStrings;
import com.dalvolix.rin.baubleenhancements.init.Init;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = RefStrings.MODID)
public class RegistryHandler 
{
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		// Only the items listed here are registered by this handler, so an item added to Init
		// needs its own line here.
		event.getRegistry().register(Init.EMPTY_REGEN_CANISTER);
		event.getRegistry().register(Init.ORANGE_REGEN_HEART);
		event.getRegistry().register(Init.YELLOW_REGEN_HEART);
		event.getRegistry().register(Init.GREEN_REGEN_HEART);
		event.getRegistry().register(Init.BLUE_REGEN_HEART);
		event.getRegistry().register(Init.ORANGE_REGEN_CANISTER);
		event.getRegistry().register(Init.YELLOW_REGEN_CANISTER);
		event.getRegistry().register(Init.GREEN_REGEN_CANISTER);
		event.getRegistry().register(Init.BLUE_REGEN_CANISTER);
		event.getRegistry().register(Init.REGEN_NECKLACE);
	}
	
}
