package com.dalvolix.rin.utility;

import com.dalvolix.rin.enums.EnumCombat;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class NotEnoughUtility {

    // Who caused the hurt, or INVALID when the hit fails the asked checks:
    // directOnly - a projectile's hit (its immediate source isn't its true source) fails; allowSelf, allowFakePlayer - as named
    public static EnumCombat isBasicCircumstancesValid(LivingHurtEvent e, boolean directOnly, boolean allowSelf, boolean allowFakePlayer) {
        if (e == null || e.getEntityLiving() == null || e.getSource() == null)
            return EnumCombat.INVALID;
        Entity source = e.getSource().func_76346_g();
        if (source == null)
            return EnumCombat.NO_TRUE_SOURCE;
        if (directOnly && e.getSource().func_76364_f() != source)
            return EnumCombat.INVALID;
        if (!allowSelf && source == e.getEntityLiving())
            return EnumCombat.INVALID;
        if (!allowFakePlayer && source instanceof FakePlayer)
            return EnumCombat.INVALID;
        return source instanceof LivingEntity ? EnumCombat.LIVING_TRUE_SOURCE : EnumCombat.TRUE_SOURCE;
    }

    // The enchantment's level on the stack the true attacker holds in that hand, 0 when the attacker isn't living
    // or (applicableOnly) the enchantment can't go on that stack
    public static int isAttackerCircumstancesValid(LivingHurtEvent e, Enchantment ench, boolean applicableOnly, Hand hand) {
        Entity source = e.getSource().func_76346_g();
        if (!(source instanceof LivingEntity))
            return 0;
        ItemStack stack = ((LivingEntity) source).func_184586_b(hand);
        if (applicableOnly && !ench.func_92089_a(stack))
            return 0;
        return EnchantmentHelper.func_77506_a(ench, stack);
    }
}
