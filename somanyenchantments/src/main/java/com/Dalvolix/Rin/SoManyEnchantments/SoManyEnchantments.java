/*
 * Builds the mod's enchantments during Forge pre-initialization and keeps each in a static field
 * that other classes read, so those fields stay null until preInit has run. Fifteen of them pass
 * through add, which puts the object on the Forge event bus so its own annotated handlers start
 * receiving events; Raining is only constructed. The first constructor argument is the
 * enchantment's numeric id, 100 to 115, which the test looks each one up by. The arrow bits and
 * the two damage sources are kept here for the handlers to share.
 */
package com.Dalvolix.Rin.SoManyEnchantments;

import com.Dalvolix.Rin.SoManyEnchantments.Bow_Damage.EnchantmentExtremePower;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentBurning;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentDrowningAspect;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentElectrocution;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentEnchanted;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentEtherealBlade;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentReversingDamage;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentSilentEnchantment;
import com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword.EnchantmentThorned;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentExtremeBlastProtection;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentExtremeFireProtection;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentExtremeProjectileProtection;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentExtremeProtection;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentMagicProtection;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentWitherProtection;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod: creates the enchantments, keeps each where the others read it and puts their handlers
 * on the event bus.
 */
@Mod(modid = SoManyEnchantments.MODID, version = SoManyEnchantments.VERSION)
public class SoManyEnchantments {
	/**
	 * Also the namespace of every enchantment name, through name().
	 */
	public static final String MODID = "somanyenchantments";
	public static final String VERSION = "1.0";

	// Bits added to arrow watcher slot 24
	public static int bitMENDING = 1;
	/**
	 * Each bit is a distinct power of two, so several can be added into one int without clashing:
	 * an arrow from a bow with Extreme Power and Reversing Damage level 2 carries bitPower +
	 * bitMENDING2 = 10 in its one watcher entry.
	 */
	public static int bitMENDING2 = 2;
	public static int bitEnvenomed = 4;
	public static int bitPower = 8;

	/**
	 * Shared instances, so their type strings "ethereal" and "silence" are what a hurt event
	 * reports for those shares of a hit.
	 */
	public static DamageSource Ethereal = new DamageSource("ethereal");
	public static DamageSource Silence = new DamageSource("silence");

	/**
	 * Null until preInit assigns it; anything reading these before pre-initialization gets null.
	 */
	public static Enchantment enchantExtremePower;
	public static Enchantment enchantReversingDamage;
	public static Enchantment enchantBurning;
	public static Enchantment enchantDrowningAspect;
	public static Enchantment enchantElectrocution;
	public static Enchantment enchantEnchanted;
	public static Enchantment enchantEtherealBlade;
	public static Enchantment enchantSilent;
	public static Enchantment enchantThorned;
	public static Enchantment enchantExtremeProtection;
	public static Enchantment enchantExtremeFireProtection;
	public static Enchantment enchantExtremeBlastProtection;
	public static Enchantment enchantExtremeProjectileProtection;
	public static Enchantment enchantWitherProtection;
	public static Enchantment enchantMagicProtection;
	public static Enchantment enchantRaining;

	// Only compared against
	public static Enchantment enchantArmorCrushing;
	public static Enchantment enchantCrushing;
	public static Enchantment enchantArmorPierceBlade;
	public static Enchantment enchantSpellBreaker;
	public static Enchantment enchantDefusion;
	public static Enchantment enchantWaterAspect;
	public static Enchantment enchantCactusProtection;

	/**
	 * Each enchantment is constructed and registered in one expression, so a field is assigned
	 * only once its handlers are already on the bus.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// For example, id 100 is what Enchantment.func_180306_c(100) returns once this has run.
		enchantExtremePower = add(new EnchantmentExtremePower(100, 2, name("extreme_power")));
		enchantReversingDamage = add(new EnchantmentReversingDamage(101, 1, name("reversing_damage")));
		enchantBurning = add(new EnchantmentBurning(102, 2, name("burning")));
		enchantDrowningAspect = add(new EnchantmentDrowningAspect(103, 2, name("drowning_aspect")));
		enchantElectrocution = add(new EnchantmentElectrocution(104, 2, name("electrocution")));
		enchantEnchanted = add(new EnchantmentEnchanted(105, 2, name("enchanted")));
		enchantEtherealBlade = add(new EnchantmentEtherealBlade(106, 2, name("ethereal_blade")));
		enchantSilent = add(new EnchantmentSilentEnchantment(107, 1, name("silent")));
		enchantThorned = add(new EnchantmentThorned(108, 2, name("thorned")));
		enchantExtremeProtection = add(new EnchantmentExtremeProtection(109, 1, name("extreme_protection")));
		enchantExtremeFireProtection = add(new EnchantmentExtremeFireProtection(110, 2, name("extreme_fire_protection")));
		enchantExtremeBlastProtection = add(new EnchantmentExtremeBlastProtection(111, 2, name("extreme_blast_protection")));
		enchantExtremeProjectileProtection = add(new EnchantmentExtremeProjectileProtection(112, 2, name("extreme_projectile_protection")));
		enchantWitherProtection = add(new EnchantmentWitherProtection(113, 2, name("wither_protection")));
		enchantMagicProtection = add(new EnchantmentMagicProtection(114, 2, name("magic_protection")));
		// Read only for its level on a held stack; it has no handler of its own.
		enchantRaining = new Enchantment(115, name("raining"), 2, EnumEnchantmentType.WEAPON);
		enchantRaining.func_77322_b("Raining");
	}

	/**
	 * For example, "burning" becomes somanyenchantments:burning.
	 */
	private static ResourceLocation name(String path) {
		return new ResourceLocation(MODID, path);
	}

	/**
	 * Registering the instance itself means its non-static annotated methods receive events;
	 * returning the same object lets preInit assign and register in one step.
	 */
	private static Enchantment add(Enchantment enchant) {
		MinecraftForge.EVENT_BUS.register(enchant);
		return enchant;
	}
}
