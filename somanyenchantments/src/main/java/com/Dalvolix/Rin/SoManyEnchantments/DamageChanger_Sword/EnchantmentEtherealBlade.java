/*
 * Defines a weapon enchantment, named "ArmorPiercing" in the constructor, whose LivingHurtEvent
 * handler turns a melee hit from a "player" or "mob" source into separately dealt damage. Each hit
 * reads this enchantment's level from the attacker's stack and splits the amount into a physical
 * share and a quarter-per-level share, both sent through UtilEntityAttacker. Non-witch targets
 * take the second share as SoManyEnchantments.Ethereal, and the original hit shrinks to 0.1.
 * Witches take it as DamageSource.field_76366_f, keep their full original hit, and then get a heal
 * that shrinks as their armor value grows.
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

public class EnchantmentEtherealBlade extends Enchantment {
   
   public EnchantmentEtherealBlade(int fId, int fWeight, ResourceLocation unlocalizedName){
      super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
      this.func_77322_b("ArmorPiercing");
      addToBookList(this);
   }
   
   public int func_77325_b(){ return 4; }
   
   /**
    * 15 at level 1, rising by 8 per level to 39 at level 4.
    */
   public int func_77321_a(int level){ return 15 + (level - 1) * 8; }
   
   /**
    * Adds 30 to func_77321_a, giving 45 at level 1.
    */
   public int func_77317_b(int level){ return this.func_77321_a(level) + 30; }
   
   public boolean func_77326_a(Enchantment fTest){
      // Returns false for the listed SoManyEnchantments instances, matched by reference, and for
      // any EnchantmentDamage; true otherwise.
      return fTest == SoManyEnchantments.enchantArmorCrushing || fTest instanceof EnchantmentDamage || fTest == SoManyEnchantments.enchantEnchanted || fTest == SoManyEnchantments.enchantThorned || fTest == SoManyEnchantments.enchantCrushing ? false : true;
   }
   
   public boolean func_92089_a(ItemStack fTest){
      return false;
   }
   
   @SubscribeEvent
   public void HandleEnchant(LivingHurtEvent fEvent){
      // Types are compared with == against the two literals; other sources such as "arrow" pass
      // through unchanged.
      if(fEvent.source.field_76373_n == "player" || fEvent.source.field_76373_n == "mob"){
         if(fEvent.source.func_76364_f() instanceof EntityLivingBase){
            EntityLivingBase attacker = (EntityLivingBase) fEvent.source.func_76364_f();
            if(attacker != null){
               ItemStack dmgSource = attacker.func_70694_bm();
               if(dmgSource != null){
                  if(EnchantmentHelper.func_77506_a(field_77352_x, dmgSource) > 0){
                     int levelArmorPiercing = EnchantmentHelper.func_77506_a(field_77352_x, dmgSource);
                     if(!(fEvent.entity instanceof EntityWitch)){
                        // The physical share is the amount minus amount*level*0.25, so a hit of 8
                        // at level 2 deals 4 here, and at level 4 it deals 0.
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), (fEvent.ammount - fEvent.ammount * (levelArmorPiercing * 0.25F)));
                        float LevelDamage = fEvent.ammount;
                        LevelDamage *= levelArmorPiercing * 0.25F;
                        // The remaining level*0.25 share, 4 for that same hit, is dealt as
                        // Ethereal.
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, SoManyEnchantments.Ethereal, LevelDamage);
                        fEvent.ammount = 0.1F;
                     }else if(fEvent.entity instanceof EntityWitch){
                        // Armor is read before any extra damage is dealt; it scales the heal at
                        // the end of this branch.
                        float armor = fEvent.entityLiving.func_70658_aO();
                        // Taken from the event before the physical share is dealt; this branch
                        // never assigns fEvent.ammount, so the original hit still lands in full.
                        float LevelDamage = fEvent.ammount;
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), (fEvent.ammount - fEvent.ammount * (levelArmorPiercing * 0.25F)));
                        LevelDamage *= levelArmorPiercing * 0.25F;
                        float newDamage = LevelDamage;
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76366_f, newDamage);
                        float heal = newDamage / 2.0f;
                        // With newDamage 4, heal is 2, and armor 10 gives (2+3.65)*(1-0.4) = 3.39
                        // passed to func_70691_i; the armor factor falls to 0 at armor 25.
                        fEvent.entityLiving.func_70691_i((heal + 3.65f) * (1.0f - armor * 0.04f));
                     }
                  }
               }
            }
         }
      }
   }
}
