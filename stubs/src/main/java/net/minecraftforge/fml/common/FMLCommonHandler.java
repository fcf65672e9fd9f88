// Stand-in for Forge's class net.minecraftforge.fml.common.FMLCommonHandler: the game's side of the loader.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.util.IThreadListener;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /**
     * The game thread that owns the connection's end. The stand-in runs the client, the server and the
     * network on the one thread of the game, so a task handed to it is called on that thread and runs at once.
     */
    public IThreadListener getWorldThread(INetHandler net) {
        return Runnable::run;
    }
}
