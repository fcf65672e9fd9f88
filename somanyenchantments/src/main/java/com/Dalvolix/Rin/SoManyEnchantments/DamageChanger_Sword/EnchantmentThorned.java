/*
 * Defines a weapon enchantment named "thorned" whose LivingHurtEvent handler splits a melee hit
 * from a "player" or "mob" source into two shares dealt through UtilEntityAttacker. Guard clauses
 * return unless the attacker is living and its stack carries this enchantment at a positive level.
 * Non-witch targets take a physical share and a level-scaled share as DamageSource.field_76367_g,
 * after which the event amount becomes 0.001. Witches take both shares, keep their original hit,
 * and then get an armor-scaled heal.
 */
package com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword;

import com.Dalvolix.Rin.SoManyEnchantments.AttackerEntity.UtilEntityAttacker;
import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;
import com.Dalvolix.Rin.SoManyEnchantments.Util.Physical;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentThorned extends Enchantment {
   
   public EnchantmentThorned(int fId, int fWeight, ResourceLocation unlocalizedName){
      super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
      this.func_77322_b("thorned");
      addToBookList(this);
   }
   
   public int func_77325_b(){ return 4; }
   
   /**
    * 15 at level 1 and 39 at level 4.
    */
   public int func_77321_a(int level){ return 15 + (level - 1) * 8; }
   
   /**
    * 30 above func_77321_a, so 45 at level 1.
    */
   public int func_77317_b(int level){ return this.func_77321_a(level) + 30; }
   
   public boolean func_77326_a(Enchantment fTest){
      // Also lists SoManyEnchantments.enchantThorned, so when that field holds this instance the
      // test is false against itself; any EnchantmentDamage is rejected as well.
      return fTest == SoManyEnchantments.enchantArmorCrushing || fTest instanceof EnchantmentDamage || fTest == SoManyEnchantments.enchantEnchanted || fTest == SoManyEnchantments.enchantThorned || fTest == SoManyEnchantments.enchantCrushing || fTest == SoManyEnchantments.enchantArmorPierceBlade ? false : true;
   }
   
   public boolean func_92089_a(ItemStack fTest){
      return false;
   }
   
   @SubscribeEvent
   public void HandleEnchant(LivingHurtEvent fEvent){
      // Types are compared with == against the two literals; any other source type returns at
      // once.
      if(fEvent.source.field_76373_n != "player" && fEvent.source.field_76373_n  != "mob"){
         return;
      }else if(!(fEvent.source.func_76364_f() instanceof EntityLivingBase)){
         return;
      }
      
      EntityLivingBase attacker = (EntityLivingBase) fEvent.source.func_76364_f();
      
      if(attacker == null){
         return;
      }
      
      ItemStack dmgSource = attacker.func_70694_bm();
      
      if(dmgSource == null){
         return;
      }
      if(EnchantmentHelper.func_77506_a(field_77352_x, dmgSource) <= 0){
         return;
      }
      
      // Read once after the guard; each level moves a quarter of the hit from the physical share
      // to field_76367_g.
      int levelThorned = EnchantmentHelper.func_77506_a(field_77352_x, dmgSource);
      if(!(fEvent.entity instanceof EntityWitch)){
         // A hit of 12 at level 1 deals 9 physical here and 3 below; at level 4 the split is 0 and
         // 12.
         UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), (fEvent.ammount - fEvent.ammount * (levelThorned * 0.25F)));
         float LevelDamage = fEvent.ammount;
         LevelDamage *= levelThorned * 0.25F;
         // Like the physical share, this is dealt through UtilEntityAttacker, as the hit's hurt
         // cooldown would refuse it.
         UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76367_g, LevelDamage);
         // Leaves only 0.001 of the original hit for the event to apply.
         fEvent.ammount = 0.001F;
      }else if(fEvent.entity instanceof EntityWitch){
         // Armor is read first; it scales the heal at the end of this branch.
         float armor = fEvent.entityLiving.func_70658_aO();
         // Taken before any share is dealt; this branch never assigns fEvent.ammount, so the full
         // original hit still lands.
         float LevelDamage = fEvent.ammount;
         UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), (fEvent.ammount - fEvent.ammount * (levelThorned * 0.25F)));
         LevelDamage *= levelThorned * 0.25F;
         float newDamage = LevelDamage;
         UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76367_g, newDamage);
         float heal = newDamage / 2.0f;
         // A hit of 8 at level 2 gives newDamage 4 and heal 2, and with armor 5 it passes
         // (2+3.65)*0.8 = 4.52 to func_70691_i; the armor factor reaches 0 at armor 25.
         fEvent.entityLiving.func_70691_i((heal + 3.65f) * (1.0f - armor * 0.04f));
      }
   }
}
