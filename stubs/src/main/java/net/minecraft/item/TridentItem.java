// Stand-in for Minecraft's class net.minecraft.item.TridentItem (1.14 to 1.16): held with right-click, thrown on release.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** Right-click: the player starts holding the trident ready to throw. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    /** Released after at least 10 ticks, the trident is thrown: it leaves the hand (its flight is not simulated). */
    @Override
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
        if (func_77626_a(stack) - timeLeft >= 10) stack.func_190918_g(1);
    }
}
