// Stand-in for Minecraft's class net.minecraft.entity.player.PlayerEntity (1.14 to 1.16 name of EntityPlayer).
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class PlayerEntity extends EntityPlayer {
    public PlayerEntity(World world) {
        super(world);
    }
}
