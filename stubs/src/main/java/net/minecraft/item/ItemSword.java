// Stand-in for Minecraft's class net.minecraft.item.ItemSword.
package net.minecraft.item;

public class ItemSword extends Item {
}
