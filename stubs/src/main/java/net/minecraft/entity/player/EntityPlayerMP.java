// Stand-in for Minecraft's class net.minecraft.entity.player.EntityPlayerMP: the server's player.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;

public class EntityPlayerMP extends Player {
    /** The player's connection to its client. */
    public NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(World world) {
        super(world);
    }
}
