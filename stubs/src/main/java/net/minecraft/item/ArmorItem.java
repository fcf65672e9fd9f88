// Stand-in for Minecraft's class net.minecraft.item.ArmorItem (1.14 to 1.16): a piece worn in one armour slot.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    protected final IArmorMaterial field_200882_e;
    protected final EquipmentSlotType field_77881_a;

    /**
     * Unlike the game, this takes no durability from the material and adds no armour modifiers.
     */
    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.field_200882_e = material;
        this.field_77881_a = slot;
    }

    public IArmorMaterial func_200880_d() {
        return field_200882_e;
    }

    public EquipmentSlotType func_185083_B_() {
        return field_77881_a;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity) {
        return armorType == field_77881_a;
    }
}
