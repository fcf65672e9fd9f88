// Stand-in for Minecraft's class net.minecraft.nbt.CompoundTag (1.17 and later name of NBTTagCompound).
package net.minecraft.nbt;

public class CompoundTag extends NBTTagCompound {
}
