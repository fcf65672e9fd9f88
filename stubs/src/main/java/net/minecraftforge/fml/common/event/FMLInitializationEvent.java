// Stand-in for Forge's class net.minecraftforge.fml.common.event.FMLInitializationEvent.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
