// Stand-in for Minecraft's enum net.minecraft.inventory.EquipmentSlotType (1.14 to 1.16 name of EntityEquipmentSlot).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
