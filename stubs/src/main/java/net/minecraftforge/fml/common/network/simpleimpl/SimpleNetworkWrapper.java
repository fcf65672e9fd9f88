// Stand-in for Forge's class net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: a channel between the client and the server of the running game.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A message is written with toBytes behind its discriminator, and once the current tick is over it is read
 * into a new instance with fromBytes and handed to the handler registered for it on the other side; a reply
 * the handler returns goes back the same way. The client is the game's client player; the server's end is
 * the server player's connection (field_71135_a).
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    /** Registers the message type under the discriminator and the handler for the side it is received on. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        Class<?> known = types.get(discriminator);
        if (known != null && known != type) throw new IllegalArgumentException("Discriminator " + discriminator + " of channel " + name + " is taken by " + known.getName());
        discriminators.put(type, discriminator);
        types.put(discriminator, type);
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, (IMessageHandler<IMessage, IMessage>) handler);
    }

    /** The message types handled on the side, by discriminator. */
    public Map<Integer, Class<? extends IMessage>> handledOn(Side side) {
        Map<Integer, Class<? extends IMessage>> handled = new java.util.TreeMap<>();
        handlers.getOrDefault(side, Map.of()).keySet().forEach(d -> handled.put(d, types.get(d)));
        return handled;
    }

    /** Sends from the game's client to its server; a dedicated server has no connection to a server, and fails as the game does. */
    public void sendToServer(IMessage message) {
        if (ModLoader.current.side == Side.SERVER) throw new IllegalStateException("A dedicated server has no connection to a server to send " + message.getClass().getName() + " on");
        send(message, Side.SERVER, ModLoader.current.player);
    }

    /** Sends to the player's client: only the game's own server player has one, and a dedicated server's client runs in another process, not here. */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player != ModLoader.current.player || ModLoader.current.side == Side.SERVER) return;
        send(message, Side.CLIENT, player);
    }

    private void send(IMessage message, Side to, EntityPlayerMP player) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException("Undefined message " + message.getClass().getName() + " on channel " + name);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        ModLoader.current.runAfterTick(() -> receive(buf, to, player));
    }

    private void receive(ByteBuf buf, Side side, EntityPlayerMP player) {
        int discriminator = buf.readUnsignedByte();
        IMessageHandler<IMessage, IMessage> handler = handlers.getOrDefault(side, Map.of()).get(discriminator);
        if (handler == null) throw new IllegalStateException("No handler on the " + side + " side for discriminator " + discriminator + " of channel " + name);
        IMessage message;
        try {
            message = types.get(discriminator).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        message.fromBytes(buf);
        IMessage reply = handler.onMessage(message, new MessageContext(player.field_71135_a, side));
        if (reply != null) send(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
    }
}
