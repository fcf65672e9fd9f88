/*
 * Converts an IFabledCapabilities object to and from one NBTTagCompound, storing each of its
 * sixteen values under its own string key. writeNBT builds a new compound from the getters.
 * readNBT casts the given tag to a compound and pushes each value back through the matching
 * setter. Lookups go by key, so the two methods may list fields in different orders; a key that is
 * renamed on one side only reads back as the compound's default for that type. Both methods ignore
 * the capability and side arguments.
 */
package com.Dalvolix.Rin.theeightfabledblades.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class FabledCapabilitiesStorage implements Capability.IStorage<IFabledCapabilities> {
	@Override
	public NBTBase writeNBT(Capability<IFabledCapabilities> capability, IFabledCapabilities instance, EnumFacing side) {
		NBTTagCompound compound = new NBTTagCompound();
		compound.func_74780_a("lunarDamage", instance.getLunarDamage());
		compound.func_74780_a("inscrutableDamage", instance.getInscrutableDamage());
		compound.func_74768_a("awakeningCounter", instance.getAwakeningCounter());
		compound.func_74768_a("timer", instance.getTimer());
		compound.func_74768_a("swordSign", instance.getSwordSign());
		compound.func_74768_a("swordMode", instance.getSwordMode());
		compound.func_74780_a("currentEnergy", instance.getRemainingEnergy());
		compound.func_74757_a("isAwakened", instance.isAwakened());
		// The key is "isDelayingUseSkill", not the field name, and readNBT must use exactly the
		// same spelling.
		compound.func_74757_a("isDelayingUseSkill", instance.isDelayingSkill());
		compound.func_74757_a("isUpdated", instance.isUpdated());
		compound.func_74757_a("isUsingSkill", instance.isUsingSkill());		
		compound.func_74757_a("isUsingSign", instance.isUsingSign());	
		compound.func_74768_a("hitCount", instance.getHitCount());		
		compound.func_74768_a("consecutiveStrikes", instance.getConsecutiveStrikes());
		compound.func_74780_a("healthPercentage", instance.getHealthPercentage());
		compound.func_74780_a("endEnergy", instance.getEndEnergy());
		return compound;
	}

	@Override
	public void readNBT(Capability<IFabledCapabilities> capability, IFabledCapabilities instance, EnumFacing side, NBTBase nbt) {
		instance.setLunarDamage(((NBTTagCompound)nbt).func_74769_h("lunarDamage"));
		instance.setInscrutableDamage(((NBTTagCompound)nbt).func_74769_h("inscrutableDamage"));
		instance.setAwakeningCounter(((NBTTagCompound)nbt).func_74762_e("awakeningCounter"));
		instance.setTimer(((NBTTagCompound)nbt).func_74762_e("timer"));
		instance.setSwordSign(((NBTTagCompound)nbt).func_74762_e("swordSign"));
		instance.setSwordMode(((NBTTagCompound)nbt).func_74762_e("swordMode"));
		instance.setCurrentEnergy(((NBTTagCompound)nbt).func_74762_e("currentEnergy"));
		instance.setAwakened(((NBTTagCompound)nbt).func_74767_n("isAwakened"));
		instance.setDelaySkill(((NBTTagCompound)nbt).func_74767_n("isDelayingUseSkill"));
		instance.setUpdated(((NBTTagCompound)nbt).func_74767_n("isUpdated"));
		// Reading in a different order from writeNBT (hitCount here comes before isUsingSkill) has
		// no effect, because every value is found by key.
		instance.setHitCount(((NBTTagCompound)nbt).func_74762_e("hitCount"));
		instance.setConsecutiveStrikes(((NBTTagCompound)nbt).func_74762_e("consecutiveStrikes"));
		instance.setUsingSkill(((NBTTagCompound)nbt).func_74767_n("isUsingSkill"));
		instance.setUsingSign(((NBTTagCompound)nbt).func_74767_n("isUsingSign"));
		instance.setHealthPercentage(((NBTTagCompound)nbt).func_74769_h("healthPercentage"));
		instance.setEndEnergy(((NBTTagCompound)nbt).func_74769_h("endEnergy"));
	}
}
