/*
 * Creates the Ripcurrent enchantment, stores it in TridentEnchantments.RIPCURRENT and adds it to
 * the enchantment registry when that registry event arrives. The enchantment object is also put on
 * the event bus so its own handlers run.
 */
package com.telviria.yukimi.enchantment;

import com.dalvolix.rin.enchantments.trident.TridentEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("ripcurrent")
public class Ripcurrent {

    public Ripcurrent()
    {
        // Built in the constructor, so the field is already set when the registry event arrives.
        TridentEnchantments.RIPCURRENT = new RipcurrentEnchantment().setRegistryName("ripcurrent:ripcurrent");
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(TridentEnchantments.RIPCURRENT);
    }

    @SubscribeEvent
    public void onRegisterEnchantments(RegistryEvent.Register<Enchantment> e)
    {
        e.getRegistry().register(TridentEnchantments.RIPCURRENT);
    }
}
