package com.Dalvolix.Rin.theeightfabledblades.init;

import com.Dalvolix.Rin.theeightfabledblades.reference.RefStrings;
import com.Dalvolix.Rin.theeightfabledblades.swords.SwordArrowSlasher;
import com.Dalvolix.Rin.theeightfabledblades.swords.SwordHaymaker;
import com.Dalvolix.Rin.theeightfabledblades.swords.SwordHeartPiercer;
import com.Dalvolix.Rin.theeightfabledblades.swords.SwordInscrutable;
import com.Dalvolix.Rin.theeightfabledblades.swords.SwordLunarEdge;
import com.Dalvolix.Rin.theeightfabledblades.swords.SwordShieldBreaker;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/**
 * The blades. They are made when this class is first used, which is in the item registry event,
 * after the config has been read.
 */
public class Swords {
	public static final Item haymaker = blade(new SwordHaymaker(Item.ToolMaterial.DIAMOND), "haymaker");
	public static final Item shieldBreaker = blade(new SwordShieldBreaker(Item.ToolMaterial.DIAMOND), "shieldbreaker");
	public static final Item arrowSlasher = blade(new SwordArrowSlasher(Item.ToolMaterial.DIAMOND), "arrowslasher");
	public static final Item inscrutablePhenomenon = blade(new SwordInscrutable(Item.ToolMaterial.DIAMOND), "inscrutablephenomenon");
	public static final Item lunaredge = blade(new SwordLunarEdge(Item.ToolMaterial.DIAMOND), "lunaredge");
	public static final Item heartpiercer = blade(new SwordHeartPiercer(Item.ToolMaterial.DIAMOND), "heartpiercer");
	/** Not in this version: compared with only. */
	public static Item swordofthegreatend;

	private static Item blade(Item item, String name) {
		return item.setRegistryName(new ResourceLocation(RefStrings.MODID, name));
	}

	/** Run at post-init, when every blade has been registered: nothing is left to set. */
	public static void finalizeSwords() {
	}
}
