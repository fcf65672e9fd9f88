/*
 * Wearable canister for the Baubles API, with one instance per RegenType. The slot type passed in
 * is stored in a final field and never changes. Equipping is never refused. The stack limit is
 * read from ConfigHandler.regenStackSize on every call, so it follows the current config value.
 */
package com.dalvolix.rin.baubleenhancements.items;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.dalvolix.rin.baubleenhancements.BaubleEnhancements;
import com.dalvolix.rin.baubleenhancements.handler.ConfigHandler;
import com.dalvolix.rin.baubleenhancements.util.RegenType;

import java.util.Locale;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BaseRegenCanister extends Item implements IBauble {

    public final RegenType type;
    public final BaubleType bauble;

    public BaseRegenCanister(RegenType type, BaubleType bauble)
    {
        // Locale.ROOT keeps the name the same on any system locale. For example, ORANGE becomes
        // "orange_regen_canister".
        String name = type.name().toLowerCase(Locale.ROOT) + "_regen_canister";
        this.setRegistryName(name);
        this.setUnlocalizedName(name);
        this.setCreativeTab(BaubleEnhancements.CREATIVE_TAB);
        this.bauble = bauble;
        this.type = type;
    }

    @Override
    public BaubleType getBaubleType(ItemStack itemStack) {
        return this.bauble;
    }

    @Override
    public boolean canEquip(ItemStack itemstack, EntityLivingBase player) {
        return true;
    }

    public int getItemStackLimit(ItemStack stack)
    {
        return ConfigHandler.regenStackSize;
    }

    /**
     * The older no-argument form returns the same config value, so both lookups agree.
     */
    @Deprecated
    public int getItemStackLimit()
    {
        return ConfigHandler.regenStackSize;
    }

}
