package com.Dalvolix.Rin.theeightfabledblades.interfaces;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;

/**
 * The state of a fabled blade. The cap... methods and the undeprecated ones keep it in the stack's
 * FABLED_BLADES capability; the deprecated ones keep it in the stack's tag, under the keys Utilities
 * reads ("Sword Skill", "swordSign"). A blade overrides the limits and the hooks it needs.
 */
public interface IFabledProperties {

	/** Highest sword mode; modes run from 1 up to it. */
	default int getMaxSwordMode() {
		return 1;
	}

	/** Highest sword sign; signs run from 1 up to it. */
	default int getMaxSwordSign() {
		return 1;
	}

	/** The awakening counter the blade needs before it can awaken. */
	default int getEnergyRequirementToAwaken() {
		return 0;
	}

	/** Asked before the sword mode changes on request; false refuses the change. */
	default boolean onAlterSwordMode(ItemStack stack, EntityPlayer player, boolean allow) {
		return allow;
	}

	/** Asked before the sword sign changes on request; false refuses the change. */
	default boolean onAlterSwordSign(ItemStack stack, EntityPlayer player, boolean allow) {
		return allow;
	}

	/** Called once the blade has been awakened. */
	default void onAwaken(ItemStack stack, EntityPlayer player) {
	}

	/** The burst an awakening gives off around the player; it breaks no blocks. */
	default void createExplosion(ItemStack stack, EntityPlayer player, float strength) {
		player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, strength, false);
	}

	// The capability

	default boolean capIsAwakened(ItemStack stack) {
		return cap(stack).isAwakened();
	}

	default void capSetAwakened(ItemStack stack, boolean flag, EntityPlayer player) {
		cap(stack).setAwakened(flag);
	}

	default int capGetAwakeningCounter(ItemStack stack) {
		return cap(stack).getAwakeningCounter();
	}

	/** Moves the awakening counter by value, keeping it within 0..maxCounter. */
	default void capOperateAC(ItemStack stack, int value, int maxCounter) {
		IFabledCapabilities cap = cap(stack);
		cap.setAwakeningCounter(MathHelper.func_76125_a(cap.getAwakeningCounter() + value, 0, maxCounter));
	}

	/** True once the awakening counter has reached the requirement. */
	default boolean capCanAwaken(ItemStack stack, int requirement) {
		return cap(stack).getAwakeningCounter() >= requirement;
	}

	/** Sets the energy an awakening lasts for. */
	default void capSetAwakenedEnergy(int energy, ItemStack stack) {
		cap(stack).setCurrentEnergy(energy);
	}

	default int capGetSwordMode(ItemStack stack) {
		return cap(stack).getSwordMode();
	}

	default void capSetSwordMode(ItemStack stack, int mode) {
		cap(stack).setSwordMode(mode);
	}

	default int capGetSwordSign(ItemStack stack) {
		return cap(stack).getSwordSign();
	}

	default void capSetSwordSign(ItemStack stack, int sign) {
		cap(stack).setSwordSign(sign);
	}

	default boolean isUpdated(ItemStack stack) {
		return cap(stack).isUpdated();
	}

	default void setUpdated(ItemStack stack, boolean updated) {
		cap(stack).setUpdated(updated);
	}

	default void setDelaySkill(ItemStack stack, boolean delay) {
		cap(stack).setDelaySkill(delay);
	}

	default boolean isUsingSkill(ItemStack stack) {
		return cap(stack).isUsingSkill();
	}

	default void setUsingSkill(ItemStack stack, boolean using) {
		cap(stack).setUsingSkill(using);
	}

	default boolean isUsingSign(ItemStack stack) {
		return cap(stack).isUsingSign();
	}

	default void setUsingSign(ItemStack stack, boolean using) {
		cap(stack).setUsingSign(using);
	}

	/** Ticks left of the running skill or sign. */
	default int getSkillRemainingDuration(ItemStack stack) {
		return cap(stack).getTimer();
	}

	default void setSkillDuration(ItemStack stack, int duration) {
		cap(stack).setTimer(duration);
	}

	default int getHitCount(ItemStack stack) {
		return cap(stack).getHitCount();
	}

	default void setHitCount(ItemStack stack, int count) {
		cap(stack).setHitCount(count);
	}

	default int getConsecutiveStrikes(ItemStack stack) {
		return cap(stack).getConsecutiveStrikes();
	}

	default void setConsecutiveStrikes(ItemStack stack, int count) {
		cap(stack).setConsecutiveStrikes(count);
	}

	default double getHealthPercentage(ItemStack stack) {
		return cap(stack).getHealthPercentage();
	}

	default double getLunarDamage(ItemStack stack) {
		return cap(stack).getLunarDamage();
	}

	// The stack's tag, kept from before the capability

	@Deprecated
	default boolean isAwakened(ItemStack stack) {
		return stack.func_77942_o() && stack.func_77978_p().func_74767_n("isAwakened");
	}

	@Deprecated
	default void setAwakened(ItemStack stack, boolean flag) {
		tag(stack).func_74757_a("isAwakened", flag);
	}

	/** Moves the tag's awakening counter by value, keeping it within 0..maxCounter. */
	@Deprecated
	default void operateAC(ItemStack stack, int value, int maxCounter) {
		NBTTagCompound tag = tag(stack);
		tag.func_74768_a("awakeningCounter", MathHelper.func_76125_a(tag.func_74762_e("awakeningCounter") + value, 0, maxCounter));
	}

	@Deprecated
	default int getSwordMode(ItemStack stack) {
		return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("Sword Skill") : 0;
	}

	@Deprecated
	default void setSwordMode(ItemStack stack, int mode) {
		tag(stack).func_74768_a("Sword Skill", mode);
	}

	@Deprecated
	default int getSwordSign(ItemStack stack) {
		return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("swordSign") : 0;
	}

	@Deprecated
	default void setSwordSign(ItemStack stack, int sign) {
		tag(stack).func_74768_a("swordSign", sign);
	}

	private static IFabledCapabilities cap(ItemStack stack) {
		return stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
	}

	private static NBTTagCompound tag(ItemStack stack) {
		if (!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		return stack.func_77978_p();
	}
}
