// Stand-in for Minecraft's interface net.minecraft.network.INetHandler: one end of a connection.
package net.minecraft.network;

public interface INetHandler {
}
