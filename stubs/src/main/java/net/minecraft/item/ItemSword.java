// Stand-in for Minecraft's class net.minecraft.item.ItemSword: a one-stack weapon that lasts its material's uses.
package net.minecraft.item;

public class ItemSword extends Item {
    public ItemSword(Item.ToolMaterial material) {
        this.field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }
}
