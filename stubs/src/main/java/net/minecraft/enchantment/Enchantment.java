// Stand-in for Minecraft's class net.minecraft.enchantment.Enchantment, kept in its own registry.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    // 1.8 members: enchantments are known by an int id, kept on stacks under it.
    private static final Enchantment[] byId = new Enchantment[256];
    /** The enchantments an enchanted book may carry. */
    public static final List<Enchantment> bookList = new ArrayList<>();
    public static final Enchantment field_77329_d = new EnchantmentProtection(1, new ResourceLocation("protection_1"), 5);
    public static final Enchantment field_180308_g = new EnchantmentProtection(4, new ResourceLocation("protection_4"), 5);

    public int field_77352_x;
    public EnumEnchantmentType field_77351_y;
    public int field_77333_a;
    protected String field_77350_z;
    // 1.14 members: the kind of item it goes on.
    private EnchantmentType enchantmentType;

    public Enchantment(int id, ResourceLocation name, int weight, EnumEnchantmentType type) {
        this.field_77352_x = id;
        this.field_77333_a = weight;
        this.field_77351_y = type;
        setRegistryName(name);
        byId[id] = this;
    }

    public Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.enchantmentType = type;
    }

    public static Enchantment func_180306_c(int id) {
        return id >= 0 && id < byId.length ? byId[id] : null;
    }

    /** The enchantment's id: its own (1.8), else the first free one, taken when it is first asked for. */
    public static int func_185258_b(Enchantment enchantment) {
        int free = -1;
        for (int id = 0; id < byId.length; id++) {
            if (byId[id] == enchantment) return id;
            if (free < 0 && byId[id] == null) free = id;
        }
        byId[free] = enchantment;
        return free;
    }

    public static Enchantment func_185262_c(int id) {
        return func_180306_c(id);
    }

    public static void addToBookList(Enchantment enchantment) {
        bookList.add(enchantment);
    }

    public Enchantment func_77322_b(String name) {
        this.field_77350_z = name;
        return this;
    }

    /** The highest level. */
    public int func_77325_b() {
        return 1;
    }

    /** The lowest enchantability that gives the level. */
    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    /** The highest enchantability that gives the level. */
    public int func_77317_b(int level) {
        return func_77321_a(level) + 5;
    }

    /** Whether the two may be on one stack. */
    public boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    /** Whether the enchantment may go on the stack: its type takes the stack's item. */
    public boolean func_92089_a(ItemStack stack) {
        if (enchantmentType == null) return field_77351_y.func_77557_a(stack.func_77973_b());
        return !stack.func_190926_b() && enchantmentType.func_77557_a(stack.func_77973_b());
    }

    /** How often the enchantment is offered (1.14 to 1.16). */
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
