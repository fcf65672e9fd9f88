/*
 * Defines a weapon enchantment, named "Enchanted" in the constructor, whose LivingHurtEvent
 * handler splits a melee hit from a "player" or "mob" source into two shares dealt through
 * UtilEntityAttacker. Each hit reads this enchantment's level from the attacker's stack, and a
 * quarter of the hit per level moves from a physical share to DamageSource.field_76376_m. For
 * non-witch targets the event's own amount is then cut to a trace. Witches take only the physical
 * share and keep a scaled-down original hit.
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

public class EnchantmentEnchanted extends Enchantment {
   
   public EnchantmentEnchanted(int fId, int fWeight, ResourceLocation unlocalizedName){
      super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
      this.func_77322_b("Enchanted");
      addToBookList(this);
   }
   
   public int func_77325_b(){ return 4; }
   
   /**
    * Grows by 8 per level from 15: level 1 gives 15, level 4 gives 39.
    */
   public int func_77321_a(int level){ return 15 + (level - 1) * 8; }
   
   /**
    * Always 30 above func_77321_a for the same level, so 45 at level 1 and 69 at level 4.
    */
   public int func_77317_b(int level){ return this.func_77321_a(level) + 30; }
   
   public boolean func_77326_a(Enchantment fTest){
      // Rejects the listed SoManyEnchantments instances, matched by reference, and every
      // EnchantmentDamage subclass; any other enchantment yields true.
      return fTest == SoManyEnchantments.enchantArmorCrushing || fTest instanceof EnchantmentDamage || fTest == SoManyEnchantments.enchantArmorPierceBlade || fTest == SoManyEnchantments.enchantCrushing || fTest == SoManyEnchantments.enchantThorned || fTest == SoManyEnchantments.enchantSpellBreaker ? false : true;
   }
   
   public boolean func_92089_a(ItemStack fTest){
      return false;
   }
   
   @SubscribeEvent
   public void HandleEnchant(LivingHurtEvent fEvent){
      // The damage type is compared with == against the two literals; any other type, such as
      // "arrow", is left untouched.
      if(fEvent.source.field_76373_n == "player" || fEvent.source.field_76373_n == "mob"){
         if(fEvent.source.func_76364_f() instanceof EntityLivingBase){
            EntityLivingBase attacker = (EntityLivingBase) fEvent.source.func_76364_f();
            if(attacker != null){
               ItemStack dmgSource = attacker.func_70694_bm();
               if(dmgSource != null){
                  // Stacks reporting level 0 leave the hit as it is.
                  if(EnchantmentHelper.func_77506_a(field_77352_x, dmgSource) > 0){
                     int levelEnchanted = EnchantmentHelper.func_77506_a(field_77352_x, dmgSource);
                     if(!(fEvent.entity instanceof EntityWitch)){
                        // The physical share is the amount minus a quarter of it per level: amount
                        // 8 at level 1 deals 6, and at level 4 it deals 0.
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), (fEvent.ammount - fEvent.ammount * (levelEnchanted * 0.25F)));
                        float LevelDamage = fEvent.ammount;
                        LevelDamage *= levelEnchanted * 0.25F;
                        // The other quarter-per-level share goes out under
                        // DamageSource.field_76376_m, so amount 8 at level 1 gives 2.
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76376_m, LevelDamage);
                        // Shrinks the original hit to 0.01 before the shared scaling below reduces
                        // it further.
                        fEvent.ammount = 0.01F;
                     }else if(fEvent.entity instanceof EntityWitch){
                        UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), (fEvent.ammount - fEvent.ammount * (levelEnchanted * 0.25F)));
                     }
                     // Runs for both branches: the current amount is scaled by level*0.25 and then
                     // by level*0.05+0.1. A witch hit of 8 at level 1 becomes 8*0.25*0.15 = 0.3 on
                     // top of the 6 physical, while a non-witch is left with 0.01*0.25*0.15 =
                     // 0.000375.
                     float LevelDamage = fEvent.ammount;
                     LevelDamage *= levelEnchanted * 0.25F;
                     fEvent.ammount = LevelDamage;
                     fEvent.ammount *= (levelEnchanted * 0.05F + 0.1f);
                  }
               }
            }
         }
      }
   }
}
