// Stand-in for Minecraft's enum net.minecraft.item.EnumAction: how an item is shown being used.
package net.minecraft.item;

public enum EnumAction {
    NONE, EAT
}
