/*
 * Adds a weapon enchantment that splits a melee hit into physical damage and
 * DamageSource.field_76369_e damage. HandleEnchant runs on LivingHurtEvent for player or mob
 * damage whose direct source is a living entity. It takes this enchantment's level from that
 * entity's held item. A quarter of the hit per level goes to the second source and the rest stays
 * physical, both dealt through UtilEntityAttacker.damageEntity. Witches receive the same split and
 * are then healed by an amount reduced by their armor value.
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

public class EnchantmentDrowningAspect extends Enchantment {

    public EnchantmentDrowningAspect(int fId, int fWeight, ResourceLocation unlocalizedName)
    {
        // The super constructor takes the location before the weight; the enchantment uses the
        // WEAPON type and the name DrowningAspect.
        super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
        this.func_77322_b("DrowningAspect");

        addToBookList(this);

    }

    public int func_77325_b()
    {
        return 4;
    }

    public int func_77321_a(int level)
    {
        // Level 1 gives 15 and each further level adds 8, so level 4 gives 39.
        return 15 + (level - 1) * 8;
    }

    public int func_77317_b(int level)
    {
        // Kept 30 above func_77321_a, so level 2 gives 23 and 53.
        return this.func_77321_a(level) + 30;
    }

    public boolean func_77326_a(Enchantment fTest)
    {
        // Rejects ArmorCrushing, Enchanted, Thorned, Crushing and every EnchantmentDamage
        // subclass.
        return fTest != SoManyEnchantments.enchantArmorCrushing && !(fTest instanceof EnchantmentDamage) && fTest != SoManyEnchantments.enchantEnchanted && fTest != SoManyEnchantments.enchantThorned && fTest != SoManyEnchantments.enchantCrushing;
    }

    public boolean func_92089_a(ItemStack fTest)
    {
        return false;
    }

    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        // Damage of any type other than player or mob passes through untouched.
        if((fEvent.source.field_76373_n != "player") && (fEvent.source.field_76373_n != "mob")) return;
        if(!(fEvent.source.func_76364_f() instanceof EntityLivingBase)) return;

        EntityLivingBase attacker = (EntityLivingBase) (fEvent.source.func_76364_f());
        if (attacker == null) return;
        ItemStack dmgSource = attacker.func_70694_bm();
        if (dmgSource == null)
        {
            return;
        }

        int levelDrowningAspect = EnchantmentHelper.func_77506_a(this.field_77352_x, dmgSource);

        // Zero means the held item lacks this enchantment, so nothing is redirected.
        if (levelDrowningAspect <= 0)
        {
            return;
        }
        levelDrowningAspect = EnchantmentHelper.func_77506_a(this.field_77352_x, dmgSource);
        if (!(fEvent.entity instanceof EntityWitch)) {
            // Splits the hit into physical damage and drowning damage by level
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), fEvent.ammount - (fEvent.ammount* (0.25F * levelDrowningAspect)));
            // Example: level 3 on a hit of 12 deals 3 physical and 9 through field_76369_e; level
            // 1 deals 9 and 3.
            float LevelDamage = fEvent.ammount;
            LevelDamage *= 0.25F * levelDrowningAspect;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76369_e, LevelDamage);
            // The damage already went out in the two calls above, so the event is cut to 0.1.
            fEvent.ammount = 0.1F;
        }


        else if (fEvent.entity instanceof EntityWitch)
        {
            // Witches take the split damage and then heal part of it back
            float armor = fEvent.entityLiving.func_70658_aO();
            // The event amount is left untouched here, so the original hit still applies after
            // both parts.
            float LevelDamage = fEvent.ammount;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), fEvent.ammount - (fEvent.ammount * (0.25F * levelDrowningAspect)));
            LevelDamage *= 0.25F * levelDrowningAspect;
            float newDamage = LevelDamage;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76369_e, newDamage);
            float heal = newDamage/2F;
            // Example: a second part of 9 with an armor value of 5 passes (4.5 + 3.65) * 0.8 =
            // 6.52 to func_70691_i.
            fEvent.entityLiving.func_70691_i( (heal + 3.65F) * (1.0F - armor * 0.04F));
        }

    }
}
