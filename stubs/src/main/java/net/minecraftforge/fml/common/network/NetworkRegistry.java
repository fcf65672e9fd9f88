// Stand-in for Forge's class net.minecraftforge.fml.common.network.NetworkRegistry: makes the mods' channels, keeps their GUI handlers and opens a GUI on both sides.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    /**
     * On the server the handler's container becomes the player's open one, and once the tick is over
     * the client, told as over the connection, shows the handler's screen for its own player. On the
     * client the screen is shown at once.
     */
    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        if (handler == null) return;
        if (player instanceof EntityPlayerMP) {
            Object container = handler.getServerGuiElement(id, player, world, x, y, z);
            if (container == null) return;
            player.field_71070_bA = (Container) container;
            ModLoader game = ModLoader.current;
            if (game.side == Side.CLIENT) game.runAfterTick(() -> showScreen(handler.getClientGuiElement(id, game.clientPlayer, game.clientWorld, x, y, z)));
        } else if (world.field_72995_K) {
            showScreen(handler.getClientGuiElement(id, player, world, x, y, z));
        }
    }

    private static void showScreen(Object screen) {
        if (screen != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) screen);
    }

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper(name);
    }
}
