// Stand-in for Minecraft's enum net.minecraft.enchantment.EnchantmentType (1.14 to 1.16): the items an enchantment may go on.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.item.Item;

public class EnchantmentType {
    private final Predicate<Item> delegate;

    private EnchantmentType(Predicate<Item> delegate) {
        this.delegate = delegate;
    }

    /** Forge's way to add a type: it takes the items the predicate accepts. */
    public static EnchantmentType create(String name, Predicate<Item> delegate) {
        return new EnchantmentType(delegate);
    }

    public boolean func_77557_a(Item item) {
        return delegate.test(item);
    }
}
