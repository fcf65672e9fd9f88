/*
 * Consumable heart eaten over 30 ticks with the eating animation. When eating finishes, it gives a
 * player a potion effect scaled by its RegenType. Right-click only passes the hand to
 * func_184598_c and reports SUCCESS. The effect and the stack shrink both happen in
 * onItemUseFinish.
 */
package com.dalvolix.rin.baubleenhancements.items.consumables;

import com.dalvolix.rin.baubleenhancements.BaubleEnhancements;
import com.dalvolix.rin.baubleenhancements.util.RegenType;

import java.util.Locale;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class BaseRegenItem extends Item {

    protected final RegenType type;

    public BaseRegenItem(RegenType type)
    {
        String name = type.name().toLowerCase(Locale.ROOT) +  "_regen";
        this.setRegistryName(name);
        this.setUnlocalizedName(name);
        this.setCreativeTab(BaubleEnhancements.CREATIVE_TAB);
        this.type = type;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack)
    {
        return 30;
    }

    @Override
    public EnumAction getItemUseAction(ItemStack stack)
    {
        return EnumAction.EAT;
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        playerIn.func_184598_c(handIn);
        return new ActionResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    @Override
    public ItemStack onItemUseFinish(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
    	// The effect is applied only where field_72995_K is false and only for players. Other
    	// living entities finish using the item with no effect and no shrink.
    	if (!worldIn.field_72995_K && entityLiving instanceof EntityPlayer)
        {
        	EntityPlayer player = (EntityPlayer) entityLiving;
        	// Duration is healRate * 5 and amplifier is the constant's ordinal. ORANGE gives 10 *
        	// 5 = 50 with amplifier 0, and BLUE gives 40 * 5 = 200 with amplifier 3.
        	player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, type.healRate * 5, type.ordinal()));
            // One item is taken unless func_184812_l_ holds for the player.
            if (!player.func_184812_l_())
            {
                stack.func_190918_g(1);
            }
        }
        // The same stack object is returned, shrunk by one when it was consumed.
        return stack;
    }

}
