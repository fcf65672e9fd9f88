/*
 * Builds one instance of each of the mod's ten effects and holds them as fields of a single shared
 * INSTANCE. Initializing this class is what fills PotionB's registration list, so it has to happen
 * before the potion registry event. Effects with attribute modifiers use chained calls that pass
 * an attribute, a UUID-format string, 0.0 and an int, and the result is cast back to PotionB. Each
 * such subclass's func_111183_a ignores the modifier it is given and works out the amount from the
 * amplifier alone.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionAnnihilation;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionArmorPierced;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionConfound;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionCrippled;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionFloating;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionHeartPierced;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionInterference;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionLunarAttunement;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionShatteredHope;
import com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects.PotionVisionLess;

import net.minecraft.entity.SharedMonsterAttributes;

public class PotionLoader {
	/**
	 * PotionConfound and PotionVisionLess read their own instances back through this shared
	 * object.
	 */
	public static final PotionLoader INSTANCE = new PotionLoader();
	public PotionB INTEFERENCE = new PotionInterference(true, 0x0C3730);
	public PotionB CONFOUND = (PotionB) (new PotionConfound(true, 0xFF00FF)).func_111184_a(SharedMonsterAttributes.field_111265_b,  "ab83d2cc-e133-41f2-ba3c-c443902c713b", 0.0D,  2);
	public PotionB HEARTPIERCED = new PotionHeartPierced(true, 0xFF3838);
	public PotionB VISIONLESS = (PotionB) (new PotionVisionLess(true, 0x000000))
			.func_111184_a(SharedMonsterAttributes.field_111265_b, "93e8e88f-51a3-403f-b07b-67f6869aaacb",
					0.0D, 2);
	/**
	 * TEFBConfig.potionShouldAPBeNumeric is read once, when this field initializes: true passes 0
	 * and false passes 2. PotionArmorPierced uses the same flag to choose a numeric or a
	 * percentage amount, so changing the config later does not change the int chosen here.
	 */
	public PotionB ARMORPIERCED = (PotionB) (new PotionArmorPierced(true, 0xFFFFFF))
			.func_111184_a(SharedMonsterAttributes.field_188791_g, "ad83c3cc-e133-41f2-bd3c-c553902f7eca",
					0.0D, TEFBConfig.potionShouldAPBeNumeric ? 0 : 2)
			.func_111184_a(SharedMonsterAttributes.field_189429_h, "ca34c3cc-e511-60ad-adc6-c4b2521f7eca",
					0.0D, TEFBConfig.potionShouldAPBeNumeric ? 0 : 2);
	public PotionB SHATTEREDHOPE = (PotionB) (new PotionShatteredHope(true, 0x565656))
			.func_111184_a(SharedMonsterAttributes.field_188790_f, "ab31c-e153-9dfa-4cb1-af5dc1212ca",
					0.0D, 2);
	/**
	 * Follows the same pattern as ARMORPIERCED, with potionShouldLunarAttunementBeNumeric choosing
	 * between 0 and 2.
	 */
	public PotionB LUNARATTUNEMENT = (PotionB) (new PotionLunarAttunement(false, 0xEFE4DE))
			.func_188413_j()
			.func_111184_a(SharedMonsterAttributes.field_111264_e, "ab313cc-e213-4cf2-213c-ad5f902d7bca",
					0.0D, TEFBConfig.potionShouldLunarAttunementBeNumeric ? 0 : 2);
	/**
	 * Two attributes, each with its own int; PotionCrippled returns the same amount for both.
	 */
	public PotionB CRIPPLED = (PotionB) (new PotionCrippled(true, 0xFF1128))
			.func_111184_a(SharedMonsterAttributes.field_111263_d, "ad31c-e153-9dfa-4cb1-af51212ca",
					0.0D, 2)
			.func_111184_a(SharedMonsterAttributes.field_111267_a, "ab323cc-e213-4cf2-213c-ad5912d7bca",
					0.0D, 1);
	public PotionB ANNIHILATION = new PotionAnnihilation(true, 0x000000);
	public PotionB FLOATING = new PotionFloating(false, 0xFFFFFF);
}
