// Stand-in for Minecraft's enum net.minecraft.inventory.EntityEquipmentSlot (1.9 to 1.13 name).
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
