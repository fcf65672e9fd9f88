// Stand-in for Minecraft's class net.minecraft.enchantment.EnchantmentHelper: reads the enchantments kept on a stack's tag under "ench", each an id and a level (an enchanted book's under "StoredEnchantments").
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** The level of the enchantment with the id on the stack; 0 when it has none or there is no stack. */
    public static int func_77506_a(int id, ItemStack stack) {
        return stack == null ? 0 : func_82781_a(stack).getOrDefault(Enchantment.func_180306_c(id), 0);
    }

    /** The highest level of the enchantment among the stacks. */
    public static int func_77511_a(int id, ItemStack[] stacks) {
        int max = 0;
        for (ItemStack stack : stacks) max = Math.max(max, func_77506_a(id, stack));
        return max;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.func_190926_b() || !stack.func_77942_o()) return map;
        NBTTagList list = stack.func_77978_p().func_150295_c(stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound e = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.func_185262_c(e.func_74765_d("id"));
            if (enchantment != null) map.put(enchantment, (int) e.func_74765_d("lvl"));
        }
        return map;
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return func_82781_a(stack).getOrDefault(enchantment, 0);
    }
}
