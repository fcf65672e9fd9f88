/*
 * Adds a weapon enchantment that turns a melee hit into separate physical and fire damage.
 * HandleEnchant runs on LivingHurtEvent for player or mob damage whose direct source is a living
 * entity. It reads this enchantment's level from the item that entity holds. A quarter of the hit
 * per level goes out as fire damage and the rest as physical damage, both through
 * UtilEntityAttacker.damageEntity. For witches the same split is dealt, and then the witch is
 * healed by an amount scaled down by its armor value.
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

public class EnchantmentBurning extends Enchantment {

    public EnchantmentBurning(int fId, int fWeight, ResourceLocation unlocalizedName)
    {
        // The super constructor takes the location before the weight; the enchantment uses the
        // WEAPON type and the name Burning.
        super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
        this.func_77322_b("Burning");

        addToBookList(this);

    }

    public int func_77325_b()
    {
        return 4;
    }

    public int func_77321_a(int level)
    {
        // Starts at 15 and adds 8 per level, up to 39 at level 4.
        return 15 + (level - 1) * 8;
    }

    public int func_77317_b(int level)
    {
        // Always 30 above func_77321_a, so level 1 gives 15 and 45.
        return this.func_77321_a(level) + 30;
    }

    public boolean func_77326_a(Enchantment fTest)
    {
        // False for ArmorCrushing, Enchanted, Thorned, Crushing and any EnchantmentDamage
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
        // Only player and mob damage types go on to the held-item lookup.
        if((fEvent.source.field_76373_n != "player") && (fEvent.source.field_76373_n != "mob")) return;
        if(!(fEvent.source.func_76364_f() instanceof EntityLivingBase)) return;

        EntityLivingBase attacker = (EntityLivingBase) (fEvent.source.func_76364_f());
        if (attacker == null) return;
        ItemStack dmgSource = attacker.func_70694_bm();
        if (dmgSource == null)
        {
            return;
        }

        int levelBurning = EnchantmentHelper.func_77506_a(this.field_77352_x, dmgSource);

        // A level of 0 means the attacker's item lacks this enchantment, so the hit is left alone.
        if (levelBurning <= 0)
        {
            return;
        }
        levelBurning = EnchantmentHelper.func_77506_a(this.field_77352_x, dmgSource);
        if (!(fEvent.entity instanceof EntityWitch)) {
            // Splits the hit into physical damage and fire damage by level
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), fEvent.ammount - (fEvent.ammount * (0.25F * levelBurning)));
            // Example: level 2 on a hit of 8 deals 4 physical and 4 fire. At level 4 the physical
            // part is 0 and all 8 is fire, so levels up to 4 keep the physical part non-negative.
            float LevelDamage = fEvent.ammount;
            LevelDamage *= 0.25F * levelBurning;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76370_b, LevelDamage);
            // Both parts were dealt above, so the event keeps only a token 0.1.
            fEvent.ammount = 0.1F;
        }


        else if (fEvent.entity instanceof EntityWitch)
        {
            // Witches take the split damage and then heal part of it back
            float armor = fEvent.entityLiving.func_70658_aO();
            // The event amount is not changed in this branch, so the witch also takes the original
            // hit on top of both parts.
            float LevelDamage = fEvent.ammount;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), fEvent.ammount - (fEvent.ammount * (0.25F * levelBurning)));
            LevelDamage *= 0.25F * levelBurning;
            float newDamage = LevelDamage;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_76370_b, newDamage);
            float heal = newDamage/2F;
            // Example: a fire part of 4 with an armor value of 10 passes (2 + 3.65) * 0.6 = 3.39
            // to func_70691_i. With an armor value of 0 it passes 5.65, and at 25 the factor
            // reaches 0.
            fEvent.entityLiving.func_70691_i( (heal + 3.65F) * (1.0F - armor * 0.04F));
        }

    }
}
