// Stand-in for Minecraft's class net.minecraft.item.ItemBow.
package net.minecraft.item;

public class ItemBow extends Item {
}
