// Stand-in for Forge's class net.minecraftforge.fml.common.Loader.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.ModLoader;

public class Loader {
    public static boolean isModLoaded(String modId) {
        return ModLoader.current != null && ModLoader.current.mods.containsKey(modId);
    }
}
