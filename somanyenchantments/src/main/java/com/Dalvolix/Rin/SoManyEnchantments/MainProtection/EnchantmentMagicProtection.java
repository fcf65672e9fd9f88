/*
 * Lowers damage, as an armor enchantment, only when the source is the DamageSource.field_76376_m
 * instance. Construction names it and calls addToBookList. func_77326_a returns false for any
 * EnchantmentProtection and the mod's listed protection enchantments, and func_92089_a defers to
 * field_77329_d. HandleEnchant is active once an instance is subscribed to the Forge event bus. It
 * builds its per-piece factor from the level squared rather than the linear form used by the
 * blast, fire and projectile classes.
 */
package com.Dalvolix.Rin.SoManyEnchantments.MainProtection;

import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentMagicProtection extends Enchantment
{
	public EnchantmentMagicProtection (int fId, int fWeight, ResourceLocation unlocalizedName)
	{
		super(fId, unlocalizedName, fWeight, EnumEnchantmentType.ARMOR);
		this.func_77322_b("MagicProtection");
		addToBookList(this);
	}
	
	public int func_77325_b()
	{
		return 4;
	}
	@Override
	public int func_77321_a(int level)
	{
		return 10 + (level - 1) * 8;
	}
	
	@Override
	public int func_77317_b(int level)
	{
		return this.func_77321_a(level) + 12;
	}

	@Override
	public boolean func_77326_a(Enchantment fTest)
	{
		return !(fTest instanceof EnchantmentProtection || fTest == SoManyEnchantments.enchantExtremeFireProtection || fTest == SoManyEnchantments.enchantExtremeBlastProtection || fTest == SoManyEnchantments.enchantExtremeProjectileProtection || fTest == SoManyEnchantments.enchantWitherProtection || fTest == SoManyEnchantments.enchantExtremeProtection || fTest == SoManyEnchantments.enchantCactusProtection);
	}
	@Override
	public boolean func_92089_a(ItemStack fTest) {
		// The answer for any stack is whatever field_77329_d.func_92089_a gives for it.
		return field_77329_d.func_92089_a(fTest);
	}
    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        if (fEvent.source != DamageSource.field_76376_m) return;
        if (!(fEvent.entity instanceof EntityLivingBase)) return;
        EntityLivingBase victim = (EntityLivingBase) fEvent.entity;
         
        int levelProtect[] = {0,0,0,0};
        
        levelProtect[0] = EnchantmentHelper.func_77506_a(field_77352_x, victim.func_71124_b(4));
        levelProtect[1] = EnchantmentHelper.func_77506_a(field_77352_x, victim.func_71124_b(3));
        levelProtect[2] = EnchantmentHelper.func_77506_a(field_77352_x, victim.func_71124_b(2));
        levelProtect[3] = EnchantmentHelper.func_77506_a(field_77352_x, victim.func_71124_b(1));
         
        // every enchanted armor piece scales the damage again
        for (int i = 0; i < levelProtect.length; i ++)
        {
        	if(levelProtect[i]>0)
        	{
        		// (6 + L * L) / 3 times 1.25 is about 2.92, 4.17, 6.25 and 9.17 for levels 1 to 4.
        		// func_76141_d cuts these to 2, 4, 6 and 9, and the following steps turn them into
        		// factors 0.9, 0.8, 0.7 and 0.55.
        		float dmgMod= ((6+levelProtect[i]*levelProtect[i])/3f);
        		dmgMod = MathHelper.func_76141_d(dmgMod * 1.25f);
        		dmgMod = dmgMod / 100f;
        		dmgMod *= 5f;
        		dmgMod = 1f - dmgMod;
        		// So 10 damage on one level 4 piece becomes 10 * 0.55 + 0.0125 = 5.5125, and each
        		// further piece repeats the step on that result.
        		fEvent.ammount = (fEvent.ammount * dmgMod) + 0.0125f;
        	}
        }
    }
}
