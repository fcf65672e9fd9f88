// Stand-in for Minecraft's class net.minecraft.entity.item.ArmorStandEntity (1.14 to 1.16): a living entity that may be a bare marker.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    /** A marker stand has no body to hit. */
    public boolean marker;

    public ArmorStandEntity(World world) {
        super(world);
    }

    public boolean func_181026_s() {
        return marker;
    }
}
