// Stand-in for Minecraft's class net.minecraft.entity.player.PlayerCapabilities: what the player's game mode allows.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** In creative mode. */
    public boolean field_75098_d;
}
