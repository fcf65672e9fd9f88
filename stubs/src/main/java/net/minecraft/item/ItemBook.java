// Stand-in for Minecraft's class net.minecraft.item.ItemBook.
package net.minecraft.item;

public class ItemBook extends Item {
}
