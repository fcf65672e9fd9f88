// Stand-in for Minecraft's class net.minecraft.client.Minecraft: the client of the running game.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The client's player: the running game's. */
    public EntityPlayer field_71439_g;
    public final TextureManager field_71446_o = new TextureManager();

    public static Minecraft func_71410_x() {
        INSTANCE.field_71439_g = ModLoader.current == null ? null : ModLoader.current.clientPlayer;
        return INSTANCE;
    }

    /** The person presses the key: its key bindings count the press, then KeyInputEvent is posted. */
    public void pressKey(int keyCode) {
        KeyBinding.func_74507_a(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
