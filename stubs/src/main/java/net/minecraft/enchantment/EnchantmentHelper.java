// Stand-in for Minecraft's class net.minecraft.enchantment.EnchantmentHelper: reads the enchantments kept in a stack's tag (1.8: "ench", id and lvl; 1.14: "Enchantments", name and lvl).
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** The level of the enchantment with the id on the stack; 0 when it has none or there is no stack. */
    public static int func_77506_a(int id, ItemStack stack) {
        if (stack == null || !stack.func_77942_o()) return 0;
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            if (list.func_150305_b(i).func_74765_d("id") == id) return list.func_150305_b(i).func_74765_d("lvl");
        }
        return 0;
    }

    /** The highest level of the enchantment among the stacks. */
    public static int func_77511_a(int id, ItemStack[] stacks) {
        int max = 0;
        for (ItemStack stack : stacks) max = Math.max(max, func_77506_a(id, stack));
        return max;
    }

    /** The enchantment's level on the stack, 0 when it has none. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return 0;
        String id = String.valueOf(enchantment.getRegistryName());
        NBTTagList list = stack.func_77978_p().func_150295_c("Enchantments", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (id.equals(entry.func_74779_i("id"))) return entry.func_74765_d("lvl");
        }
        return 0;
    }
}
