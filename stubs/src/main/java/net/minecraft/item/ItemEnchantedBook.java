// Stand-in for Minecraft's class net.minecraft.item.ItemEnchantedBook: a book that stores enchantments under "StoredEnchantments".
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemEnchantedBook extends Item {
    /** Stores the enchantment on the book; one it already holds keeps the higher level. */
    public static void func_92115_a(ItemStack stack, EnchantmentData data) {
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        NBTTagList list = stack.func_77978_p().func_150295_c("StoredEnchantments", 10);
        int id = Enchantment.func_185258_b(data.field_76302_b);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound e = list.func_150305_b(i);
            if (e.func_74765_d("id") == id) {
                if (e.func_74765_d("lvl") < data.field_76303_c) e.func_74777_a("lvl", (short) data.field_76303_c);
                return;
            }
        }
        NBTTagCompound e = new NBTTagCompound();
        e.func_74777_a("id", (short) id);
        e.func_74777_a("lvl", (short) data.field_76303_c);
        list.func_74742_a(e);
        stack.func_77978_p().func_74782_a("StoredEnchantments", list);
    }
}
