// Stand-in for Forge's class net.minecraftforge.event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        super(player);
        this.entityPlayer = player;
    }

    /**
     * Casts, so a player that isn't a PlayerEntity throws here.
     */
    public PlayerEntity getPlayer() {
        return (PlayerEntity) entityPlayer;
    }
}
