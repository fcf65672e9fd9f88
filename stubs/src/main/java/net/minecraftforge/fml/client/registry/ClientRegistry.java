// Stand-in for Forge's class net.minecraftforge.fml.client.registry.ClientRegistry: adds the mods' keys to the game's controls (every key binding already counts its presses).
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) {
    }
}
