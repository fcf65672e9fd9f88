// Stand-in for Minecraft's interface net.minecraft.item.IItemPropertyGetter: a value a model reads from a stack.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public interface IItemPropertyGetter {
    float func_185085_a(ItemStack stack, World world, EntityLivingBase entity);
}
