// Stand-in for Minecraft's class net.minecraft.entity.LivingEntity (1.14 to 1.16 name of EntityLivingBase): every living entity is one.
package net.minecraft.entity;

import net.minecraft.world.World;

public class LivingEntity extends EntityLivingBase {
    public LivingEntity(World world) {
        super(world);
    }
}
