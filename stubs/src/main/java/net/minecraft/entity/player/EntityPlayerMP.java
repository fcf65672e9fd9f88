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

    /** One tick; an open container the player may no longer use is closed. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null && !field_71070_bA.canInteractWith(this)) field_71070_bA = null;
    }
}
