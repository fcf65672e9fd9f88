// Stand-in for Minecraft's enum net.minecraft.enchantment.EnumEnchantmentType: the kind of item an enchantment goes on.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;

/**
 * Three kinds only; Minecraft's enum has more, such as DIGGER.
 */
public enum EnumEnchantmentType {
    ARMOR(item -> item instanceof ArmorItem),
    WEAPON(item -> item instanceof ItemSword),
    BOW(item -> item instanceof ItemBow);

    private final Predicate<Item> accepts;

    EnumEnchantmentType(Predicate<Item> accepts) {
        this.accepts = accepts;
    }

    public boolean func_77557_a(Item item) {
        return accepts.test(item);
    }
}
