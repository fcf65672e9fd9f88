/*
 * Holds the mod's item instances as static fields, all built once when this class is first loaded.
 * Each canister copies its bauble slot type from ConfigHandler at that moment, so ConfigHandler
 * must already hold its values before anything touches this class. Later changes to those config
 * fields do not reach canisters that already exist. Each RegenType colour appears twice, once as a
 * wearable canister and once as a consumable heart, and the registry names of both come from the
 * colour constant.
 */
package com.dalvolix.rin.baubleenhancements.init;

import com.dalvolix.rin.baubleenhancements.handler.ConfigHandler;
import com.dalvolix.rin.baubleenhancements.items.BaseItem;
import com.dalvolix.rin.baubleenhancements.items.BaseRegenCanister;
import com.dalvolix.rin.baubleenhancements.items.ItemRegenAmulet;
import com.dalvolix.rin.baubleenhancements.items.consumables.BaseRegenItem;
import com.dalvolix.rin.baubleenhancements.util.RegenType;

import net.minecraft.item.Item;

public class Init {
	
	public static Item EMPTY_REGEN_CANISTER = new BaseItem("empty_regen_canister");
	public static Item ORANGE_REGEN_CANISTER = new BaseRegenCanister(RegenType.ORANGE, ConfigHandler.orangeRegenCanisterBaubleType);
    public static Item YELLOW_REGEN_CANISTER = new BaseRegenCanister(RegenType.YELLOW, ConfigHandler.yellowRegenCanisterBaubleType);
	public static Item GREEN_REGEN_CANISTER = new BaseRegenCanister(RegenType.GREEN, ConfigHandler.greenRegenCanisterBaubleType);
    public static Item BLUE_REGEN_CANISTER = new BaseRegenCanister(RegenType.BLUE, ConfigHandler.blueRegenCanisterBaubleType);

    public static Item ORANGE_REGEN_HEART = new BaseRegenItem(RegenType.ORANGE);
    public static Item YELLOW_REGEN_HEART = new BaseRegenItem(RegenType.YELLOW);
    public static Item GREEN_REGEN_HEART = new BaseRegenItem(RegenType.GREEN);
    public static Item BLUE_REGEN_HEART = new BaseRegenItem(RegenType.BLUE);
	
	/**
	 * Typed as BaseItem rather than Item, which ItemRegenAmulet allows because it extends
	 * BaseItem.
	 */
	public static BaseItem REGEN_NECKLACE = new ItemRegenAmulet();

}
