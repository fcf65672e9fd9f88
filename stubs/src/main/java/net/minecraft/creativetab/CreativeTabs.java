// Stand-in for Minecraft's class net.minecraft.creativetab.CreativeTabs: a tab of the creative inventory, shown by its icon.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public String func_78013_b() {
        return label;
    }

    /** The stack the tab shows as its icon. */
    public abstract ItemStack func_78016_d();
}
