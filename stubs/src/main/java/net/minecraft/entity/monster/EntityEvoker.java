// Stand-in for Minecraft's class net.minecraft.entity.monster.EntityEvoker: an evoker.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class EntityEvoker extends LivingEntity {
    public EntityEvoker(World world) {
        super(world);
    }
}
