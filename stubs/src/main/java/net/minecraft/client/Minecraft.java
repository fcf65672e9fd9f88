// Stand-in for Minecraft's class net.minecraft.client.Minecraft: the client of the running game, with the screen it shows; there is no renderer.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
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
    /** The screen shown, null when none. */
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();

    public static Minecraft func_71410_x() {
        INSTANCE.field_71439_g = ModLoader.current == null ? null : ModLoader.current.clientPlayer;
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** Shows the screen at the scaled size of a 854x480 window. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }

    /** The person presses the key: its key bindings count the press, then KeyInputEvent is posted. */
    public void pressKey(int keyCode) {
        KeyBinding.func_74507_a(keyCode);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
