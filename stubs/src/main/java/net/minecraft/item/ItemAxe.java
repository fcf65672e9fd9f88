// Stand-in for Minecraft's class net.minecraft.item.ItemAxe.
package net.minecraft.item;

public class ItemAxe extends Item {
}
