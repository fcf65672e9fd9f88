// Stand-in for Minecraft's class net.minecraft.entity.monster.EntityIllusionIllager: an illusioner.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class EntityIllusionIllager extends LivingEntity {
    public EntityIllusionIllager(World world) {
        super(world);
    }
}
