// Stand-in for Minecraft's class net.minecraft.entity.monster.EntityMob: a hostile creature.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class EntityMob extends LivingEntity {
    public EntityMob(World world) {
        super(world);
    }
}
