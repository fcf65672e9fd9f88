/*
 * Defines a weapon enchantment named "SilentEnchantment" whose LivingHurtEvent handler reroutes a
 * melee hit from a "player" or "mob" source. Guard clauses return early unless the attacker is
 * living and holds a stack carrying this enchantment at a positive level; the level itself does
 * not change the result. Non-witch targets take the whole amount through UtilEntityAttacker as
 * SoManyEnchantments.Silence, and the event amount drops to 0. Witches keep their hit, and both
 * kinds of target get func_174810_b(true).
 */
package com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword;

import com.Dalvolix.Rin.SoManyEnchantments.AttackerEntity.UtilEntityAttacker;
import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentSilentEnchantment extends Enchantment {
   
   public EnchantmentSilentEnchantment(int fId, int fWeight, ResourceLocation unlocalizedName){
      super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
      this.func_77322_b("SilentEnchantment");
      addToBookList(this);
   }
   
   public int func_77325_b(){ return 1; }
   
   /**
    * 15 at level 1.
    */
   public int func_77321_a(int level){ return 15 + (level - 1) * 8; }
   
   /**
    * 45 at level 1.
    */
   public int func_77317_b(int level){ return this.func_77321_a(level) + 30; }
   
   public boolean func_77326_a(Enchantment fTest){
      // False for the listed SoManyEnchantments instances, matched by reference, and for any
      // EnchantmentDamage; true otherwise.
      return fTest == SoManyEnchantments.enchantArmorCrushing || fTest instanceof EnchantmentDamage || fTest == SoManyEnchantments.enchantEnchanted || fTest == SoManyEnchantments.enchantThorned || fTest == SoManyEnchantments.enchantCrushing ? false : true;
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
      
      if(!(fEvent.entity instanceof EntityWitch)){
         // The full amount goes out first as Silence, and the event's own amount is then zeroed,
         // so the original hit adds no damage of its own.
         UtilEntityAttacker.damageEntity(fEvent.entityLiving, SoManyEnchantments.Silence, fEvent.ammount);
         fEvent.ammount = 0.0f;
         fEvent.entityLiving.func_174810_b(true);
      }else if(fEvent.entity instanceof EntityWitch){
         // Witches keep the original amount unchanged.
         fEvent.ammount = fEvent.ammount;
         fEvent.entityLiving.func_174810_b(true);
      }
   }
}
