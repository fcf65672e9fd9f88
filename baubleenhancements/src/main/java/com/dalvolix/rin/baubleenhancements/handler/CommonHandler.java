/*
 * Forge event handler that boosts player healing from worn regeneration items and rolls regen
 * heart drops when living entities die. onPlayerHeal builds one total per RegenType from the
 * canister and amulet stacks in the Baubles inventory. It turns each total into a bounded bonus
 * and scales the heal amount by one plus their sum. onEntityDrop picks one heart colour from the
 * dying entity's kind, rolls that colour's drop rate and spawns a stack sized from the static
 * amounts. Drop rates and regen power are read from ConfigHandler on every event, while drop
 * amounts are fixed when the class initializes.
 */
package com.dalvolix.rin.baubleenhancements.handler;

import baubles.api.cap.BaublesCapabilities;
import baubles.api.cap.IBaublesItemHandler;

import com.google.common.base.Preconditions;
import com.dalvolix.rin.baubleenhancements.init.Init;
import com.dalvolix.rin.baubleenhancements.items.BaseRegenCanister;
import com.dalvolix.rin.baubleenhancements.items.ItemRegenAmulet;
import com.dalvolix.rin.baubleenhancements.util.RegenType;

import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityElderGuardian;
import net.minecraft.entity.monster.EntityEvoker;
import net.minecraft.entity.monster.EntityIllusionIllager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class CommonHandler {

	private static final UUID ATTACK_MODIFIER = UUID.fromString("caab0-9e6e-4a67-97e9-e2f34acfade3");
	
	/**
	 * These are computed once, at class initialization, by passing each ConfigHandler value to
	 * MathHelper.func_76125_a with bounds 0 and 64. A later ConfigManager.sync changes the
	 * ConfigHandler fields but not these copies.
	 */
	static int randAddOrangeAmount = MathHelper.func_76125_a(ConfigHandler.orangeRandAddAmount, 0, 64);
	static int randAddYellowAmount = MathHelper.func_76125_a(ConfigHandler.yellowRandAddAmount, 0, 64);
	static int randAddGreenAmount = MathHelper.func_76125_a(ConfigHandler.greenRandAddAmount, 0, 64);
	static int randAddBlueAmount = MathHelper.func_76125_a(ConfigHandler.blueRandAddAmount, 0, 64);
	static int baseOrangeAmount = MathHelper.func_76125_a(ConfigHandler.orangeConsAddAmount, 0, 64);
	static int baseYellowAmount = MathHelper.func_76125_a(ConfigHandler.yellowConsAddAmount, 0, 64);
	static int baseGreenAmount = MathHelper.func_76125_a(ConfigHandler.greenConsAddAmount, 0, 64);
	static int baseBlueAmount = MathHelper.func_76125_a(ConfigHandler.blueConsAddAmount, 0, 64);
	
	
	
	/**
	 * LOWEST priority runs this after higher-priority handlers, so it scales whatever amount they
	 * leave.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPlayerHeal(LivingHealEvent event)
	{
		if(!(event.getEntityLiving() instanceof EntityPlayerMP)) //only players are affected
			return;
		if(event.getEntityLiving().func_130014_f_().field_72995_K) //skip on the client side
			return;
		EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
		if(player.hasCapability(BaublesCapabilities.CAPABILITY_BAUBLES,  null))
		{
			IBaublesItemHandler baublesInventory = player.getCapability(BaublesCapabilities.CAPABILITY_BAUBLES, null);
			// Holds one slot per RegenType, indexed by ordinal, so amulet arrays and canister
			// types must share the enum's order.
			float regen[] = new float[RegenType.values().length];
			for(int slot = 0; slot < baublesInventory.getSlots(); slot++)
			{
				ItemStack slotStack = baublesInventory.getStackInSlot(slot);
				if(!slotStack.func_190926_b())
				{
					if(slotStack.func_77973_b() instanceof BaseRegenCanister)
					{
						RegenType type = ((BaseRegenCanister) slotStack.func_77973_b()).type;
						// Each canister stack adds its func_190916_E() value to its own type's
						// slot only.
						regen[type.ordinal()]+=slotStack.func_190916_E();
					}
					else if(slotStack.func_77973_b() instanceof ItemRegenAmulet)
					{
						int[] pendantHearts = ((ItemRegenAmulet) slotStack.func_77973_b()).getHeartCount(slotStack);
						// Guava throws IllegalArgumentException here when an amulet reports a
						// different number of entries than there are RegenType values.
						Preconditions.checkArgument(pendantHearts.length == RegenType.values().length, "Array must be same length as enum length!");
						for(int i = 0; i < regen.length; i++)
						{
							regen[i]+=pendantHearts[i];
						}
					}
				}
			}
			float extraHearts = 0;
			for(int i = 0; i < regen.length; i++)
			{
				// Both config values are divided by 100, so at defaults each unit adds 0.0125 and
				// each type is bounded by 0 and 2.0. For example, ten orange canisters give 10 *
				// 0.0125 = 0.125.
				extraHearts+=MathHelper.func_76131_a(regen[i] * (ConfigHandler.regenPower/100F), 0F, (ConfigHandler.regenMaxPower/100F));
			}
			// A heal of 2.0 with that 0.125 bonus becomes 2.0 * 1.125 = 2.25; with no regen items
			// the factor is 1 and the amount is unchanged.
			event.setAmount(event.getAmount() * (1F + extraHearts));
		}
	}
	
	@SubscribeEvent
	public void onEntityDrop(LivingDropsEvent event)
    {
        EntityLivingBase entity = event.getEntityLiving();

        if(!entity.field_70170_p.field_72995_K)
        {
        	Random random = entity.func_70681_au();
        	// An entity for which func_184222_aU() is false can only roll a blue heart. All others
        	// fall through to the yellow, green or orange branch according to their type.
        	if(!entity.func_184222_aU())
        		{
        			// nextDouble() lies in [0,1), so a rate of 1.0 always drops and 0.0 never
        			// does. The guard avoids nextInt(0), which throws; with base 1 and random 2
        			// the stack is 1 or 2.
        			if(random.nextDouble() < ConfigHandler.blueDropRate)
        				entity.func_145779_a(Init.BLUE_REGEN_HEART, baseBlueAmount + (randAddBlueAmount > 0 ? random.nextInt(randAddBlueAmount) : 0));
        		}
        		else
        		{
        			if(entity instanceof EntityEvoker || entity instanceof EntityIllusionIllager)
        			{
        				if(random.nextDouble() < ConfigHandler.yellowDropRate)
        					entity.func_145779_a(Init.YELLOW_REGEN_HEART, baseYellowAmount + (randAddYellowAmount > 0 ? random.nextInt(randAddYellowAmount) : 0));
        			}
        			else
        				if(entity instanceof EntityElderGuardian)
        				{
            				if(random.nextDouble() < ConfigHandler.greenDropRate)
            					entity.func_145779_a(Init.GREEN_REGEN_HEART, baseGreenAmount + (randAddGreenAmount > 0 ? random.nextInt(randAddGreenAmount) : 0));

        				}
        				else
        				{
        					// Any other entity reaching this branch uses the orange rate, 0.05 by
        					// default.
        					if(random.nextDouble() < ConfigHandler.orangeDropRate)
        						entity.func_145779_a(Init.ORANGE_REGEN_HEART, baseOrangeAmount + (randAddOrangeAmount > 0 ? random.nextInt(randAddOrangeAmount) : 0));
        				}
        		}
        }
    }
}
