/*
 * Lowers damage from sources whose func_76347_k is true, as an armor enchantment, and offers a
 * static helper that shortens a fire duration. The constructor, level values and exclusion test
 * match the blast enchantment in this package, with func_77326_a refusing any
 * EnchantmentProtection and the listed custom ones. HandleEnchant acts only when an instance is
 * subscribed to the Forge event bus. getFireTimeForEntity must be called by other code, and it
 * reads the shared SoManyEnchantments.enchantExtremeFireProtection instance.
 */
package com.Dalvolix.Rin.SoManyEnchantments.MainProtection;

import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentExtremeFireProtection extends Enchantment
{
	public EnchantmentExtremeFireProtection (int fId, int fWeight, ResourceLocation unlocalizedName)
	{
		super(fId, unlocalizedName, fWeight, EnumEnchantmentType.ARMOR);
		this.func_77322_b("ExtremeFireProtection");
		addToBookList(this);
	}
	
	public int func_77325_b()
	{
		return 4;
	}
	@Override
	public int func_77321_a(int level)
	{
		// Level 2 gives 18 and level 3 gives 26; func_77317_b adds 12 on top.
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
		return !(fTest instanceof EnchantmentProtection || fTest == SoManyEnchantments.enchantExtremeProtection || fTest == SoManyEnchantments.enchantExtremeBlastProtection || fTest == SoManyEnchantments.enchantExtremeProjectileProtection || fTest == SoManyEnchantments.enchantWitherProtection || fTest == SoManyEnchantments.enchantMagicProtection || fTest == SoManyEnchantments.enchantCactusProtection);
	}
	@Override
	public boolean func_92089_a(ItemStack fTest) {
		return false;
	}
    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        if (!fEvent.source.func_76347_k()) return;
        if (!(fEvent.entity instanceof EntityLivingBase)) return;
        EntityLivingBase victim = (EntityLivingBase) fEvent.entity;
         
        int levelProtect[] = {0,0,0,0};
        
        // Levels are read per stack at func_71124_b indexes 4 to 1, so each enchanted piece
        // applies its own cut below.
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
        		// A level 3 piece gives (6.5 - 3) / 10 = 0.35, so 10 fire damage becomes 10 * 0.35
        		// + 0.40 = 3.9; each further piece repeats the step on that result.
        		dmgMod = (6.5f - dmgMod) / 10f;
        		fEvent.ammount = (fEvent.ammount * dmgMod) + 0.40f;
        	}
        }
    }
	// shortens the burn time by 25% per level across the worn armor
	public static int getFireTimeForEntity(Entity entity, int fireTime)
	{
	    // Unlike HandleEnchant, this takes one combined level from func_77511_a over the stacks
	    // from func_70035_c. The static field must be set before this runs, or the field access
	    // throws.
	    int level = EnchantmentHelper.func_77511_a(SoManyEnchantments.enchantExtremeFireProtection.field_77352_x, entity.func_70035_c()); 
		if (level > 0)
	    {
	        // The floor rounds the cut down, so a fireTime of 10 at level 1 loses 2, not 2.5,
	        // leaving 8. A fireTime of 100 gives 75 at level 1 and 0 at level 4. Any level above 4
	        // returns a negative value.
	        fireTime -= MathHelper.func_76141_d((float)fireTime * (float)level * 0.25F);
	    }
	    return fireTime;
	}
}
