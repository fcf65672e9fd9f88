// Stand-in for Minecraft's interface net.minecraft.item.IArmorMaterial (1.14 to 1.16).
package net.minecraft.item;

import net.minecraft.util.SoundEvent;

public interface IArmorMaterial {
    /** The sound played when a piece of this material is put on. */
    SoundEvent func_200899_b();
}
