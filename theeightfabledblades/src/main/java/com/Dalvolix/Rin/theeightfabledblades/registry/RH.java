/*
 * Queues items and recipes in static lists and hands them to Forge when the matching registry
 * event fires, then empties each list. Ore dictionary entries and, through the proxy, model
 * registration run inside the item event, after the items are registered.
 */
package com.Dalvolix.Rin.theeightfabledblades.registry;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.crafting.TEFBCM;
import com.Dalvolix.Rin.theeightfabledblades.init.TEFBMis;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledMisc;
import com.Dalvolix.Rin.theeightfabledblades.reference.Log;
import com.Dalvolix.Rin.theeightfabledblades.util.JointList;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@SuppressWarnings("DuplicatedCode")
public class RH {
	public static final List<IRecipe> RECIPES_TO_REGISTER = new JointList<>();
	public static final List<Block> BLOCKS_TO_REGISTER = new JointList<>();
	public static final List<Item> ITEMS_TO_REGISTER = new JointList<>();
	
	public static void registerItems(Iterable<IFabledMisc> regItems) {
		for (IFabledMisc r : regItems) registerItem(r);
	}
	
	public static void registerItem(IFabledMisc regItem) {
		// The cast fails if the object is not an Item, and the registry name must already be set
		// because it becomes the item's translation key.
		Item item = (Item) regItem;
		ITEMS_TO_REGISTER.add(item.func_77655_b(item.getRegistryName().toString()));
	}
	
	@SubscribeEvent
	public void onItemRegistry(final RegistryEvent.Register<Item> e) {
		// Runs before the loop, so anything it queues through registerItem is registered in this
		// same event.
		TEFBMis.mainRegistry();
		
		for (Item i : ITEMS_TO_REGISTER) { e.getRegistry().register(i); }
		// Clearing keeps a second firing of the event from registering the same items again.
		ITEMS_TO_REGISTER.clear();
		TEFBCM.addOreDictEntries();
		TheEightFabledBlades.proxy.registerModels();
		Log.logger.info("Items registered.");
	}
	
	@SubscribeEvent
	public void onRecipeRegistry(final RegistryEvent.Register<IRecipe> e) {
		TEFBCM.addCraftingRecipes();
		
		// Recipes added by the call above through RECIPES_TO_REGISTER are registered here, and the
		// list is emptied after.
		for (IRecipe r : RECIPES_TO_REGISTER) { e.getRegistry().register(r); }
		RECIPES_TO_REGISTER.clear();
		Log.logger.info("Recipes registered.");
	}
}
