/*
 * Sets up the mod's one network channel and routes each message through it to the game's thread.
 * init binds every message class to a handler instance, a numeric id and the side that receives
 * it. Each handler is wrapped by onGameThread, which defers it to the world thread and, on the
 * server, hands it to serve. serve runs the handler, sends any reply back to the sending player,
 * and queues messages raised during that handling so they run afterwards in arrival order.
 * toServer lets shared code send a message to the server from either side, handling it directly
 * when already on the server.
 */
package com.Dalvolix.Rin.theeightfabledblades.network;

import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgAlterHealthPercentage;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgAlterHealthPercentageClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgDecreaseDamage;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgDecreaseDamageClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncreaseDamage;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncreaseDamageClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementConsecutiveStrikes;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementConsecutiveStrikesClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementHitCount;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementHitCountClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementSwordModeClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementSwordSignClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgNewIncrementSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakenedClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetConsecutiveStrikes;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetConsecutiveStrikesClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetHitCount;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetHitCountClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordModeClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSignClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergy;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergyClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenedClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetReadyAwaken;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetSkillDuration;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetSkillDurationClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetUsingSkillOrSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetUsingSkillOrSignClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordModeClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSignClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSuspend;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgUseLunarEnergyClient;
import com.Dalvolix.Rin.theeightfabledblades.reference.RefStrings;

import java.util.ArrayDeque;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
	/**
	 * A single channel named after the mod id. Client and server must register the same message
	 * classes under the same ids on it, or packets will not decode to the right class.
	 */
	public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(RefStrings.MODID);
    /**
     * Must run before any of these messages is sent or received. Each id is the discriminator
     * written ahead of a packet's bytes, so every class needs its own id and both sides must
     * agree. Ids need not be in order. Side.SERVER means the server receives that class;
     * Side.CLIENT means the client does.
     */
    public static void init() {
        // Most registrations come in pairs: a request the server handles and the reply it returns
        // for the client. For example, MsgIncreaseDamage (0) is answered by
        // MsgIncreaseDamageClient (1).
        INSTANCE.registerMessage(onGameThread(new MsgIncreaseDamage()), MsgIncreaseDamage.class, 0, Side.SERVER);
        INSTANCE.registerMessage(onGameThread(new MsgIncreaseDamageClient()), MsgIncreaseDamageClient.class, 1, Side.CLIENT);

		INSTANCE.registerMessage(onGameThread(new MsgSetAwakened()), 			MsgSetAwakened.class, 			2, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgSetAwakenedClient()), 		MsgSetAwakenedClient.class, 	3, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSetUsingSkillOrSign()), 		MsgSetUsingSkillOrSign.class,	4, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgDecreaseDamage()), 			MsgDecreaseDamage.class, 		5, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgDecreaseDamageClient()), 	MsgDecreaseDamageClient.class, 	6, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgNewIncrementSwordMode()), 	MsgNewIncrementSwordMode.class, 7, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementSwordModeClient()), MsgIncrementSwordModeClient.class,8,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgUseLunarEnergyClient()), 	MsgUseLunarEnergyClient.class, 	9, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgRemoveAwakened()), 			MsgRemoveAwakened.class,		10, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgRemoveAwakenedClient()), 	MsgRemoveAwakenedClient.class, 	11, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementSwordSign()), 		MsgIncrementSwordSign.class, 	12, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementSwordSignClient()), MsgIncrementSwordSignClient.class,13, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgResetSwordMode()), MsgResetSwordMode.class, 14, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgResetSwordModeClient()), MsgResetSwordModeClient.class,15,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgResetConsecutiveStrikes()), MsgResetConsecutiveStrikes.class,16,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgResetConsecutiveStrikesClient()), MsgResetConsecutiveStrikesClient.class,17, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementConsecutiveStrikes()), MsgIncrementConsecutiveStrikes.class,18, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementConsecutiveStrikesClient()), MsgIncrementConsecutiveStrikesClient.class,19, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgResetSwordSign()), MsgResetSwordSign.class, 20, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgResetSwordSignClient()), MsgResetSwordSignClient.class,21,Side.CLIENT);
		// Registered for the client side, so only the client handles this class, even though its
		// name lacks the Client suffix.
		INSTANCE.registerMessage(onGameThread(new MsgSetReadyAwaken()), MsgSetReadyAwaken.class,22,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementHitCount()), MsgIncrementHitCount.class,23,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgIncrementHitCountClient()), MsgIncrementHitCountClient.class,24,Side.CLIENT);
		// Id 38 is out of sequence because 25 is taken by the client reply on the next line. A new
		// message must pick an id not used anywhere in this list.
		INSTANCE.registerMessage(onGameThread(new MsgResetHitCount()), MsgResetHitCount.class, 38, Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgResetHitCountClient()), MsgResetHitCountClient.class, 25, Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSuspend()), MsgSuspend.class,26,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgAlterHealthPercentage()), MsgAlterHealthPercentage.class,27,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgAlterHealthPercentageClient()), MsgAlterHealthPercentageClient.class,28,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSetSkillDuration()), MsgSetSkillDuration.class,29,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgSetSkillDurationClient()), MsgSetSkillDurationClient.class,30,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSpecificAlterSwordMode()), MsgSpecificAlterSwordMode.class,31,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgSpecificAlterSwordModeClient()), MsgSpecificAlterSwordModeClient.class,32,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSpecificAlterSwordSign()), MsgSpecificAlterSwordSign.class,33,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgSpecificAlterSwordSignClient()), MsgSpecificAlterSwordSignClient.class,34,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSetUsingSkillOrSignClient()), MsgSetUsingSkillOrSignClient.class,35,Side.CLIENT);
		INSTANCE.registerMessage(onGameThread(new MsgSetAwakenEnergy()), MsgSetAwakenEnergy.class,36,Side.SERVER);
		INSTANCE.registerMessage(onGameThread(new MsgSetAwakenEnergyClient()), MsgSetAwakenEnergyClient.class,37,Side.CLIENT);
    }

    /** What the server's own code asks the server for while it handles a message; it follows that message. */
    private static ArrayDeque<Runnable> following;

    /**
     * A message arrives on the network's thread, and the blades' state is only touched on the game's
     * thread, so the handler runs there.
     */
    @SuppressWarnings("unchecked")
    private static <REQ extends IMessage> IMessageHandler<REQ, IMessage> onGameThread(IMessageHandler<REQ, IMessage> handler) {
        // The returned handler only schedules work and returns null at once, so the channel itself
        // never sends a reply. Replies go out from serve instead.
        return (message, ctx) -> {
            // Gets the thread for the connection's side and queues the work on it. The handling
            // therefore runs later on that thread rather than on the network thread that delivered
            // the packet.
            FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
                // Server handling goes through serve so replies and nested requests stay ordered.
                // On the client the handler's return value is dropped, so a client handler cannot
                // answer.
                if (ctx.side.isServer())
                    serve((IMessageHandler<IMessage, IMessage>) handler, message, ctx);
                else
                    handler.onMessage(message, ctx);
            });
            return null;
        };
    }

    /**
     * Has the server handle the message for the player: on the client, the player's client sends it; on
     * the server (the blades' own server code), the server handles it for its player there, as if the
     * player's client had sent it.
     */
    @SuppressWarnings("unchecked")
    public static void toServer(IMessage message, EntityLivingBase player) {
        // On the client world the message goes through the channel and is handled later on the
        // server. Otherwise, for a server player, the message is handled at once, or queued if
        // another handling is running, with a context built from the player's connection. That
        // cast requires the message class to implement IMessageHandler itself. A living entity
        // that is not a server player on the server side is ignored.
        if (player.field_70170_p.field_72995_K)
            INSTANCE.sendToServer(message);
        else if (player instanceof EntityPlayerMP)
            serve((IMessageHandler<IMessage, IMessage>) message, message, new MessageContext(((EntityPlayerMP) player).field_71135_a, Side.SERVER));
    }

    /**
     * The server handles the message and sends the reply to the player who sent it. A message its handling
     * asks for is handled after it, as one that came in after it would be.
     */
    private static void serve(IMessageHandler<IMessage, IMessage> handler, IMessage message, MessageContext ctx) {
        // Wraps the handling so it can either run now or wait in the queue. The reply goes to the
        // player of the connection the message came from; a null reply sends nothing.
        Runnable handling = () -> {
            IMessage reply = handler.onMessage(message, ctx);
            if (reply != null)
                INSTANCE.sendTo(reply, ctx.getServerHandler().field_147369_b);
        };
        // A non-null queue means a handling is already running, for example a handler that called
        // toServer. The new message waits, so it never runs in the middle of the first one's state
        // changes. Since the queue is a plain static field, callers must all be on the server's
        // game thread.
        if (following != null) {
            following.add(handling);
            return;
        }
        // The outermost call owns the queue. The loop runs its own message first, then drains the
        // queue first in, first out, including messages added by queued handlings, until poll
        // returns null on empty.
        following = new ArrayDeque<>();
        try {
            for (Runnable next = handling; next != null; next = following.poll())
                next.run();
        } finally {
            // Cleared even when a handler throws, so the next message starts with a fresh queue.
            // Anything still queued at that moment is dropped with it.
            following = null;
        }
    }
}
