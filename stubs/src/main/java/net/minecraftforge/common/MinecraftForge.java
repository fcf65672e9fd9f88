// Stand-in for Forge's class net.minecraftforge.common.MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** The game's event bus; the loader puts a fresh one in place for each game it starts. */
    public static EventBus EVENT_BUS = new EventBus();
}
