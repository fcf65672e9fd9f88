// Stand-in for Minecraft's class net.minecraft.entity.projectile.EntityArrow: an arrow and who shot it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    /** The shooter. */
    public Entity field_70250_c;

    public EntityArrow(World world, Entity shooter) {
        super(world);
        this.field_70250_c = shooter;
    }
}
