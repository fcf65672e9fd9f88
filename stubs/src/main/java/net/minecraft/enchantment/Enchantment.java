// Stand-in for Minecraft's class net.minecraft.enchantment.Enchantment, kept in its own registry.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    private EnchantmentType enchantmentType;

    public Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.enchantmentType = type;
    }

    /** The highest level. */
    public int func_77325_b() {
        return 1;
    }

    /** Whether the enchantment may go on the stack: its type takes the stack's item. */
    public boolean func_92089_a(ItemStack stack) {
        return !stack.func_190926_b() && enchantmentType.func_77557_a(stack.func_77973_b());
    }

    /** How often the enchantment is offered (1.14 to 1.16). */
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
