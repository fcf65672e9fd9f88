/*
 * Turns presses of two client key bindings into requests to the server, but only while the
 * client's player holds a fabled blade. The constructor registers both bindings, so an instance
 * has to be made and subscribed on the client for the keys to exist and fire. Each key input event
 * then checks both keys and sends one message per pressed key.
 */
package com.Dalvolix.Rin.theeightfabledblades.handlers;

import com.Dalvolix.Rin.theeightfabledblades.network.PacketHandler;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgNewIncrementSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.util.Utilities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/**
 * The client's keys that switch the held blade's sword mode and sign. The server moves them on
 * (MsgNewIncrementSwordMode, MsgIncrementSwordSign) and its reply moves the client's copy.
 */
public class SwitchActiveModeSignHandler {
	public static final String CATEGORY = "key.categories.theeightfabledblades";
	/** Keyboard codes of R and G. */
	public static final KeyBinding SWITCH_MODE = new KeyBinding("key.theeightfabledblades.switchmode", 19, CATEGORY);
	public static final KeyBinding SWITCH_SIGN = new KeyBinding("key.theeightfabledblades.switchsign", 34, CATEGORY);

	public SwitchActiveModeSignHandler() {
		ClientRegistry.registerKeyBinding(SWITCH_MODE);
		ClientRegistry.registerKeyBinding(SWITCH_SIGN);
	}

	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		// Both presses are read, and so used up, before the checks below. A press made without a
		// blade is therefore dropped instead of firing later, once a blade is taken up.
		boolean mode = SWITCH_MODE.func_151468_f(), sign = SWITCH_SIGN.func_151468_f();
		if (player == null || !Utilities.isFabledBlade(player))
			return;
		if (mode)
			PacketHandler.INSTANCE.sendToServer(new MsgNewIncrementSwordMode());
		if (sign)
			PacketHandler.INSTANCE.sendToServer(new MsgIncrementSwordSign());
	}
}
