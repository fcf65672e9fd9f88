/*
 * Lists the six blades and uses the list twice: registration hands it to RH, and model
 * registration binds each blade's inventory model. Each call rebuilds the list from Swords'
 * fields.
 */
package com.Dalvolix.Rin.theeightfabledblades.init;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledMisc;
import com.Dalvolix.Rin.theeightfabledblades.registry.RH;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

/**
 * The mod's items, handed to RH in the item registry event.
 */
public class TEFBMis {
	private static List<IFabledMisc> blades() {
		return Arrays.asList((IFabledMisc) Swords.haymaker, (IFabledMisc) Swords.shieldBreaker,
				(IFabledMisc) Swords.arrowSlasher, (IFabledMisc) Swords.inscrutablePhenomenon,
				(IFabledMisc) Swords.lunaredge, (IFabledMisc) Swords.heartpiercer);
	}

	public static void mainRegistry() {
		RH.registerItems(blades());
	}

	public static void registerRendering() {
		for (IFabledMisc misc : blades()) {
			Item item = (Item) misc;
			// Metadata 0 is the only variant bound, and the model is found under the item's
			// registry name with the inventory variant.
			ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
		}
	}
}
