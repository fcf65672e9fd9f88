/*
 * Loads the mod's settings from a Forge config file into public static fields that other code
 * reads directly. mainRegistry opens the file, asks for every key with its default, allowed range
 * and comment, and assigns each answer to the matching field; the string constants name the
 * categories the keys are filed under. Until mainRegistry has run, each field holds Java's zero
 * value (0, 0.0F or false), so it has to run before anything reads them. The file is written back
 * only when reading added or changed entries.
 */
package com.Dalvolix.Rin.theeightfabledblades.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod's settings, read from the suggested config file at pre-init. Durations and intervals are
 * in ticks, chances in percent.
 */
public class TEFBConfig {
	/**
	 * Category names in the file; a key is looked up only within its category, so moving a key to
	 * another category or renaming one of these strings makes existing files miss it, and the
	 * default is used and written instead.
	 */
	public static final String BLADES = "blades", HAYMAKER = "haymaker", HEARTPIERCER = "heartpiercer",
			LUNAREDGE = "lunaredge", INSCRUTABLE = "inscrutable", POTIONS = "potions";

	/**
	 * Filled from the BLADES category, as are the next two lines.
	 */
	public static float hayMakerDamage, shieldBreakerDamage, arrowSlasherDamage, heartPiercerDamage,
			lunarEdgeDayDamage, lunarEdgeNightDamage;
	/**
	 * Unlike the damages, these multipliers accept negative values, down to -1.
	 */
	public static float hayMakerADModifier, shieldBreakerADModifier, arrowSlasherADModifier, heartPiercerADModifier,
			lunarEdgeNightDamageMultiplier;
	/**
	 * Also BLADES: a percent chance and two level counts; randAddEnchLvlReduction alone has a
	 * minimum of 1 rather than 0.
	 */
	public static int disenchantchance, baseEnchLvlReduction, randAddEnchLvlReduction;

	/**
	 * From HAYMAKER: knockback amounts, each limited to 0..100, with separate horizontal (XZ) and
	 * vertical (Y) parts.
	 */
	public static float hayMakerKnockBackXZ, hayMakerKnockBackY, hayMakerKnockBackEnchIncrementXZ,
			hayMakerKnockBackEnchIncrementY, hayMakerKnockBackMultiplier, hayMakerKnockBackCriticalMultiplier;
	/**
	 * HAYMAKER chances plus the wear of a critical roll, which alone may go up to 10000.
	 */
	public static int hayMakerChanceToIncreaseKnockBack, hayMakerChanceToBeDamaged, hayMakerDamageAmount;

	/**
	 * From HEARTPIERCER, like all fields down to HPdoesProcTogether.
	 */
	public static int HPheartpiercechance, HParmorPierceChance, HPcrippledChance;
	/**
	 * Heart Pierced settings: base duration and amplifier, their increments and an amplifier cap;
	 * the next two lines repeat this shape for Armour Pierced and Crippled.
	 */
	public static int HPbaseHeartPiercedDuration, HPbaseHeartPiercedAmplifier, HPincrementHeartPiercedDuration,
			HPincrementHeartPiercedAmplifier, HPmaxAmplifier;
	public static int HPbasearmorPiercedDuration, HPbaseArmorPiercedAmplifier, HPincrementarmorPiercedDuration,
			HPincrementarmorAmplifier, APmaxAmplifier;
	public static int HPbaseCrippledDuration, HPbaseCrippledAmplifier, HPincrementCrippledDuration,
			HPincrementCrippledAmplifier, HPcrippledMaxAmplifier;
	public static boolean HPdoesProcTogether;

	/**
	 * From LUNAREDGE; at the game's 20 ticks per second the defaults 400 and 600 are 20 and 30
	 * seconds.
	 */
	public static int lunarEdgeCooldown, lunarEdgeDuration, shatteredHopeDuration, blindnessDuration, visionLessDuration;
	/**
	 * From INSCRUTABLE: IDistance is at least 1 while IRBDistance may be 0; ICoolD's default of 20
	 * ticks is one second.
	 */
	public static int IDistance, IRBDistance, ICoolD;

	/**
	 * From POTIONS, like the rest; the max-health shares are limited to 0..1, so the default 0.01
	 * on a target with 20 max health is 0.2.
	 */
	public static float potionHeartPierceBaseDamage, potionheartPierceIncrementDamage,
			potionHeartPierceBaseMaxHPDamage, potionHeartPierceIncrementMaxHPDamage;
	public static int potionHPdamageInterval, potionHPdamageIntervalDecremented;
	/**
	 * Both default to false, the percent mode their comments describe.
	 */
	public static boolean potionShouldAPBeNumeric, potionShouldLunarAttunementBeNumeric;
	/**
	 * potionAPReductionInPercentage and potionSHattackSpeedReduction are capped at 1, the other
	 * three at 100.
	 */
	public static float potionAPReductionInPercentage, potionAPReductionInNumeric, potionLunarAttunementPercentDamage,
			potionLunarAttunementNumericDamage, potionSHattackSpeedReduction;

	/**
	 * Builds a Configuration on the file, loads it, then asks for each key; Forge's getInt and
	 * getFloat clamp a stored value outside min..max to the nearest bound and return the default
	 * when the key is missing or can't be parsed, adding a missing key with its default and
	 * comment. Calling it again rereads the file and reassigns every field.
	 */
	public static void mainRegistry(File file) {
		Configuration config = new Configuration(file);
		config.load();

		// Each key string equals its field's name; renaming a field changes nothing in the file,
		// but changing a key string drops every user's stored value for it, which goes back to the
		// default.
		hayMakerDamage = config.getFloat("hayMakerDamage", BLADES, 7F, 1F, 1000F, "Attack damage of the Haymaker");
		shieldBreakerDamage = config.getFloat("shieldBreakerDamage", BLADES, 8F, 1F, 1000F, "Attack damage of the Shield Breaker");
		arrowSlasherDamage = config.getFloat("arrowSlasherDamage", BLADES, 6F, 1F, 1000F, "Attack damage of the Arrow Slasher");
		heartPiercerDamage = config.getFloat("heartPiercerDamage", BLADES, 7F, 1F, 1000F, "Attack damage of the Heart Piercer");
		lunarEdgeDayDamage = config.getFloat("lunarEdgeDayDamage", BLADES, 6F, 1F, 1000F, "Attack damage of the Lunar Edge by day");
		lunarEdgeNightDamage = config.getFloat("lunarEdgeNightDamage", BLADES, 9F, 1F, 1000F, "Attack damage of the Lunar Edge at night");
		hayMakerADModifier = config.getFloat("hayMakerADModifier", BLADES, 0.25F, -1F, 100F, "Damage multiplier added while awakened");
		shieldBreakerADModifier = config.getFloat("shieldBreakerADModifier", BLADES, 0.25F, -1F, 100F, "Damage multiplier added while awakened");
		arrowSlasherADModifier = config.getFloat("arrowSlasherADModifier", BLADES, 0.25F, -1F, 100F, "Damage multiplier added while awakened");
		heartPiercerADModifier = config.getFloat("heartPiercerADModifier", BLADES, 0.25F, -1F, 100F, "Damage multiplier added while awakened");
		lunarEdgeNightDamageMultiplier = config.getFloat("lunarEdgeNightDamageMultiplier", BLADES, 0.5F, -1F, 100F, "Damage multiplier added at night");
		disenchantchance = config.getInt("disenchantchance", BLADES, 25, 0, 100, "Chance to weaken each enchantment");
		baseEnchLvlReduction = config.getInt("baseEnchLvlReduction", BLADES, 1, 0, 100, "Levels an enchantment always loses");
		// A stored 0 is clamped up to the minimum of 1, so this value stays positive.
		randAddEnchLvlReduction = config.getInt("randAddEnchLvlReduction", BLADES, 2, 1, 100, "Bound of the random levels it loses on top");

		hayMakerKnockBackXZ = config.getFloat("hayMakerKnockBackXZ", HAYMAKER, 0.5F, 0F, 100F, "Horizontal knockback");
		hayMakerKnockBackY = config.getFloat("hayMakerKnockBackY", HAYMAKER, 0.4F, 0F, 100F, "Vertical knockback");
		hayMakerKnockBackEnchIncrementXZ = config.getFloat("hayMakerKnockBackEnchIncrementXZ", HAYMAKER, 0.5F, 0F, 100F, "Horizontal knockback added by the Knockback enchantment");
		hayMakerKnockBackEnchIncrementY = config.getFloat("hayMakerKnockBackEnchIncrementY", HAYMAKER, 0.25F, 0F, 100F, "Vertical knockback added by the Knockback enchantment");
		hayMakerKnockBackMultiplier = config.getFloat("hayMakerKnockBackMultiplier", HAYMAKER, 0.5F, 0F, 100F, "Knockback added by a bonus roll");
		hayMakerKnockBackCriticalMultiplier = config.getFloat("hayMakerKnockBackCriticalMultiplier", HAYMAKER, 1F, 0F, 100F, "Knockback added by a critical roll");
		hayMakerChanceToIncreaseKnockBack = config.getInt("hayMakerChanceToIncreaseKnockBack", HAYMAKER, 25, 0, 100, "Chance of a bonus roll");
		hayMakerChanceToBeDamaged = config.getInt("hayMakerChanceToBeDamaged", HAYMAKER, 10, 0, 100, "Chance of a critical roll, which wears the blade");
		hayMakerDamageAmount = config.getInt("hayMakerDamageAmount", HAYMAKER, 5, 0, 10000, "Wear of a critical roll");

		HPheartpiercechance = config.getInt("HPheartpiercechance", HEARTPIERCER, 10, 0, 100, "Chance to pierce the heart");
		HParmorPierceChance = config.getInt("HParmorPierceChance", HEARTPIERCER, 15, 0, 100, "Chance to pierce the armour");
		HPcrippledChance = config.getInt("HPcrippledChance", HEARTPIERCER, 10, 0, 100, "Chance to cripple while awakened");
		// Durations need at least 1 tick while increments may be 0; the defaults are a base of 100
		// ticks (5 s) and an increment of 40 (2 s).
		HPbaseHeartPiercedDuration = config.getInt("HPbaseHeartPiercedDuration", HEARTPIERCER, 100, 1, 100000, "");
		HPbaseHeartPiercedAmplifier = config.getInt("HPbaseHeartPiercedAmplifier", HEARTPIERCER, 0, 0, 255, "");
		HPincrementHeartPiercedDuration = config.getInt("HPincrementHeartPiercedDuration", HEARTPIERCER, 40, 0, 100000, "");
		HPincrementHeartPiercedAmplifier = config.getInt("HPincrementHeartPiercedAmplifier", HEARTPIERCER, 1, 0, 255, "");
		HPmaxAmplifier = config.getInt("HPmaxAmplifier", HEARTPIERCER, 4, 0, 255, "");
		HPbasearmorPiercedDuration = config.getInt("HPbasearmorPiercedDuration", HEARTPIERCER, 100, 1, 100000, "");
		HPbaseArmorPiercedAmplifier = config.getInt("HPbaseArmorPiercedAmplifier", HEARTPIERCER, 0, 0, 255, "");
		HPincrementarmorPiercedDuration = config.getInt("HPincrementarmorPiercedDuration", HEARTPIERCER, 40, 0, 100000, "");
		HPincrementarmorAmplifier = config.getInt("HPincrementarmorAmplifier", HEARTPIERCER, 1, 0, 255, "");
		APmaxAmplifier = config.getInt("APmaxAmplifier", HEARTPIERCER, 4, 0, 255, "");
		HPbaseCrippledDuration = config.getInt("HPbaseCrippledDuration", HEARTPIERCER, 60, 1, 100000, "");
		HPbaseCrippledAmplifier = config.getInt("HPbaseCrippledAmplifier", HEARTPIERCER, 0, 0, 255, "");
		HPincrementCrippledDuration = config.getInt("HPincrementCrippledDuration", HEARTPIERCER, 20, 0, 100000, "");
		HPincrementCrippledAmplifier = config.getInt("HPincrementCrippledAmplifier", HEARTPIERCER, 1, 0, 255, "");
		HPcrippledMaxAmplifier = config.getInt("HPcrippledMaxAmplifier", HEARTPIERCER, 2, 0, 255, "");
		HPdoesProcTogether = config.getBoolean("HPdoesProcTogether", HEARTPIERCER, false, "Armour pierce only follows a heart pierce");

		// The cooldown may be 0, but each duration must be at least 1 tick.
		lunarEdgeCooldown = config.getInt("lunarEdgeCooldown", LUNAREDGE, 400, 0, 100000, "Cooldown of the Lunar Shroud");
		lunarEdgeDuration = config.getInt("lunarEdgeDuration", LUNAREDGE, 600, 1, 100000, "Duration of the Lunar Shroud");
		shatteredHopeDuration = config.getInt("shatteredHopeDuration", LUNAREDGE, 100, 1, 100000, "");
		blindnessDuration = config.getInt("blindnessDuration", LUNAREDGE, 60, 1, 100000, "");
		visionLessDuration = config.getInt("visionLessDuration", LUNAREDGE, 60, 1, 100000, "");

		IDistance = config.getInt("IDistance", INSCRUTABLE, 16, 1, 256, "Teleport distance");
		IRBDistance = config.getInt("IRBDistance", INSCRUTABLE, 8, 0, 256, "Random teleport distance added");
		ICoolD = config.getInt("ICoolD", INSCRUTABLE, 20, 0, 100000, "Teleport cooldown");

		potionHeartPierceBaseDamage = config.getFloat("potionHeartPierceBaseDamage", POTIONS, 1F, 0F, 1000F, "");
		potionheartPierceIncrementDamage = config.getFloat("potionheartPierceIncrementDamage", POTIONS, 0.5F, 0F, 1000F, "");
		potionHeartPierceBaseMaxHPDamage = config.getFloat("potionHeartPierceBaseMaxHPDamage", POTIONS, 0.01F, 0F, 1F, "Share of the max health");
		potionHeartPierceIncrementMaxHPDamage = config.getFloat("potionHeartPierceIncrementMaxHPDamage", POTIONS, 0.005F, 0F, 1F, "Share of the max health");
		// The interval less at most 34 must stay above 0
		potionHPdamageInterval = config.getInt("potionHPdamageInterval", POTIONS, 40, 35, 100000, "");
		// Clamped only to its own range 0..100, not checked against potionHPdamageInterval.
		potionHPdamageIntervalDecremented = config.getInt("potionHPdamageIntervalDecremented", POTIONS, 5, 0, 100, "");
		potionShouldAPBeNumeric = config.getBoolean("potionShouldAPBeNumeric", POTIONS, false, "Armour Pierced takes armour away in points, not percent");
		potionShouldLunarAttunementBeNumeric = config.getBoolean("potionShouldLunarAttunementBeNumeric", POTIONS, false, "Lunar Attunement adds damage in points, not percent");
		// A fraction limited to 0..1, while potionAPReductionInNumeric takes up to 100.
		potionAPReductionInPercentage = config.getFloat("potionAPReductionInPercentage", POTIONS, 0.1F, 0F, 1F, "");
		potionAPReductionInNumeric = config.getFloat("potionAPReductionInNumeric", POTIONS, 2F, 0F, 100F, "");
		potionLunarAttunementPercentDamage = config.getFloat("potionLunarAttunementPercentDamage", POTIONS, 0.25F, 0F, 100F, "");
		potionLunarAttunementNumericDamage = config.getFloat("potionLunarAttunementNumericDamage", POTIONS, 2F, 0F, 100F, "");
		potionSHattackSpeedReduction = config.getFloat("potionSHattackSpeedReduction", POTIONS, 0.1F, 0F, 1F, "");

		// hasChanged is true when reading created a missing key or category, as on a first run
		// with no file, where every key is written with its default, range and comment; otherwise
		// the file is not rewritten.
		if (config.hasChanged())
			config.save();
	}
}
