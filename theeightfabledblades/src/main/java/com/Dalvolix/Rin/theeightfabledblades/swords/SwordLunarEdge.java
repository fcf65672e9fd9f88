/*
 * Implements a sword whose stats, tooltip, name text and durability bar depend on whether it is
 * night and whether its capability marks it awakened. The server-side inventory update sets the
 * shared static nightFlag, sends damage and energy messages, and charges an awakening counter on
 * full-moon nights. getAttributeModifiers and the tooltip read that flag, so they reflect the last
 * update that ran. Right-click either starts the mode-2 skill at night or, in mode 3 with the
 * counter at 18200, awakens the blade. A hit while the sign is 2 spends the stored lunar damage
 * and drops the sign back to 1.
 */
package com.Dalvolix.Rin.theeightfabledblades.swords;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.creativetabs.TEFBCTS;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.network.PacketHandler;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgDecreaseDamage;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncreaseDamage;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergy;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetReadyAwaken;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgUseLunarEnergyClient;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;
import com.Dalvolix.Rin.theeightfabledblades.util.Utilities;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class SwordLunarEdge extends ItemSword implements IFabledBlades, IFabledProperties
{
    /**
     * Static, so it is shared by every stack and player; true means the update call is for a copy
     * that is not the first Lunar Edge in the main inventory, and that call stops early.
     */
    static boolean flag = false;
	/**
	 * Static and written only by the inventory update, then read by getAttributeModifiers and the
	 * tooltip; until an update runs it stays false, so day values are used.
	 */
	static boolean nightFlag = false;
	double nightDamageMultiplier = TEFBConfig.lunarEdgeNightDamageMultiplier;
	/**
	 * Rounds half away from zero to two decimals, e.g. 1.234 gives int(123.9)=123, so 1.23, and
	 * -1.236 gives int(-124.1)=-124, so -1.24. It is computed once per instance from the config
	 * value read at construction.
	 */
	double roundedNightDamageMultiplier = ((int)((nightDamageMultiplier * 100.0) + ((nightDamageMultiplier<0) ? -0.5:0.5)))/100.0;
	protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");// "UUID for attack range modifier"
	/**
	 * Used with operation 2 below, so it is kept apart from the flat damage modifier under
	 * field_111210_e.
	 */
	protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");// "UUID for percent multiplier not flat value
   
	public SwordLunarEdge(Item.ToolMaterial material)
	{
		super(material);
		this.func_77637_a(TEFBCTS.main);
		this.setNoRepair();
		// The model property reads 1 for awakened stacks and 0 otherwise.
		this.func_185043_a(new ResourceLocation("isAwakened"), (stack, world, entity) -> capIsAwakened(stack) ? 1 : 0);
	}
    
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase attacker)
    {
        // Returning early on the remote side keeps the messages and effects below from running
        // twice.
        if (attacker.field_70170_p.field_72995_K) return true;
        EntityPlayer players = null;

        if (attacker instanceof EntityPlayer)
        {
            players = (EntityPlayer)attacker;
        }
        
        // players stays null for non-player attackers, so only players can spend a sign-2 charge.
        if(stack.func_77973_b() == (Swords.lunaredge) && players!=null && stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getSwordSign() == 2)
        {
    		if(players instanceof EntityPlayerMP)
    		{
    			PacketHandler.INSTANCE.sendTo(new MsgUseLunarEnergyClient(), (EntityPlayerMP) players);
    		}
        	IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
        	// The stored lunar damage is zeroed before the sign drops to 1, so the next hit does
        	// not find sign 2 and cannot spend the charge twice.
        	stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).setLunarDamage(0.0);
        	Utilities.capOperateAC(players, stack, 0, 0);
        	prop.capSetSwordSign(stack, 1);
            players.func_184811_cZ().func_185145_a(this, 260);
        }
        
        // Durability is only taken when func_184812_l_ is false for the player.
        if (players != null && !players.func_184812_l_())
        {
            if (stack.func_96631_a(1, attacker.func_70681_au(), (EntityPlayerMP)attacker))
            {
                // When func_96631_a reports that the stack broke, it is shrunk by one.
                stack.func_190918_g(1);
            }
        }
        
        // LUNARATTUNEMENT is applied by the mode-2 right-click skill, so hits made during that
        // skill also apply SHATTEREDHOPE.
        if(attacker.func_70644_a(PotionLoader.INSTANCE.LUNARATTUNEMENT))
        {
        	victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.SHATTEREDHOPE, TEFBConfig.shatteredHopeDuration, 0, false, true));
        }
        // At night player victims get the effect timed by blindnessDuration, while every other
        // living victim gets VISIONLESS instead, because the else branch only runs for
        // non-players.
        if(!attacker.func_130014_f_().func_72935_r() && victim instanceof EntityPlayerMP)
        {
        	victim.func_70690_d(new PotionEffect(MobEffects.field_76440_q, TEFBConfig.blindnessDuration, 0, false, true));
        }

        else if (!attacker.func_130014_f_().func_72935_r() && victim instanceof EntityLivingBase)
        {
        	victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.VISIONLESS, TEFBConfig.visionLessDuration, 0, false, true));
        }
        return true;
    }
    
    /**Allow or disallow left clicking on entities with the sword.**/
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer attacker, Entity target)
    {
        // Returning false does not cancel the attack, so the hit handling above still runs.
        return false;
    }

	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{

	  if(world.field_72995_K)
	  {
		  return;
	  }
	 // Only server player entities go on, which the later EntityPlayerMP casts and packet sends
	 // depend on.
	 if(!(entity instanceof EntityPlayerMP)){
		 return;
	 }
	    
	    EntityPlayer player = (EntityPlayer)entity;
	    ItemStack stacks = ItemStack.field_190927_a;

	    int x = 0;
	        List<ItemStack> list = player.field_71071_by.field_70462_a;
	        // Only the first Lunar Edge found in the inventory gets updated
	        for(x = 0; x<list.size(); x++)
	        {
	            stacks = list.get(x);
	         
	                if(itemSlot == x && stacks.func_77973_b() == (Swords.lunaredge))
	                {
	                	flag = false;
	                	break;
	                }
	                
					if(stacks.func_77973_b() == (Swords.lunaredge))
	                {
	                	flag = true;
	                	break;
	                }
					 if(list.size() - 1 == x && stacks.func_77973_b() != (Swords.lunaredge)) ///If it's never detected, turn off the cancel.
			          {
						
						flag = false;
													
			          }
	        }
	    if(flag)
	     {

	    	 return;
	     }

		// nightFlag is set only after the scan, so skipped copies never change it.
		if(!world.func_72935_r())
		{
			nightFlag = true;
		}
		else
		{
			nightFlag = false;
		}
		
		
		// isUpdated stays true while the counter is exactly 18200 and the blade is not awakened,
		// so MsgSetReadyAwaken goes out once; it is cleared only on a selected update where that
		// condition fails.
		if((capGetAwakeningCounter(stack) == 18200 && !capIsAwakened(stack)) && isSelected && entity instanceof EntityPlayerMP)
		{
				if(!isUpdated(stack))
					PacketHandler.INSTANCE.sendTo(new MsgSetReadyAwaken(), (EntityPlayerMP) entity);
				setUpdated(stack, true);
		}
		else if(isSelected)
		{
			setUpdated(stack, false);
		}
		
		// The skill flag set on right-click is cleared once the attunement effect has ended.
		if(!player.func_70644_a(PotionLoader.INSTANCE.LUNARATTUNEMENT))
		{
			setUsingSkill(stack, false);
		}
		
		boolean awakenedByDay = !nightFlag && stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null) && capIsAwakened(stack);
		// At night an awakened blade under open sky and out of rain gains damage; by day while
		// awakened, or anywhere out of the sky, it loses damage. At night an unawakened blade
		// under open sky sends neither message.
		if (stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null) && nightFlag && capIsAwakened(stack))
		{
			if (!world.func_72896_J() && world.func_175678_i(player.func_180425_c()))
		    {
		        PacketHandler.toServer(new MsgIncreaseDamage(), player);
		    }
		}
		else if(awakenedByDay || !world.func_175678_i(player.func_180425_c()))
		{
			PacketHandler.toServer(new MsgDecreaseDamage(), player);
		}
		
		if(capIsAwakened(stack))
		{
			IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
			// Energy drops by 1 on each update and is clamped to 0..4400. The removal check below
			// reads the value just set.
			PacketHandler.toServer(new MsgSetAwakenEnergy(itemSlot, MathHelper.func_76125_a(cap.getRemainingEnergy() - 1, 0, 4400)), player);
			if(cap.getRemainingEnergy() <= 0)
			{
				// With energy gone, the stack leaves the awakened state and mode and sign both
				// return to 1; the local lunar damage is zeroed at once so attribute modifiers
				// stop adding it.
				PacketHandler.toServer(new MsgRemoveAwakened(itemSlot), player);
				PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot, 1, false), player);
				PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot, 1, false), player);
				cap.setLunarDamage(0.0);
			}
		}
		
		// World time is only pushed forward when the doDaylightCycle game rule is on.
		if(world.func_82736_K().func_82766_b("doDaylightCycle"))
		{
			if(!nightFlag && world.func_175678_i(player.func_180425_c()))
			{
				// By day under open sky each update adds 4 extra time ticks when awakened and 2
				// otherwise, so days pass faster while the sword is carried.
				if(capIsAwakened(stack))
				{
					world.func_72877_b(world.func_72820_D() + 4L);
				}
				else
				{
					world.func_72877_b(world.func_72820_D() + 2L);
				}
			}
		}
		
		// Each qualifying update adds 1 to the awakening counter, with 18200 passed as the same
		// limit that right-click and getHighlightTip test against.
		if(world.func_130001_d()==1.0F && nightFlag && world.func_175678_i(player.func_180425_c()))
		{
			capOperateAC(stack, 1, 18200);
		}
		
		if(world.func_72935_r())
		{
		    // By day a selected sword left at sign 2 is reset, so the charge can only be kept at
		    // night.
		    if(capGetSwordSign(stack) == 2 && isSelected)
		    {
                PacketHandler.toServer(new MsgResetSwordSign(), player);
		    }
		}
		
	}
	
	  public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	   {
	       // Non-main-hand slots get this map back empty.
	       Multimap multimap = HashMultimap.create();
	       
	       if(!capIsAwakened(stack))
	       {
		       if(slot == EntityEquipmentSlot.MAINHAND && !nightFlag)
		       {
		           // Unawakened by day: attack speed -2.25, flat damage lunarEdgeDayDamage-1 and
		           // reach +2.1.
		           multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -2.25D, 0));
		           multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.lunarEdgeDayDamage-1, 0));
		           multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 2.1D, 0));
		           return multimap;
		       }
		       else if(slot == EntityEquipmentSlot.MAINHAND && nightFlag)
		       {
		           multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -1.75D, 0));
		           // Two modifiers on the same damage attribute stay apart because their UUIDs
		           // differ; operation 2 scales the total, so a rounded multiplier of 0.5 gives
		           // about x1.5.
		           multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", roundedNightDamageMultiplier, 2));
		           multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.lunarEdgeNightDamage-1, 0));
		           multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 2.1D, 0));
		       }
		       return multimap;
	       }
	       
	       else if(slot == EntityEquipmentSlot.MAINHAND && !nightFlag)
	       {
	           multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -2.5D, 0));
	           // Awakened by day the base bonus is cut by 1.5 before the stored lunar damage is
	           // added, e.g. a day damage of 7 gives 6/1.5 = 4 plus lunar damage.
	           multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", ((TEFBConfig.lunarEdgeDayDamage-1)/1.5)+getLunarDamage(stack), 0));
	           multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 3.0D, 0));
	           return multimap;
	       }
	       else if(slot == EntityEquipmentSlot.MAINHAND && nightFlag)
	       {
	           multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -1.5D, 0));
	           multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", ((double)TEFBConfig.lunarEdgeNightDamage-1)+getLunarDamage(stack), 0));
	           // Awakened at night the multiplier gets 0.25 more, so 0.5 becomes 0.75 and scales
	           // damage by about 1.75.
	           multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_PERCENT, "Tool modifier", roundedNightDamageMultiplier+0.25D, 2));
	           multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 3.0D, 0));
	           return multimap;
	       }
	       return multimap;
	   }
	    
	  public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	  {
		  tooltip.add(TextFormatting.GRAY + "One of the very first blade that is forged by a human.");
		  tooltip.add(TextFormatting.GRAY + "It is said that this blade is made of lunar stones...");
			// Status text follows the static nightFlag, so it shows the state from the last server
			// update.
			if (nightFlag && capIsAwakened(stack))
			{
				tooltip.add(TextFormatting.GRAY + "Status: Awakened, Active");
			}
			else if(!nightFlag && capIsAwakened(stack))
			{
				tooltip.add(TextFormatting.GRAY + "Status: Greatly Weakened");
			}
			else if (nightFlag)
			{
				tooltip.add(TextFormatting.GRAY + "Status: Active");
			}
			else if (!nightFlag)
			{
				tooltip.add(TextFormatting.GRAY + "Status: Weakened");
			}
	  }
	    
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		
		// Only the server acts; the client always gets FAIL.
		if(world.field_72995_K)
		{
			return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
		}
		if(player.func_184592_cb().func_77973_b().isShield(player.func_184592_cb(), player))
		{
			return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
		}

		// The off-hand stack is returned for off-hand use, then stack is taken from the main hand
		// and must be a Lunar Edge.
		ItemStack stack = player.func_184592_cb();
		if(hand == EnumHand.OFF_HAND)
		{
			return ActionResult.newResult(EnumActionResult.FAIL, stack);
		}
		
		stack = player.func_184614_ca();
		if(stack.func_77973_b() != (Swords.lunaredge))
		{
			return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
		}
		
		
		// Creative players get no cooldown; unawakened players get the full config cooldown and
		// awakened ones half of it by integer division, e.g. 201 gives 100.
		if(!world.func_72935_r() && capGetSwordMode(stack) == 2)
		{
			if (!player.func_184812_l_() && !capIsAwakened(player.func_184614_ca()))
			{
				player.func_184811_cZ().func_185145_a(this, TEFBConfig.lunarEdgeCooldown);
			}
			else
			{
				if(!player.func_184812_l_())
				{
					player.func_184811_cZ().func_185145_a(this, TEFBConfig.lunarEdgeCooldown/2);
				}
			}
			
			
				setUsingSkill(stack, true);
				player.func_70690_d(new PotionEffect(MobEffects.field_76441_p, TEFBConfig.lunarEdgeDuration, 0, true, false));
				player.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.LUNARATTUNEMENT, TEFBConfig.lunarEdgeDuration, 0, true, false));
				// Costs about 1.67% of max durability, truncated, e.g. 1561 gives 26; a max below
				// 60 costs nothing.
				stack.func_77972_a((int)(stack.func_77958_k()*0.0167F), player);
				return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
				
		}
		
		else if(!world.func_72935_r() && !capIsAwakened(stack) && player.func_70093_af() && capGetSwordMode(stack) == 3 && capCanAwaken(stack, 18200) && player instanceof EntityPlayerMP)
		{
			PacketHandler.toServer(new MsgResetSwordMode(), player);
			PacketHandler.toServer(new MsgSetAwakened(), player);
			// 2000 energy matches the divisor in getDurabilityForDisplay, so a fresh awakening
			// shows a full bar.
			capSetAwakenedEnergy(2000, stack);
			// Subtracting the current counter from itself brings it back to 0, so charging
			// restarts after this awakening.
			capOperateAC(stack, -capGetAwakeningCounter(stack), 18200);
			createExplosion(stack, player, 3.25F);
			return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
		}

		return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
	}

    public String getHighlightTip(ItemStack stack, String displayName)
    {
    	if(capIsAwakened(stack))
    	{
    		// Awakened stacks show a fixed name in place of displayName, and the mode suffix below
    		// is still added.
    		displayName = "Yutsuki-sama's Alluring Shimmer";
    	}
    	// Mode 2 is tested first, so it shows the shroud text whether or not the blade is
    	// awakened.
    	if ((capGetSwordMode(stack) == 2))
		{
    		return displayName + " - Lunar Shroud Mode";
		}
    	else if(capGetSwordMode(stack) == 3 && capIsAwakened(stack) && stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getSwordSign() == 2)
    	{
    		return displayName + " - Overloaded Lunar Energy";
    	}
    	else if(capGetSwordMode(stack) == 3 && capIsAwakened(stack))
    	{
    		return displayName + " - Overload Lunar Energy?";
    	}
    	else if(capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && capCanAwaken(stack, 18200))
    	{
    		return displayName + " - Ready to Awaken!";
    	}
    	else if(capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && !capCanAwaken(stack, 18200))
    	{
    		return displayName + " - Not enough energy to awaken!";
    	}
    	// Mode 1 and any value the branches above do not cover fall through to this text.
    	return displayName + " - Default Mode";
    }

	@Override
	public int getMaxSwordMode()
	{
		// Modes 1 to 3 match the mode values tested in right-click and getHighlightTip.
		return 3;
	}

	@Override
	public int getMaxSwordSign()
	{
		return 2;
	}

	@Override
	public int getEnergyRequirementToAwaken()
	{
		// The same 18200 is written out directly in the update, right-click and highlight code.
		return 18200;
	}

	@Override
	public boolean onAlterSwordSign(ItemStack stack, EntityPlayer player, boolean shouldAllow)
	{
		// Sign changes are refused by day for an awakened mode-3 blade and for every mode below 3.
		if(player.func_130014_f_().func_72935_r() && capGetSwordMode(stack) == 3 && capIsAwakened(stack))
		{
			return false;
		}
		if(capGetSwordMode(stack)<3)
		{
			return false;
		}
		return true;
	}
	  
	@Override
	public boolean onAlterSwordMode(ItemStack stack, EntityPlayer player, boolean shouldAllow)
	{
		// The mode is locked while a sign-2 charge is held, so it must be spent on a hit or reset
		// by day first.
		if(capGetSwordSign(stack) == 2)
		{
			return false;
		}
		return true;
	}
    
    @Override
    public int getRGBDurabilityForDisplay(ItemStack stack)
    {
    	if(capIsAwakened(stack))
    	{
    		// Awakened bars use hue 1/1.5 and saturation 0.3, with brightness going from 0.925 at
    		// full energy down to 0.75 when empty.
    		return MathHelper.func_181758_c(1/1.5F, 0.3F, (0.925F-(float)getDurabilityForDisplay(stack)*0.175F));
    	}
        // Normally the hue goes from 0.325 when undamaged down to 0.075 when fully worn, e.g.
        // d=0.5 gives 0.4/2=0.2.
        return MathHelper.func_181758_c( Math.max(0.0F, (float)(0.65f - getDurabilityForDisplay(stack) * 0.5D))/2, 1.0f, 1.0f);
    }
    
    @Override
    public boolean showDurabilityBar(ItemStack stack)
    {
    	// Awakened stacks always show the bar, since it displays energy rather than wear.
    	if(capIsAwakened(stack))
    	{
    		return true;
    	}
    	else
    	{
    		return stack.func_77951_h();
    	}
    }
    
    
    
    @Override
    public double getDurabilityForDisplay(ItemStack stack)
    {
    	if(stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null) && capIsAwakened(stack))
    	{
    		double bar = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getRemainingEnergy();
    		// Example: 500 energy gives 0.25, shown as 0.75 used; energy above 2000, up to the
    		// 4400 clamp, is capped at 1, which shows a full bar.
    		bar = MathHelper.func_151237_a(bar/2000, 0.0, 1.0);
    		bar = 1.0 - bar;
    		return bar;
    	}
        return (double)stack.func_77952_i() / (double)stack.func_77958_k();
    }
}
