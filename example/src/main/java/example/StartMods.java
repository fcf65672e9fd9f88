/*
 * Loads the six mods into one game and ticks it 20 times. It then prints the loaded mod ids, the
 * entries of four registries, the enchantments found by numeric id, every event-bus handler and
 * the class of the player's food data.
 */
package example;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Does the host's part: loads every mod into one game with one player, ticks a few times and prints what each mod registered. */
public class StartMods {
    public static void main(String[] args) {
        ModLoader game = ModLoader.load(
                com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments.class,
                com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades.class,
                com.dalvolix.rin.Gluttony.class,
                com.dalvolix.rin.ArmorSwitch.class,
                com.telviria.yukimi.enchantment.Ripcurrent.class,
                com.dalvolix.rin.baubleenhancements.BaubleEnhancements.class);
        // All twenty ticks run before anything is printed, so the output shows the game after that
        // time.
        for (int i = 0; i < 20; i++) game.tick();

        System.out.println("Mods loaded: " + game.mods.keySet());
        // The LinkedHashMap keeps the printing order Items, Potions, Enchantments, Recipes.
        Map<String, Class<?>> registries = new LinkedHashMap<>();
        registries.put("Items", Item.class);
        registries.put("Potions", Potion.class);
        registries.put("Enchantments", Enchantment.class);
        registries.put("Recipes", IRecipe.class);
        for (Map.Entry<String, Class<?>> r : registries.entrySet()) {
            System.out.print(r.getKey() + ":");
            // Entries that are IForgeRegistryEntry print their registry name; anything else prints
            // its toString.
            for (Object o : game.registry(r.getValue()).getValues()) System.out.print(" " + (o instanceof IForgeRegistryEntry<?> e ? e.getRegistryName() : o));
            System.out.println();
        }
        System.out.print("Enchantments by id (1.8 style):");
        // Every id from 0 to 255 is tried, and ids with no enchantment are skipped.
        for (int id = 0; id < 256; id++) if (Enchantment.func_180306_c(id) != null) System.out.print(" " + id + "=" + Enchantment.func_180306_c(id).getRegistryName());
        System.out.println();
        System.out.println("Event handlers:");
        for (String h : MinecraftForge.EVENT_BUS.handlers()) System.out.println("  " + h);
        System.out.println("The player's food data: " + game.player.m_36324_().getClass().getSimpleName() + ", after 20 ticks");
    }
}
