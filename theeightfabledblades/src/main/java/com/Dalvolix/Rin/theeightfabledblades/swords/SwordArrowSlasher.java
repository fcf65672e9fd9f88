/*
 * Defines the Arrow Slasher sword: its attack stats, right-click skills, per-tick upkeep and
 * display. Per-stack state lives in the fabled-blade capability (mode, sign, skill duration, hit
 * count, awakening counter and energy), and most changes go out as messages through PacketHandler.
 * Right-click starts the sign or mode skill or awakens the blade. The per-tick update counts skill
 * time and awakened energy down and ends them at zero, turning hits into awakening progress.
 * Awakening swaps the attribute set, shown name, durability bar and item model.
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
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgNewIncrementSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetHitCount;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergy;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetReadyAwaken;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetSkillDuration;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetUsingSkillOrSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSign;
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
import net.minecraft.world.World;

@SuppressWarnings("EntityEquals")
public class SwordArrowSlasher extends ItemSword implements IFabledBlades, IFabledProperties {

	/**
	 * Fixed UUIDs give the reach and percentage damage modifiers the same identity each time the
	 * map is rebuilt.
	 */
	protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");
	protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");

	private double adModifier = TEFBConfig.arrowSlasherADModifier;
	/**
	 * Rounds the configured modifier to two decimals, half away from zero: 0.256 gives 25.6 + 0.5
	 * = 26.1, cast to 26, so 0.26; -0.256 gives -26.1, cast to -26, so -0.26.
	 */
	private double arrowdam = (int) (adModifier * 100 + (adModifier < 0 ? -0.5 : 0.5))/ 100.0;
	private int timer = 0;
	private int storedEnergy = 0;
	/**
	 * Held on the Item, so every stack of this sword shares it; the inventory scan in the per-tick
	 * update assigns it before it is read.
	 */
	private boolean flag = false;

	public SwordArrowSlasher(Item.ToolMaterial material) {
		super(material);
		this.func_77637_a(TEFBCTS.main);
		this.setNoRepair();
		// The model property "isAwakened" is 1 for an awakened stack and 0 otherwise, so the item
		// model can pick an override.
		this.func_185043_a(new ResourceLocation("isAwakened"), (stack, world, entity) -> capIsAwakened(stack)? 1.0F : 0.0F);
	}

	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase attacker) {
		// Durability loss is applied only on the server; the client returns at once.
		if (attacker.field_70170_p.field_72995_K) return true;
		EntityPlayer players = null;
		if (attacker instanceof EntityPlayer) players = (EntityPlayer) attacker;
		// Non-player attackers, creative players and an awakened blade cause no wear; the cast
		// below relies on the client case having returned already.
		if (players != null && !players.func_184812_l_() && !capIsAwakened(stack)) {
			stack.func_77972_a(1, (EntityPlayerMP) attacker); }
		return true;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer attacker, Entity target) { return false; }

	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
	{
		Multimap<String, AttributeModifier> multimap = HashMultimap.create();

		// Only the main hand gets modifiers; every other slot gets the empty map.
		if (slot == EntityEquipmentSlot.MAINHAND && !capIsAwakened(stack)) {
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -2.2, 0));
			// The flat damage bonus grows half a point per recorded hit: with arrowSlasherDamage 8
			// and 4 hits, 7 + 2 = 9.
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", (TEFBConfig.arrowSlasherDamage - 1) + (getHitCount(stack) / 2.0), 0));
			multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 1.9, 0));
			return multimap;
		} else if (capIsAwakened(stack) && slot == EntityEquipmentSlot.MAINHAND) {
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -1.8, 0));
			// Operation 2 multiplies final damage by 1 + arrowdam; the multimap keeps this and the
			// flat entry below under the same key because their UUIDs differ.
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", arrowdam, 2));
			// While awakened, each hit adds a full point instead of half, with faster swings and
			// longer reach than the plain set.
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.arrowSlasherDamage - 1 + getHitCount(stack), 0));
			multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 2.45, 0));
			return multimap;
		}
	
		return multimap;
	}

	@Override
	@SuppressWarnings("StringConcatenationInLoop")
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{

		tooltip.add("A fabled blade that empowers by absorbing forces.");
		tooltip.add("This blade was once used by a girl who took");
		tooltip.add("down an army of archers and soldiers.");  

	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		// A shield in the off hand blocks every right-click action.
		if (player.func_184592_cb().func_77973_b().isShield(player.func_184592_cb(), player))
			return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
		// Skills and awakening run only on the server, and only for an Arrow Slasher held in the
		// main hand.
		if (world.field_72995_K)
			return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(hand));

		ItemStack stack = player.func_184614_ca();
		if (stack.func_77973_b() != Swords.arrowSlasher)
			return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(hand));
		if (hand == EnumHand.OFF_HAND)
			return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(hand));
		// With Dancing Blade mode and the sign both armed, the sign wins and the mode is reset.
		// Otherwise the mode skill starts only when no skill time remains, and a lone armed sign
		// fires next.
		if (this.capGetSwordMode(stack) == 2 && this.capGetSwordSign(stack) == 2) {
			this.onUseSwordSign(stack, player);
			PacketHandler.toServer(new MsgResetSwordMode(), player);
			if (capIsAwakened(stack)) {
				// Speed and Haste last 160 ticks at amplifier 3 when awakened, else 100 ticks at
				// amplifier 2; both are ambient and show no particles.
				player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 160, 3, true, false));
				player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 160, 3, true, false));
			} else {
				player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 2, true, false));
				player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 100, 2, true, false));
			}
		} else if (this.capGetSwordMode(stack) == 2 && this.getSkillRemainingDuration(stack) <= 0)
			this.onUseSwordMode(stack, player);
		else if (this.capGetSwordSign(stack) == 2) {
			this.onUseSwordSign(stack, player);
			if (capIsAwakened(stack)) {
				player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 160, 3, true, false));
				player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 160, 3, true, false));
			} else {
				player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 2, true, false));
				player.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 100, 2, true, false));
			}
		}
		// Sneaking in mode 3 awakens the blade once the counter allows 6000. The counter is zeroed
		// by subtracting its own value, createExplosion gets 2.75, and energy starts at 2600.
		// Because this check follows the skill branches, mode 3 with the sign armed fires the sign
		// and then awakens in the same click.
		if (player.func_70093_af() && !capIsAwakened(stack) && capGetSwordMode(stack) == 3 && capCanAwaken(stack, 6000)) {
			PacketHandler.toServer(new MsgSetAwakened(), player);
			this.capOperateAC(stack, -capGetAwakeningCounter(stack), 0);
			this.createExplosion(stack, player, 2.75F);
			capSetAwakenedEnergy(2600, stack);

			return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
		}
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, player.func_184614_ca());
	}


	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
		// Upkeep runs on the server and only for a server player.
		if (world.field_72995_K) return;
		ItemStack stacks = ItemStack.field_190927_a;

		if (!(entity instanceof EntityPlayerMP)) return;
		EntityPlayerMP player = (EntityPlayerMP) entity;
		int x = 0;
		// Only the first copy of this sword in the inventory gets updated
	    for (Iterator<ItemStack> iterator = player.field_71071_by.field_70462_a.iterator(); iterator.hasNext(); x++) {
		    stacks = iterator.next();
	        // The scan stops at the first Arrow Slasher. If that copy sits at itemSlot, flag is
	        // false and this stack updates; otherwise flag is true. With copies in slots 2 and 5,
	        // slot 5 meets slot 2 first and skips all upkeep.
	        if (itemSlot == x && stacks.func_77973_b() == Swords.arrowSlasher) {
	        	flag = false; break;
	        }
	        if (stacks.func_77973_b() == Swords.arrowSlasher) { flag = true; break; }
	        if (player.field_71071_by.field_70462_a.size() - 1 == x && stacks.func_77973_b() != Swords.arrowSlasher)
	        	flag = false;
	    }
	    if (flag) return;
		// The ready message is sent once: a held tick with the counter at exactly 6000 and no
		// awakening sets the updated flag after sending. Only a held tick where this fails clears
		// the flag, so the message repeats only after that.
		if (!(capGetAwakeningCounter(stack) == 6000 && !capIsAwakened(stack) && isSelected && entity instanceof EntityPlayerMP)) {
			if (isSelected) setUpdated(stack, false);
		} else {
			if (!isUpdated(stack))
				PacketHandler.INSTANCE.sendTo(new MsgSetReadyAwaken(), (EntityPlayerMP) entity);
			setUpdated(stack, true);
		}
		
		boolean usingEither = isUsingSign(stack) || isUsingSkill(stack);
		boolean usingBoth = isUsingSign(stack) && isUsingSkill(stack);
		// Skill time drops by one per tick, clamped to 0..1200.
		if (getSkillRemainingDuration(stack) > 0)
			PacketHandler.toServer(new MsgSetSkillDuration(MathHelper.func_76125_a(getSkillRemainingDuration(stack)-1, 0, 1200), itemSlot), player);
		// When skill time ends with a sign or skill active, wear is 1.67% of max durability per
		// charge, truncated, so 1000 max gives 16. An unawakened blade pays once, plus once more
		// if both were active; an awakened one pays only that second charge.
		if (getSkillRemainingDuration(stack) <= 0 && usingEither)
		{
			if (!capIsAwakened(stack))
				stack.func_77972_a((int)(stack.func_77958_k() * 0.0167f), player);
			if (usingBoth)
				stack.func_77972_a((int)(stack.func_77958_k() * 0.0167f), player);
			PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot, 1, false), player);
			PacketHandler.toServer(new MsgSetUsingSkillOrSign(false, false, itemSlot), player);
			// Each recorded hit adds 16 to the awakening counter, with the awaken requirement 6000
			// passed alongside. 10 hits add 160, then the hit count is reset.
			capOperateAC(stack, getHitCount(stack) * 16, 6000);
			PacketHandler.toServer(new MsgResetHitCount(), player);
		}
		if (capIsAwakened(stack)) {
			IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
			// Awakened energy drops by one per tick, clamped to 0..4400; the stack must carry the
			// capability here.
			PacketHandler.toServer(new MsgSetAwakenEnergy(itemSlot, MathHelper.func_76125_a(cap.getRemainingEnergy() - 1, 0, 4400)), player);
			// Reads the energy already in the capability; at zero, awakening ends and mode and
			// sign return to 1.
			if (cap.getRemainingEnergy() <= 0) {
				PacketHandler.toServer(new MsgRemoveAwakened(itemSlot), player);
				PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot, 1, false), player);
				PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot, 1, false), player);
			}
		}
		
	}

	@Override
	public String getHighlightTip(ItemStack stack, String displayName) {
		// Awakening replaces the shown name. Checks run in priority order: awaken readiness in
		// mode 3, then mode 2 with sign 2 (returned without the name), then the sign, then the
		// mode.
		if (capIsAwakened(stack))
			displayName = "Dearest Dream of Chihaya-san";
		if (capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && capCanAwaken(stack, 6000))
			return displayName + " - Ready to Awaken!";
		else
			if (this.capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && !capCanAwaken(stack, 6000))
				return displayName + " - Not enough energy to awaken!";
		if (this.capGetSwordMode(stack) == 2 && this.capGetSwordSign(stack) == 2)
			return "Suppress Dancing Blade Mode with Fabled Sign?";
		else
			if (this.capGetSwordSign(stack) == 2)
				return displayName + " - Fabled Sign \"Haste and Swift\"";
		if (this.capGetSwordMode(stack) == 2)
			return displayName + " - Dancing Blade Mode";
		else
			return displayName + " - Default Mode";
	}
	
	@Override
	public int getMaxSwordMode() {
	    return 3;
	}
	
	@Override
	public int getMaxSwordSign() {
	    return 2;
	}
	
	@Override
	public int getEnergyRequirementToAwaken() {
		// Matches the 6000 passed to capCanAwaken and compared in the per-tick update.
		return 6000;
	}
	
	@Override
	public boolean onAlterSwordMode(ItemStack stack, EntityPlayer player, boolean allow) {
		if (stack.func_77973_b() instanceof IFabledProperties) {
			IFabledProperties prop = (IFabledProperties) stack.func_77973_b();
			// Changing mode disarms any sign above 1, and an awakened blade in mode 2 also gets an
			// increment message.
			if (prop.capGetSwordSign(stack) > 1)
	            PacketHandler.toServer(new MsgResetSwordSign(), player);
			if (prop.capIsAwakened(stack) && prop.capGetSwordMode(stack) == 2)
				PacketHandler.toServer(new MsgNewIncrementSwordMode(), player);
			// The delay flag is set before the check, so it stays set even when false is returned
			// because a skill is running.
			prop.setDelaySkill(stack, true);
			if (prop.isUsingSkill(stack))
				return false;
		}
		return true;
	}
	
	@Override
	public boolean onAlterSwordSign(ItemStack stack, EntityPlayer player, boolean allow) {
		if (stack.func_77973_b() instanceof IFabledProperties) {
			IFabledProperties prop = (IFabledProperties) stack.func_77973_b();
			// Changing sign resets the mode only when it is above 1 and no skill time remains; the
			// result is always true.
			if (prop.capGetSwordMode(stack) > 1)
				if (prop.getSkillRemainingDuration(stack) <= 0) {
					PacketHandler.toServer(new MsgResetSwordMode(), player);
				}
		}
		return true;
	}
	
	public void onUseSwordSign(ItemStack stack, EntityPlayer player) {
		if (stack.func_77973_b() instanceof IFabledProperties) {
			IFabledProperties prop = (IFabledProperties) stack.func_77973_b();
			int duration;
			int cd;
			
				// The sign lasts 160 ticks awakened or 100 otherwise, with a 260 or 300 tick
				// cooldown that the tracker applies to the item, so it covers every copy the
				// player holds.
				duration = capIsAwakened(stack)? 160 : 100;
				cd = capIsAwakened(stack)? 260 : 300;
				PacketHandler.toServer(new MsgSetSkillDuration(duration, -1), player);
				player.func_184811_cZ().func_185145_a(stack.func_77973_b(), cd);
				
				// The delay flag is cleared only when no mode skill is running; the sign is marked
				// in use either way.
				if (!prop.isUsingSkill(stack)) {
					prop.setDelaySkill(stack, false);
					prop.setUsingSign(stack, true);
				} else if (prop.isUsingSkill(stack)) {
			    	prop.setUsingSign(stack, true);
			    }
			
			
		}
	}
	
	public void onUseSwordMode(ItemStack stack, EntityPlayer player) {
		if (stack.func_77973_b() instanceof IFabledProperties) {
			IFabledProperties prop = (IFabledProperties) stack.func_77973_b();
			int duration;
			int cd;
			
				// The mode skill lasts 1200 ticks awakened or 800, with a 240 or 360 tick
				// cooldown. Unlike the sign, its duration is written straight to the stack rather
				// than sent as a message.
				duration = capIsAwakened(stack)? 1200 : 800;
				cd = capIsAwakened(stack)? 240 : 360;
				prop.setSkillDuration(stack, duration);
				player.func_184811_cZ().func_185145_a(stack.func_77973_b(), cd);
				prop.setDelaySkill(stack, false);
			    prop.setUsingSkill(stack, true);
			
			
		}
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		// While awakened the bar always shows, because it then tracks energy rather than damage.
		return (capIsAwakened(stack)) ? true : stack.func_77951_h();
	}

	@Override
	public double getDurabilityForDisplay(ItemStack stack) {
		if (stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null))
			if (this.capIsAwakened(stack)) {
				double bar = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getRemainingEnergy();
				// The fraction of the 2600 starting energy left is clamped to 0..1 and inverted,
				// since 0 draws a full bar: 1300 energy gives 0.5, and anything above 2600 shows
				// full.
				bar = MathHelper.func_151237_a(bar / 2600.0, 0.0, 1.0);
				bar = 1.0 - bar;
				return bar;
			}
		// Otherwise the bar shows the ordinary damage fraction.
		return (double) stack.func_77952_i() / (double) stack.func_77958_k();
	}
	
	@Override
	public int getRGBDurabilityForDisplay(ItemStack stack) {
		// Colours come from HSV. Awakened uses hue 0.45 and saturation 0.4, with brightness
		// falling from 0.95 to 0.55 as energy drains. Otherwise the hue is max(0, 0.65 - 0.5d)/2,
		// going from 0.325 undamaged to 0.075 at full damage.
		if (capIsAwakened(stack))
			return MathHelper.func_181758_c(0.45000002f, 0.4f, 0.95f - (float) this.getDurabilityForDisplay(stack) * 0.4f);
		else return MathHelper.func_181758_c(Math.max(0.0f, (float)((0.65f - this.getDurabilityForDisplay(stack) * 0.5))) / 2, 1.0f, 1.0f);
	}
}
