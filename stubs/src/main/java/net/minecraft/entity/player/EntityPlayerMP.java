// Stand-in for Minecraft's class net.minecraft.entity.player.EntityPlayerMP: the server's player.
package net.minecraft.entity.player;

import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;

public class EntityPlayerMP extends Player {
    public EntityPlayerMP(World world) {
        super(world);
    }
}
