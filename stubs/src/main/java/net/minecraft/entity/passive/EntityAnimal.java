// Stand-in for Minecraft's class net.minecraft.entity.passive.EntityAnimal: a peaceful creature.
package net.minecraft.entity.passive;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class EntityAnimal extends LivingEntity {
    public EntityAnimal(World world) {
        super(world);
    }
}
