// Stand-in for Minecraft's class net.minecraft.entity.player.EntityPlayer: held and worn stacks live in its inventory, which it ticks.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class EntityPlayer extends LivingEntity {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    protected ItemStack getEquipment(int slot) {
        if (slot == 0) return field_71071_by.func_70448_g();
        return slot == 1 ? field_71071_by.field_184439_c.get(0) : field_71071_by.field_70460_b.get(slot - 2);
    }

    @Override
    protected void setEquipment(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == 1) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot - 2, stack);
    }

    /** Ticks the entity, then every stack it carries (func_77663_a), the selected one flagged. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        tickStacks(field_71071_by.field_70462_a, true);
        tickStacks(field_71071_by.field_70460_b, false);
        tickStacks(field_71071_by.field_184439_c, false);
    }

    private void tickStacks(NonNullList<ItemStack> stacks, boolean main) {
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, main && i == field_71071_by.field_70461_c);
        }
    }
}
