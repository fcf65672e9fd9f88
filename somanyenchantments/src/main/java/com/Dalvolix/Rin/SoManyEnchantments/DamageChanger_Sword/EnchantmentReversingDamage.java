/*
 * Defines a weapon enchantment, named "ReversingDamage", that makes hits heal their target instead
 * of hurting it. An EntityJoinWorldEvent handler marks arrows whose shooter holds an enchanted
 * stack by adding a level bit to DataWatcher slot 24 on the arrow. When an arrow strikes, the
 * LivingAttackEvent handler reads those bits; on a melee hit it reads the attacker's stack level
 * instead. Either way it cancels the attack and heals by a fraction of its amount. Slot 24 also
 * carries bitEnvenomed, which adds a potion effect, and any attack still cancelled at the end gets
 * a burst of particles.
 */
package com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword;

import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;

import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBook;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentReversingDamage extends Enchantment{
	public EnchantmentReversingDamage(int fId, int fWeight, ResourceLocation unlocalizedName){
		super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
		this.func_77322_b("ReversingDamage");
		addToBookList(this);
	}
	public int func_77325_b(){ return 2; }
	/**
	 * 5 at level 1 and 25 at level 2.
	 */
	public int func_77321_a(int level){ return 5 + 20 * (level - 1); }
	/**
	 * Calls the base class's func_77321_a rather than the override above, then adds 50.
	 */
	public int func_77317_b(int level){ return super.func_77321_a(level) + 50; }
	/**
	 * False for every enchantment tested.
	 */
	public boolean func_77326_a(Enchantment fTest){ return false; }
	/**
	 * True only when the stack's item is a sword, bow, axe or book.
	 */
	public boolean func_92089_a(ItemStack fTest){ return !(fTest.func_77973_b() instanceof ItemSword) && !(fTest.func_77973_b() instanceof ItemBow) && !(fTest.func_77973_b() instanceof ItemAxe) && !(fTest.func_77973_b() instanceof ItemBook) ? false: true; }
	@SubscribeEvent
	public void HandleArrowSpawn(EntityJoinWorldEvent fEvent){
		// Only arrows whose field_70250_c is a living entity are marked; that entity's stack from
		// func_70694_bm decides the level.
		if(fEvent.entity instanceof EntityArrow){
			if(((EntityArrow) fEvent.entity).field_70250_c instanceof EntityLivingBase){
				EntityLivingBase shooter = (EntityLivingBase) ((EntityArrow) fEvent.entity).field_70250_c;
				ItemStack itemBow = shooter.func_70694_bm();
				if(itemBow != null){
					if(EnchantmentHelper.func_77506_a(field_77352_x, itemBow) > 0){
						// The scan sets bitsafe when slot 24 is already registered, so this
						// handler registers the slot only when it is absent.
						boolean bitsafe = false;
						List<DataWatcher.WatchableObject> watched = fEvent.entity.func_70096_w().func_75685_c();
						for(DataWatcher.WatchableObject obj : watched){
							if(obj.func_75672_a() == 24){
								bitsafe = true;
								break;
							}
						}
						if(!bitsafe){
							fEvent.entity.func_70096_w().func_75682_a(24, Integer.valueOf(0));    //register watcher slot 24 on the arrow as an int
						}
						// Level 1 adds bitMENDING and any higher level adds bitMENDING2; the bit
						// is added onto the slot's current value, so other bits already there are
						// kept.
						if(EnchantmentHelper.func_77506_a(field_77352_x, itemBow) == 1){
							fEvent.entity.func_70096_w().func_75692_b(24, fEvent.entity.func_70096_w().func_75679_c(24) + Integer.valueOf(SoManyEnchantments.bitMENDING)); //add the level 1 bit
						}else{
							fEvent.entity.func_70096_w().func_75692_b(24, fEvent.entity.func_70096_w().func_75679_c(24) + Integer.valueOf(SoManyEnchantments.bitMENDING2)); //add the level 2 bit
						}
					}
				}
			}
		}
	}
	@SubscribeEvent
	public void HandleEnchant(LivingAttackEvent fEvent){
		// Types are compared with == against the three literals; any other source type is ignored.
		if(fEvent.source.field_76373_n == "player" || fEvent.source.field_76373_n == "mob" || fEvent.source.field_76373_n == "arrow"){
			if(fEvent.entity instanceof EntityLivingBase){
									
				if (fEvent.source.field_76373_n == "arrow"){
					// An "arrow" source whose entity is not an EntityArrow ends the handler, with
					// no healing and no particles.
					if(fEvent.source.func_76364_f() instanceof EntityArrow){
						EntityArrow strikingArrow = (EntityArrow) fEvent.source.func_76364_f();
						boolean bitsafe = false;
						List<DataWatcher.WatchableObject> watched = strikingArrow.func_70096_w().func_75685_c();                     //Arrow Healing Enchantment
						for(DataWatcher.WatchableObject obj : watched){
							if(obj.func_75672_a() == 24){
								bitsafe = true;
								break;
							}
						}
						// Arrows without slot 24 were never marked, so the attack proceeds
						// normally.
						if(!bitsafe){
							return;
						}
						int infoBits = strikingArrow.func_70096_w().func_75679_c(24);
						// Either level bit turns the hit into healing; an arrow with both bits set
						// behaves as bitMENDING2.
						if((infoBits & SoManyEnchantments.bitMENDING) != 0 || (infoBits & SoManyEnchantments.bitMENDING2) != 0){
							 fEvent.setCanceled(true);
							// 0.3 for a level 1 arrow and 0.5 for level 2, so a 6-point arrow hit
							// heals 3 at level 2.
							float dmgMod = 0.3f;
							if((infoBits & SoManyEnchantments.bitMENDING2) != 0){
								dmgMod += 0.2F;
							}
							strikingArrow.func_70106_y();
							((EntityLivingBase) fEvent.entity).func_70691_i(fEvent.ammount * dmgMod);
							if((infoBits & SoManyEnchantments.bitEnvenomed) != 0){
								// With bitEnvenomed set, the target also gets Potion.field_76428_l
								// for 100 ticks at amplifier 1.
								PotionEffect poisonResult = new PotionEffect(Potion.field_76428_l.func_76396_c(), 100, 1);
								((EntityLivingBase) fEvent.entity).func_70690_d(poisonResult);
							}
						}
					}else{
						return;
					}
				}
				
				// melee hits heal the target instead of hurting it
				if(fEvent.source.field_76373_n == "player" || fEvent.source.field_76373_n == "mob"){
					if(fEvent.source.func_76364_f() instanceof EntityLivingBase){
						ItemStack dmgSource = ((EntityLivingBase) fEvent.source.func_76364_f()).func_70694_bm();
						if(dmgSource != null){
							// Unlike the arrow path, the level here is read live from the
							// attacker's stack rather than from marked bits.
							int levelMending = EnchantmentHelper.func_77506_a(field_77352_x, dmgSource);
							if(levelMending > 0){
								fEvent.setCanceled(true);
								// 0.2 plus 0.1 per level: 0.3 at level 1 and 0.4 at level 2, so a
								// 10-point hit heals 4 at level 2.
								float healMod = 0.2f + (0.1f * levelMending);
								((EntityLivingBase) fEvent.entity).func_70691_i(fEvent.ammount * healMod);
							}
						}else{
							// An empty hand or a non-living source returns before the particle
							// step.
							return;
						}
					}else{
						return;
					}
				}
				
				// happy villager particles around the healed entity
				if(fEvent.isCanceled()){
					// Runs whenever the event is cancelled at this point, whichever branch above
					// cancelled it.
					double X = fEvent.entity.field_70165_t;
					double Y = fEvent.entity.field_70163_u;
					double Z = fEvent.entity.field_70161_v;
					Random random = fEvent.entity.field_70170_p.field_73012_v;
					for (int i = 0; i < 5; ++i){
						double xSpeed = random.nextGaussian() * 0.02D;
						double ySpeed = random.nextGaussian() * 0.02D;
						double zSpeed = random.nextGaussian() * 0.02D;
						// Each of the 5 particles starts up to 1 unit off on x and z and up to 2
						// above the entity's position, moving at small Gaussian speeds with
						// deviation 0.02.
						fEvent.entity.field_70170_p.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY, (float)X + random.nextFloat(), Y + random.nextFloat() * 2.0D, (float)Z + random.nextFloat(), xSpeed, ySpeed, zSpeed, new int[0]);
					}
				}
			}
		}
	}
}
