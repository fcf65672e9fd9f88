/*
 * Lowers damage from sources whose func_94541_c is true, as an armor enchantment. The constructor
 * sets its name and calls addToBookList. func_77326_a returns false for any EnchantmentProtection
 * and for the mod's other listed protection enchantments, and func_92089_a rejects every stack.
 * HandleEnchant acts only once an instance is subscribed to the Forge event bus, and it reads
 * levels through this instance's field_77352_x.
 */
package com.Dalvolix.Rin.SoManyEnchantments.MainProtection;

import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentExtremeBlastProtection extends Enchantment
{
	public EnchantmentExtremeBlastProtection (int fId, int fWeight, ResourceLocation unlocalizedName)
	{
		super(fId, unlocalizedName, fWeight, EnumEnchantmentType.ARMOR);
		this.func_77322_b("ExtremeBlastProtection");
		addToBookList(this);
	}
	
	public int func_77325_b()
	{
		return 4;
	}
	@Override
	public int func_77321_a(int level)
	{
		// Level 1 gives 10 and each further level adds 8, so level 4 gives 34; func_77317_b stays
		// 12 above that.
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
		return !((fTest instanceof EnchantmentProtection)  || fTest == SoManyEnchantments.enchantExtremeFireProtection || fTest == SoManyEnchantments.enchantExtremeProtection || fTest == SoManyEnchantments.enchantExtremeProjectileProtection || fTest == SoManyEnchantments.enchantWitherProtection || fTest == SoManyEnchantments.enchantMagicProtection || fTest == SoManyEnchantments.enchantCactusProtection);
	}
	@Override
	public boolean func_92089_a(ItemStack fTest) {
		return false;
	}
    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        if (!fEvent.source.func_94541_c())
            return;
        if (!(fEvent.entity instanceof EntityLivingBase))
            return;
        EntityLivingBase victim = (EntityLivingBase) fEvent.entity;
         
        int levelProtect[] = {0,0,0,0};
        
        // Each entry holds this enchantment's level on the victim's func_71124_b stack for indexes
        // 4 down to 1; the loop skips an entry of 0.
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
        		// Level 1 gives 0.55 and level 4 gives 0.25, so 20 damage on one level 4 piece
        		// becomes 20 * 0.25 + 0.40 = 5.4, and a second level 4 piece makes it 1.75.
        		dmgMod = (6.5f - dmgMod) / 10f;
        		fEvent.ammount = (fEvent.ammount * dmgMod) + 0.40f;
        	}
        }
    }
}
