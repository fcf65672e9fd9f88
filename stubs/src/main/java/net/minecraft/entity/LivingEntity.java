// Stand-in for Minecraft's class net.minecraft.entity.LivingEntity (1.14 to 1.16 name of EntityLivingBase): every living entity is one.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class LivingEntity extends EntityLivingBase {
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemStackUseCount;
    /** The ticks left of a spin attack. */
    public int spinAttackTicks;

    public LivingEntity(World world) {
        super(world);
    }

    /** Starts using the stack in the hand: its use lasts the item's use duration, counted down each tick. */
    public void func_184598_c(Hand hand) {
        activeItemStack = func_184586_b(hand);
        activeItemStackUseCount = activeItemStack.func_190926_b() ? 0 : activeItemStack.func_77973_b().func_77626_a(activeItemStack);
    }

    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    /** Lets go of the used stack: LivingEntityUseItemEvent.Stop, and unless it is cancelled, the item's release. */
    public void func_184597_cx() {
        ItemStack stack = activeItemStack;
        activeItemStack = ItemStack.field_190927_a;
        if (stack.func_190926_b()) return;
        if (!MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, stack, activeItemStackUseCount)))
            stack.func_77973_b().func_77615_a(stack, field_70170_p, this, activeItemStackUseCount);
        activeItemStackUseCount = 0;
    }

    public void func_204803_n(int ticks) {
        spinAttackTicks = ticks;
    }

    /** Counts down the hurt cooldown, the use of the active stack and the spin attack. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (!activeItemStack.func_190926_b() && activeItemStackUseCount > 0) activeItemStackUseCount--;
        if (spinAttackTicks > 0) spinAttackTicks--;
    }
}
