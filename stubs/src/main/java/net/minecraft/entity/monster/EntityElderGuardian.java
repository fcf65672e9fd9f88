// Stand-in for Minecraft's class net.minecraft.entity.monster.EntityElderGuardian: an elder guardian.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class EntityElderGuardian extends LivingEntity {
    public EntityElderGuardian(World world) {
        super(world);
    }
}
