/*
 * Implements a sword item whose behaviour depends on per-stack state held in a capability and
 * changed through network messages: sword mode, sword sign, skill timer, thrust hit count, a
 * stored health percentage, and the awakened flag with its energy. A server-side right-click
 * starts the timed thrust skill (mode 2) or the sign (sign 2), or awakens the blade from mode 3
 * while sneaking once enough energy has built up. The per-tick inventory update counts those
 * timers down, reverts mode and sign when they expire, and drains awakened energy. Hits roll
 * chances for heart-pierced, armor-pierced and crippled effects that stack onto existing ones,
 * while the attribute modifiers and durability bar reflect the stored health percentage and the
 * awakened state.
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
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgAlterHealthPercentage;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementHitCount;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetHitCount;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergy;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetReadyAwaken;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetSkillDuration;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Iterator;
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Mode and sign numbers used throughout: mode 2 is the thrust skill, mode 3 is the awakening mode,
 * sign 2 is the bloodsign, and 1 is the value everything reverts to.
 */
public class SwordHeartPiercer extends ItemSword implements IFabledBlades, IFabledProperties {
	
	protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");
	protected static final UUID ATTACK_SPEED_MODIFIER_PERCENT = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");
	protected static final UUID ATTACK_SPEED_MODIFIER_PERCENT_SKILL = UUID.fromString("2D44D3-15C-4F3-A97-9A38CDBCF");
	protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");
	protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT_SKILL = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");
	/**
	 * Both fields are computed once when the item object is constructed. The rounding works for
	 * negative values too: 0.456 becomes (int)(45.6 + 0.5) = 46, giving 0.46, and -0.456 becomes
	 * (int)(-45.6 - 0.5) = -46, giving -0.46.
	 */
	private double adModifier = TEFBConfig.heartPiercerADModifier;
    // config modifier rounded to two decimals
    private double heartdam = (int)(this.adModifier * 100.0D + (this.adModifier < 0.0D ? -0.5D : 0.5D)) / 100.0D;

	
	
	public SwordHeartPiercer(Item.ToolMaterial material) {
		super(material);
		func_77637_a(TEFBCTS.main);
		setNoRepair();
		// Exposes a model property that is 1 for awakened stacks and 0 otherwise, so model
		// overrides can switch appearance.
		func_185043_a(new ResourceLocation("isAwakened"), (stack, world, entity) -> capIsAwakened(stack) ? 1f : 0f);
	}
	
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase attacker) {
        // Only the logical server applies effects and sends state messages; the client just
        // reports the hit as handled.
        if (attacker.field_70170_p.field_72995_K)
            return true;
        EntityPlayer players = null;
        boolean broken = false;
			
		int swordMode = capGetSwordMode(stack);
	
		// This is the same thrust-skill condition used in getAttributeModifiers. Clearing the
		// victim's hurt-resistance timer lets rapid thrusts land back to back, and each counted
		// thrust costs 0.4175% of max durability, for example (int)(2000 * 0.004175) = 8.
		if(swordMode == 2 && getSkillRemainingDuration(stack) > 0 && getHitCount(stack) <= 3) {
			victim.field_70172_ad = 0;

			PacketHandler.toServer(new MsgIncrementHitCount(), attacker);
			stack.func_77972_a((int) (stack.func_77958_k() * 0.004175F), attacker);

		}
		
		// Fraction of the victim's max health that is missing, for example 15 of 20 health gives
		// 0.25.
		double percent = (1f - (victim.func_110143_aJ() / victim.func_110138_aP()));
		PacketHandler.toServer(new MsgAlterHealthPercentage((percent)), attacker);
		// Bonus from the percentage the message above has stored: 0 gives 1, 0.25 gives 3 and 1.0
		// gives 11. It is added to every chance below.
		int conversion = (int)(getHealthPercentage(stack) * 10) + 1;
		int crippleChance = TEFBConfig.HPcrippledChance;
		crippleChance +=conversion;
		// Being awakened triples only the heart and armor pierce chances, and the triple is
		// applied before the bonus is added: a config value of 10 with a bonus of 3 becomes 33.
		// The cripple chance is never tripled.
		int heartPierceChance = TEFBConfig.HPheartpiercechance;
		if(capIsAwakened(stack)) heartPierceChance *=3;
		heartPierceChance +=conversion;
		int armorPierceChance = TEFBConfig.HParmorPierceChance;
		if(capIsAwakened(stack)) armorPierceChance*=3;
		armorPierceChance +=conversion;
		if (attacker instanceof EntityPlayer) {
			players = (EntityPlayer)attacker;
		}
        // Creative players never wear the blade down. The call reports whether the stack has
        // passed its max damage, and that flag is only acted on after every effect below has been
        // rolled.
        if (players != null && !players.func_184812_l_()) {
            broken = stack.func_96631_a(1, attacker.func_70681_au(), (EntityPlayerMP) attacker);
        }

		// nextInt(100) yields 0 to 99, so the roll succeeds on 101 - chance through 99. A chance
		// of 33 wins on 68..99, which is 32 of 100 outcomes.
		if(victim.func_70681_au().nextInt(100) > 100-heartPierceChance) {
			// An existing effect keeps stacking: its remaining duration grows by the configured
			// increment, and its amplifier rises by the configured step until it has already
			// reached the configured max, after which it is kept. A fresh effect starts from the
			// base duration and base amplifier.
			if(victim.func_70644_a(PotionLoader.INSTANCE.HEARTPIERCED)) {
				PotionEffect hp = victim.func_70660_b(PotionLoader.INSTANCE.HEARTPIERCED);
				int increment = hp.func_76458_c() + TEFBConfig.HPincrementHeartPiercedAmplifier;
				if(hp.func_76458_c() >= TEFBConfig.HPmaxAmplifier)
					increment = hp.func_76458_c();
				victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.HEARTPIERCED, hp.func_76459_b() + TEFBConfig.HPincrementHeartPiercedDuration, increment));
					
			} else {
				victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.HEARTPIERCED, TEFBConfig.HPbaseHeartPiercedDuration, TEFBConfig.HPbaseHeartPiercedAmplifier));	
			}
			// When effects proc together, armor pierce rides on the heart pierce roll, and the
			// separate armor roll below is skipped entirely.
			if(TEFBConfig.HPdoesProcTogether) {
				if(victim.func_70644_a(PotionLoader.INSTANCE.ARMORPIERCED)) {
					PotionEffect ap = victim.func_70660_b(PotionLoader.INSTANCE.ARMORPIERCED);
					int increment = ap.func_76458_c() + TEFBConfig.HPincrementarmorAmplifier;
					if(ap.func_76458_c() >= TEFBConfig.APmaxAmplifier)
						increment = ap.func_76458_c();
					victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ARMORPIERCED, ap.func_76459_b() + TEFBConfig.HPincrementarmorPiercedDuration, increment));

				} else {
					victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ARMORPIERCED, TEFBConfig.HPbasearmorPiercedDuration, TEFBConfig.HPbaseArmorPiercedAmplifier));
				}
			}
		}
		if(!TEFBConfig.HPdoesProcTogether && victim.func_70681_au().nextInt(100) > 100-armorPierceChance) {
			if(victim.func_70644_a(PotionLoader.INSTANCE.ARMORPIERCED)) {
				PotionEffect ap = victim.func_70660_b(PotionLoader.INSTANCE.ARMORPIERCED);
				int increment = ap.func_76458_c() + TEFBConfig.HPincrementarmorAmplifier;
				if(ap.func_76458_c() >= TEFBConfig.APmaxAmplifier)
					increment = ap.func_76458_c();
				victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ARMORPIERCED, ap.func_76459_b() + TEFBConfig.HPincrementarmorPiercedDuration, increment));

			} else {
				victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ARMORPIERCED, TEFBConfig.HPbasearmorPiercedDuration, TEFBConfig.HPbaseArmorPiercedAmplifier));
			}
		}
		// Crippling can only happen on an awakened blade; it uses its own roll and the same
		// stacking rules as the other effects.
		if(capIsAwakened(stack)) {
			if(victim.func_70681_au().nextInt(100) > 100-crippleChance) {
				// only while the attacker is falling
				if(attacker.field_70181_x < -0.1) {
					if(victim.func_70644_a(PotionLoader.INSTANCE.CRIPPLED)) {
						PotionEffect cp = victim.func_70660_b(PotionLoader.INSTANCE.CRIPPLED);

						int increment = cp.func_76458_c() + TEFBConfig.HPincrementCrippledAmplifier;
						if(cp.func_76458_c() >= TEFBConfig.HPcrippledMaxAmplifier)
							increment = cp.func_76458_c();
						victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.CRIPPLED, cp.func_76459_b() + TEFBConfig.HPincrementCrippledDuration, increment));
							
					} else {
						victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.CRIPPLED, TEFBConfig.HPbaseCrippledDuration, TEFBConfig.HPbaseCrippledAmplifier));
					}

				}
			
			}
		}

        // Worn out, the blade breaks once the hit has read its capability.
        if (broken)
            stack.func_190918_g(1);
        return true;
		
	
		}
	
    /**
     * Returning false lets the normal attack go ahead, so hitEntity above still runs.
     */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer attacker, Entity target) {
    	return false;
    }
    
	/**
	 * Modifiers are produced only for the main hand; every other slot gets an empty map. Attack
	 * speed adds 1.2 (or 2.25 when awakened) times the stored health percentage: at 0.5, an
	 * unawakened blade gets -2.2 + 0.6 = -1.6 normally and -1 + 0.6 = -0.4 during thrusts.
	 */
	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {	{
	    Multimap<String, AttributeModifier> multimap = HashMultimap.<String, AttributeModifier>create ();
	   
	    if (slot == EntityEquipmentSlot.MAINHAND && !capIsAwakened(stack)) {
	        if(capGetSwordMode(stack) == 2 && getSkillRemainingDuration(stack) > 0 && getHitCount(stack) <= 3) {
		          multimap.put (SharedMonsterAttributes.field_188790_f.func_111108_a (), new AttributeModifier (field_185050_h, "Tool modifier", -1D + 1.2D * getHealthPercentage(stack) , 0));

	        } else {
		          multimap.put (SharedMonsterAttributes.field_188790_f.func_111108_a (), new AttributeModifier (field_185050_h, "Tool modifier", -2.2D + 1.2D * getHealthPercentage(stack) , 0));
	        	
	        }
	        // The minus one offsets the player's base attack damage of 1, so the configured value
	        // is the total. Operation 2 multiplies the final damage by (1 + amount), so -0.25
	        // means 75% damage during thrusts.
	        multimap.put (SharedMonsterAttributes.field_111264_e.func_111108_a (), new AttributeModifier (field_111210_e, "Tool modifier", (TEFBConfig.heartPiercerDamage-1), 0));
	        if(capGetSwordMode(stack) == 2 && getSkillRemainingDuration(stack) > 0 && getHitCount(stack) <= 3) {

	        multimap.put (SharedMonsterAttributes.field_111264_e.func_111108_a (), new AttributeModifier (ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", -0.25, 2));
	        
	        }
	        multimap.put ("generic.reachDistance", new AttributeModifier (ATTACK_RANGE_MODIFIER, "Tool modifier", 1.0D, 0));
	        return multimap;
	    }
	    
	    else if (capIsAwakened(stack) && slot == EntityEquipmentSlot.MAINHAND) {
	        if(capGetSwordMode(stack) == 2 && getSkillRemainingDuration(stack) > 0 && getHitCount(stack) <= 3) {
		          // Awakened speed at a health percentage of 0.5 is 0.75 + 1.125 = 1.875 during
		          // thrusts, or -1.75 + 1.125 = -0.625 otherwise.
		          multimap.put (SharedMonsterAttributes.field_188790_f.func_111108_a (), new AttributeModifier (field_185050_h, "Tool modifier", 0.75D + 2.25D * getHealthPercentage(stack) , 0));

	        } else {
		          multimap.put (SharedMonsterAttributes.field_188790_f.func_111108_a (), new AttributeModifier (field_185050_h, "Tool modifier", -1.75D + 2.25D * getHealthPercentage(stack) , 0));
	        	
	        }
	        multimap.put (SharedMonsterAttributes.field_111264_e.func_111108_a (), new AttributeModifier (field_111210_e, "Tool modifier", (TEFBConfig.heartPiercerDamage-1), 0));
	        if(capGetSwordMode(stack) == 2 && getSkillRemainingDuration(stack) > 0 && getHitCount(stack) <= 3) {
		        // With heartdam 0.46, awakened damage is multiplied by 1.46, or by 1.21 during
		        // thrusts.
		        multimap.put (SharedMonsterAttributes.field_111264_e.func_111108_a (), new AttributeModifier (ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", heartdam-0.25, 2));

	        	
	        } else {
		        multimap.put (SharedMonsterAttributes.field_111264_e.func_111108_a (), new AttributeModifier (ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", heartdam, 2));
	        	
	        }
	         // Reach grows by 1.85 blocks when awakened, versus 1.0 when not.
	         multimap.put ("generic.reachDistance", new AttributeModifier (ATTACK_RANGE_MODIFIER, "Tool modifier", 1.85D, 0));
	        return multimap;
	    }

	    return multimap;
	}
	}
	
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		tooltip.add(TextFormatting.GRAY + "One of the fabled blades that is known");
		tooltip.add(TextFormatting.GRAY + "for constantly involved in bloodshed.");
		tooltip.add(TextFormatting.GRAY + "Its signature is its shining red edge.");
	}
	

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand handIn)
    {
    	// Right-click does nothing while a shield is held in the off hand.
    	if( player.func_184592_cb().func_77973_b().isShield(player.func_184592_cb(), player)) {
    		return new ActionResult<>(EnumActionResult.FAIL, player.func_184586_b(handIn));	
    	}
    	// Every state change below happens on the server; the client-side use always fails.
    	if(world.field_72995_K)
    		return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(handIn));
        // Only a heart piercer in the main hand can start skills, signs or awakening.
        ItemStack stack = player.func_184614_ca();
		if (stack.func_77973_b() != Swords.heartpiercer)
			return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(handIn));
		
		if (handIn == EnumHand.OFF_HAND) {
			return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(handIn));
		}
		// Gives the stack an empty tag compound if it has none, before any per-stack flags are
		// set.
		if (!stack.func_77942_o()) {
			stack.func_77982_d(new NBTTagCompound());			
		}

		// Starts the thrust skill with a timer of 100 and a fresh hit count. The cooldown is 140
		// ticks, or 220 when awakened.
		if(capGetSwordMode(stack) == 2) {
			
			setUsingSkill(stack, true);
			
			PacketHandler.toServer(new MsgSetSkillDuration(100, -1), player);
			PacketHandler.toServer(new MsgResetHitCount(), player);
			if(!capIsAwakened(stack))
				player.func_184811_cZ().func_185145_a(Swords.heartpiercer, 140);
			else player.func_184811_cZ().func_185145_a(Swords.heartpiercer, 220);

		}
		// The sign costs 1.67% of max durability, for example (int)(2000 * 0.0167) = 33. If the
		// mode block above also ran, this cooldown call replaces the earlier one.
		if(capGetSwordSign(stack) == 2) {
			stack.func_77972_a((int) (stack.func_77958_k() * 0.0167F), player);
			PacketHandler.toServer(new MsgSetSkillDuration(100, -1), player);
			setUsingSign(stack, true);
			if(!capIsAwakened(stack))
				player.func_184811_cZ().func_185145_a(Swords.heartpiercer, 400);
			else player.func_184811_cZ().func_185145_a(Swords.heartpiercer, 240);

			
		}
		// Awakening needs mode 3, sneaking, and 6600 counter energy on a blade that is not yet
		// awakened. It resets the mode, grants 2500 awakened energy, subtracts the whole current
		// counter, and makes an explosion of strength 2.5.
		if (capGetSwordMode(stack) == 3) {
			if(player.func_70093_af()) {
				if(player.func_184614_ca().func_77973_b() == Swords.heartpiercer) {
					if(capCanAwaken(stack, 6600) && !capIsAwakened(stack)) {
						PacketHandler.toServer(new MsgResetSwordMode(), player);
						PacketHandler.toServer(new MsgSetAwakened(), player);
						capSetAwakenedEnergy(2500, stack);
						capOperateAC(stack, -capGetAwakeningCounter(stack), 6600);
						createExplosion(stack, player, 2.5f);
						return ActionResult.newResult(EnumActionResult.SUCCESS, stack);

					}
				}
			}
		}	
        return new ActionResult(EnumActionResult.SUCCESS, player.func_184614_ca());
    }
    /**
     * Runs for each inventory stack on every update, and only on the server for players.
     */
    @SuppressWarnings("null")
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
	{
	    if (world.field_72995_K) return;
	    
	    int x = 0;
	    boolean flag = false;
	    ItemStack stacks = ItemStack.field_190927_a;
	    
	    if(!(entity instanceof EntityPlayerMP)) return;
	    
	    
	    EntityPlayerMP player = (EntityPlayerMP) entity;
	    // Apart from deciding whether to skip, the loop leaves x at the index of the first heart
	    // piercer in the main inventory, or at the list size if there is none. That x is what the
	    // skill timer message receives.
	    List<ItemStack> list = player.field_71071_by.field_70462_a;
	    // skip the update if another heart piercer comes first in the inventory
	    for (Iterator<ItemStack> iterator = list.iterator(); iterator.hasNext(); x++)
	    {
	        stacks = iterator.next();

	        if(itemSlot == x && stacks.func_77973_b() == Swords.heartpiercer) {
	        	flag = false;
	        	break;
	        } else if(stacks.func_77973_b() == Swords.heartpiercer)  {
	        	flag = true;
	        	break;
	        } else if(list.size() == x && stacks.func_77973_b() != Swords.heartpiercer) {
	        	flag = false;
	        }
	        
	    }
	    if(flag) return;
	    IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
	    
	    // The timer drops one step per update and is clamped to 0..100, so a 100-step skill lasts
	    // about five seconds at twenty updates a second.
	    if(getSkillRemainingDuration(stack) > 0) {
	        PacketHandler.toServer(new MsgSetSkillDuration(MathHelper.func_76125_a(getSkillRemainingDuration(stack) - 1, 0, 100), x), player);
	    }
	    // The using flags make each expiry revert the sign or mode to 1 only once, instead of on
	    // every update after the timer reaches zero.
	    if(getSkillRemainingDuration(stack) <= 0 && isUsingSign(stack)) {
	        PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot, 1, false), player);
	        setUsingSign(stack, false);
	    }
	    if(getSkillRemainingDuration(stack) <= 0 && isUsingSkill(stack)) {
	        PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot, 1, false), player);
	        setUsingSkill(stack, false);
	    }
	    // A fourth counted thrust ends the skill early: the mode goes back to 1, the count is
	    // cleared and the timer is zeroed.
	    if(getHitCount(stack) > 3) {
	        PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot, 1, false), player);
	        PacketHandler.toServer(new MsgResetHitCount(), player);
	        PacketHandler.toServer(new MsgSetSkillDuration(0, itemSlot), player);
	    }
	    // Sent to the client rather than the server. The updated flag keeps the ready notice from
	    // repeating every tick while the selected, unawakened blade sits at exactly 6600.
	    if(capGetAwakeningCounter(stack) == 6600 && !capIsAwakened(stack) && isSelected && entity instanceof EntityPlayerMP && !isUpdated(stack))
	    {
	    	PacketHandler.INSTANCE.sendTo(new MsgSetReadyAwaken(), (EntityPlayerMP) entity);
	    	setUpdated(stack, true);
	    }
	    if(capIsAwakened(stack)) {
	         // Awakened energy drains by one per update within 0..4400, so the 2500 granted on
	         // awakening lasts about 125 seconds. At zero the awakening is removed and both mode
	         // and sign revert to 1.
	         PacketHandler.toServer(new MsgSetAwakenEnergy(itemSlot, MathHelper.func_76125_a(cap.getRemainingEnergy() - 1, 0, 4400)), player);
	    
	        if(cap.getRemainingEnergy() <= 0) {
		        PacketHandler.toServer(new MsgRemoveAwakened(itemSlot), player);
		        PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot, 1, false), player);
		        PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot, 1, false), player);
		    }
	    }
		
	}
	@Override
	public int getMaxSwordMode() {
		return 3;
	}
	@Override
	public int getMaxSwordSign() {
		return 2;
	}
	/**
	 * Checks run in a fixed priority: awakening readiness in mode 3, then sign 2, then mode 2,
	 * then default. An awakened stack gets a fixed display name first.
	 */
	public String getHighlightTip(ItemStack stack, String displayName) {
		
		if(this.capIsAwakened(stack)) {
			displayName = "Exalted Sanguinary Relic of Akaki-sama";
		}
		
		if(capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && capCanAwaken(stack, 6600)) return displayName + " - Ready to Awaken!";
		if(capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && !capCanAwaken(stack, 6600)) return displayName + " - Not enough energy to awaken!";

		if(capGetSwordSign(stack) == 2){

			return displayName +  " - Bloodsign: Satanic";
			
		}
		if(capGetSwordMode(stack) == 2) {
			return displayName +  " - Brutal Thrusts Mode";
		}
		return displayName + " - Default Mode";
	}
	
	
	/**
	 * Changing the sign cancels modes 1 and 2 but keeps mode 3, so a pending awakening survives a
	 * sign switch.
	 */
	@Override
	public boolean onAlterSwordSign(ItemStack stack, EntityPlayer player, boolean allow)
	{
		if(capGetSwordMode(stack) <= 2) {
			PacketHandler.toServer(new MsgResetSwordMode(), player);
		}
		setUsingSign(stack, false);
			
		return true;
	}

	
	/**
	 * Changing the mode clears an active sign 2, so the thrust skill and the sign do not run
	 * together.
	 */
	@Override
	public boolean onAlterSwordMode(ItemStack stack, EntityPlayer player, boolean allow)
	{
		if(capGetSwordSign(stack) == 2) {
			PacketHandler.toServer(new MsgResetSwordSign(), player);
		}
		setUsingSkill(stack, false);
		return true;
	}

	/**
	 * Must match the 6600 literals in the use, update and highlight methods.
	 */
	@Override
	public int getEnergyRequirementToAwaken() {
		return 6600;
	}
	
    /**
     * A bar value of 0 draws full and 1 draws empty. While awakened it shows energy out of 2500:
     * 1250 energy gives 1 - 0.5 = 0.5, and anything at or above 2500 draws a full bar.
     */
    public double getDurabilityForDisplay(ItemStack stack)
    {
   
    	if(!stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null)) {
        	return (double)stack.func_77952_i() / (double)stack.func_77958_k();
        }
        if(capIsAwakened(stack)) {
        	IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
        	double bar = cap.getRemainingEnergy();
        	bar = MathHelper.func_151237_a(bar/2500.0, 0.0, 1.0);
        	bar = 1.0-bar;
        	return bar;
        } else {
        	return (double)stack.func_77952_i() / (double)stack.func_77958_k();
        }
    }

    /**
     * Return the color for the item to use when rendering the damage bar.
     */
    public int getRGBDurabilityForDisplay(ItemStack stack)
    {
        // Awakened bars stay red and darken as energy drains: at 0.5 the brightness is 1 - 0.2 =
        // 0.8. Otherwise the hue moves from (0.65 / 2) = 0.325 when undamaged to (0.15 / 2) =
        // 0.075 when fully worn.
        if(capIsAwakened(stack)) {
        	return MathHelper.func_181758_c(0.01f, 1f ,1f - (float)getDurabilityForDisplay(stack) * 0.4f);
        }else {
        	return MathHelper.func_181758_c(Math.max(0.0F, (float)(0.65F - getDurabilityForDisplay(stack) * 0.5F)) / 2.0F, 1.0F, 1.0F);
        }
    }
    
    public boolean showDurabilityBar(ItemStack stack)
    {
        // The bar is always shown while awakened, so the energy is visible even on an undamaged
        // blade.
        return capIsAwakened(stack) ? true : stack.func_77951_h();
    }

}
