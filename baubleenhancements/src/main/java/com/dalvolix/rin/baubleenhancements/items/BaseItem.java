/*
 * A plain item that uses its one name as both registry and unlocalized name and sits in the mod's
 * creative tab.
 */
package com.dalvolix.rin.baubleenhancements.items;

import com.dalvolix.rin.baubleenhancements.BaubleEnhancements;

import net.minecraft.item.Item;

public class BaseItem extends Item {
	
	public BaseItem(String name)
	{
		this.setRegistryName(name);
		this.setUnlocalizedName(name);
		this.setCreativeTab(BaubleEnhancements.CREATIVE_TAB);
	}
}
