/*
 * Attaches one FabledCapabilities object to whatever this provider is given to, answers capability
 * queries for it, and saves or loads it through the registered storage. The capability field is
 * filled by Forge, so no provider may be constructed before preInit has registered the capability.
 */
package com.Dalvolix.Rin.theeightfabledblades.capabilities;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class FabledCapabilitiesProvider implements ICapabilitySerializable<NBTTagCompound> {

	/**
	 * Declared null so the compiler accepts the final field; Forge writes the registered
	 * Capability object into it once registration is done.
	 */
	@CapabilityInject(IFabledCapabilities.class)
	public static final Capability<IFabledCapabilities> FABLED_BLADES = null;
	/**
	 * Runs at construction, so FABLED_BLADES must already be injected, or this call throws a
	 * NullPointerException.
	 */
	private IFabledCapabilities instance = FABLED_BLADES.getDefaultInstance();

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The facing is ignored: the capability is exposed from every side and also from a null
		// side.
		return capability == FABLED_BLADES;
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == FABLED_BLADES ? FABLED_BLADES.cast(instance) : null;
	}

	@Override
	public NBTTagCompound serializeNBT() {
		// Delegates to FabledCapabilitiesStorage and passes a null side, which that storage never
		// reads.
		return (NBTTagCompound) FABLED_BLADES.getStorage().writeNBT(FABLED_BLADES, instance, null);
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt) {
		FABLED_BLADES.getStorage().readNBT(FABLED_BLADES, instance, null, nbt);
	}
}
