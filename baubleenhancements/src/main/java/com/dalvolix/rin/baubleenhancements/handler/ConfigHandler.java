/*
 * Forge's @Config system maps the public static fields below to entries in the options category of
 * the BaubleEnhancements config file. The nested Handler copies saved values back into those
 * fields when the config screen reports a change. Other classes read the fields directly, so each
 * holds whatever was last loaded or synced.
 */
package com.dalvolix.rin.baubleenhancements.handler;

import baubles.api.BaubleType;

import com.dalvolix.rin.baubleenhancements.RefStrings;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = RefStrings.MODID, category = "options", name = "BaubleEnhancements")
@Config.LangKey("baubleenhancements.config.main")
public class ConfigHandler {

	@Config.Comment("The maximum stack size you can stack regeneration canisters.")
	public static int regenStackSize = 40;

	/**
	 * CommonHandler divides this by 100 and multiplies it by each type's total, so 1.25 gives
	 * 0.0125 per unit.
	 */
	@Config.Comment("The regeneration amplification in percent (1.0 = 100 % and 0.0 means 0%) for each canister.")
	public static float regenPower = 1.25F;

	/**
	 * CommonHandler also divides this by 100 and applies it to each RegenType separately, so 200
	 * bounds every type's bonus at 2.0.
	 */
	@Config.Comment("The maximum amplification (1.0 = 100 % and 0.0 means 0%) of regeneration for all canister combined.")
	public static float regenMaxPower = 200F;

	@Config.Comment("The maximum stack size you can stack attack damage canister")
	public static int attackStackSize = 30;

	/**
	 * CommonHandler uses the bounded value n as random.nextInt(n), which adds 0 to n-1, so the
	 * default 2 adds 0 or 1 and a value of 0 adds nothing.
	 */
	@Config.Comment("This is the random amount added to the dropped stack of orange regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int orangeRandAddAmount = 2;

	@Config.Comment("This is the random amount added to the dropped stack of yellow regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int yellowRandAddAmount = 3;

	@Config.Comment("This is the random amount added to the dropped stack of green regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int greenRandAddAmount = 3;

	@Config.Comment("This is the random amount added to the dropped stack of blue regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int blueRandAddAmount = 2;

	/**
	 * This is added unchanged on top of the random part, so the default orange stack is 1 plus 0
	 * or 1.
	 */
	@Config.Comment("This is the constant amount to the dropped stack of orange regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int orangeConsAddAmount = 1;

	@Config.Comment("This is the constant amount to the dropped stack of yellow regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int yellowConsAddAmount = 1;

	@Config.Comment("This is the constant amount to the dropped stack of green regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int greenConsAddAmount = 1;

	@Config.Comment("This is the constant amount to the dropped stack of blue regen heart (Trying to input more than 64 will automatically set the number to 64!)")
	public static int blueConsAddAmount = 1;

	/**
	 * This is compared against random.nextDouble() on every drop, so a value of 1.0 or more always
	 * drops and 0 or less never does. Unlike the amounts, a changed rate takes effect after a
	 * sync.
	 */
	@Config.Comment("Chance to drop orange regen heart? (1.0 = 100 % and 0.0 means 0%)")
	public static double orangeDropRate = 0.05;

	@Config.Comment("Chance to drop yellow regen heart? (1.0 = 100 % and 0.0 means 0%)")
	public static double yellowDropRate = 1.0;

	@Config.Comment("Chance to drop green regen heart? (1.0 = 100 % and 0.0 means 0%)")
	public static double greenDropRate = 1.0;

	@Config.Comment("Chance to drop blue regen heart? (1.0 = 100 % and 0.0 means 0%)")
	public static double blueDropRate = 1.0;

	@Config.Comment("What Type of Bauble is the Heart Amulet? (Requires Restart)")
	public static BaubleType heartCanisterBaubleType = BaubleType.AMULET;

	@Config.Comment("What Type of Bauble is the Regen Amulet? (Requires Restart)")
	public static BaubleType regenCanisterBaubleType = BaubleType.AMULET;

	@Config.Comment("Orange Regen Canister Bauble Type (Requires Restart)")
	public static BaubleType orangeRegenCanisterBaubleType = BaubleType.HEAD;

	@Config.Comment("Yellow Regen Canister Bauble Type(Requires Restart)")
	public static BaubleType yellowRegenCanisterBaubleType = BaubleType.BODY;

	@Config.Comment("Green Regen Canister Bauble Type (Requires Restart)")
	public static BaubleType greenRegenCanisterBaubleType = BaubleType.CHARM;

	@Config.Comment("Blue Regen Canister Bauble Type (Requires Restart)")
	public static BaubleType blueRegenCanisterBaubleType = BaubleType.BELT;



	/**
	 * EventBusSubscriber registers the static method below on the Forge event bus without needing
	 * an instance.
	 */
	@Mod.EventBusSubscriber(modid = RefStrings.MODID)
	public static class Handler
	{

		@SubscribeEvent
		public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event)
		{
			// Change events for other mods' configs are ignored. sync copies the saved values into
			// this class's static fields.
			if(event.getModID().equals(RefStrings.MODID))
			{
				ConfigManager.sync(event.getModID(), Config.Type.INSTANCE);
			}
		}
	}

}
