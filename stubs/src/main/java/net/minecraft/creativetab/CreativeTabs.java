// Stand-in for Minecraft's class net.minecraft.creativetab.CreativeTabs: a tab of the creative inventory, named by its label and shown by its icon.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    /** The stack shown as the tab's icon. */
    public abstract ItemStack func_78016_d();

    @Override
    public String toString() {
        return "itemGroup." + label;
    }

    public String func_78013_b() {
        return label;
    }
}
