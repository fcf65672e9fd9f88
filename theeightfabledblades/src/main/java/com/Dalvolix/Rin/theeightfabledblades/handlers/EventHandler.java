package com.Dalvolix.Rin.theeightfabledblades.handlers;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.reference.RefStrings;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Gives every stack of a fabled blade the capability that holds the blade's state. The loader subscribes
 * the static handler on both sides before pre-init, so a dedicated server's blades and the tab's icon have it.
 */
@Mod.EventBusSubscriber
public class EventHandler {
	public static final ResourceLocation FABLED_BLADES = new ResourceLocation(RefStrings.MODID, "fabled_blades");

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<ItemStack> event) {
		if (event.getObject().func_77973_b() instanceof IFabledProperties)
			event.addCapability(FABLED_BLADES, new FabledCapabilitiesProvider());
	}
}
