/*
 * Lowers damage from every source except DamageSource.field_76366_f, as an armor enchantment. It
 * uses a larger per-piece factor, so less reduction per piece, than the single-source enchantments
 * in this package. It names itself and calls addToBookList on construction and caps levels at 4.
 * func_77326_a returns false for any EnchantmentProtection and the mod's listed protection
 * enchantments. HandleEnchant runs only once an instance is subscribed to the Forge event bus.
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
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentExtremeProtection extends Enchantment
{
	public EnchantmentExtremeProtection (int fId, int fWeight, ResourceLocation unlocalizedName)
	{
		super(fId, unlocalizedName, fWeight, EnumEnchantmentType.ARMOR);
		this.func_77322_b("ExtremeProtection");
		addToBookList(this);
	}
	
	
	public int func_77325_b()
	{
		return 4;
	}
	@Override
	public int func_77321_a(int level)
	{
		// Starts at 30 rather than 10: level 1 gives 30 and level 4 gives 54, and func_77317_b
		// adds 40, giving 70 and 94.
		return 30 + (level - 1) * 8;
	}
	
	@Override
	public int func_77317_b(int level)
	{
		return this.func_77321_a(level) + 40;
	}

	@Override
	public boolean func_77326_a(Enchantment fTest)
	{
		return !(fTest instanceof EnchantmentProtection || fTest == SoManyEnchantments.enchantExtremeFireProtection || fTest == SoManyEnchantments.enchantExtremeBlastProtection || fTest == SoManyEnchantments.enchantExtremeProjectileProtection || fTest == SoManyEnchantments.enchantWitherProtection || fTest == SoManyEnchantments.enchantMagicProtection || fTest == SoManyEnchantments.enchantCactusProtection);
	}
	@Override
	public boolean func_92089_a(ItemStack fTest) {
		return false;
	}
    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        // This is the only exclusion; every other source passes, including the ones the sibling
        // enchantments handle.
        if (fEvent.source == DamageSource.field_76366_f)
            return;
        if (!(fEvent.entity instanceof EntityLivingBase))
            return;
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
        		float dmgMod= levelProtect[i];
        		// Level 1 gives (8 - 0.7) / 10 = 0.73 and level 4 gives 0.52, so 20 damage on one
        		// level 4 piece becomes 20 * 0.52 + 0.25 = 10.65.
        		dmgMod = ((8f - (dmgMod * 0.7f)) / 10f);
        		fEvent.ammount = (fEvent.ammount * dmgMod) + 0.25f;
        	}
        }
    }
}
