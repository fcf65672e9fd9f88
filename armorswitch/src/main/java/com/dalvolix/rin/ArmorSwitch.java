/*
 * Swaps armour on right-click: on the logical server, when a real player uses a stack that fits an
 * armour slot which already holds a piece, the two stacks change places and the armour material's
 * equip sound plays. The constructor registers the instance on the Forge event bus, and that is
 * how onArmorSwap receives RightClickItem events.
 */
package com.dalvolix.rin;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod("armorswitch")
public class ArmorSwitch {

    public ArmorSwitch()
    {
        MinecraftForge.EVENT_BUS.register(this);
    }
    @SubscribeEvent
    public void onArmorSwap(PlayerInteractEvent.RightClickItem event)
    {
        // The client's copy of the event is ignored, so the swap and the sound happen once, on the
        // server; the test checks that the client player stays dressed as before.
        if(event.getSide() == LogicalSide.CLIENT) return;

        if(event.getItemStack().func_190926_b())
            return;
        if(event.getPlayer() == null)
            return;
        if(event.getPlayer() instanceof FakePlayer)
            return;

        ItemStack stack = event.getItemStack();
        PlayerEntity player = event.getPlayer();

        // Hand slots are skipped, so only armour slots are tried, in the enum's order, and the
        // first one the stack can be equipped in decides the outcome.
        for(EquipmentSlotType armorType : EquipmentSlotType.values())
        {
            if(armorType == EquipmentSlotType.MAINHAND || armorType == EquipmentSlotType.OFFHAND)
                continue;

            if(stack.canEquip(armorType, player))
            {
                // Nothing to swap with when the matching slot is empty
                if(player.func_184582_a(armorType).func_190926_b())
                    return;

                // The worn piece goes into the used hand before the armour slot is overwritten. In
                // the other order the worn stack would be lost, while the held stack is kept in
                // the local variable stack.
                player.func_184611_a(event.getHand(), player.func_184582_a(armorType));
                player.func_184201_a(armorType, stack);

                if(stack.func_77973_b() instanceof ArmorItem)
                {
                    IArmorMaterial armorMat = ((ArmorItem) stack.func_77973_b()).func_200880_d();
                    SoundEvent sound = armorMat.func_200899_b();
                    if(sound != null)
                    {
                        // The sound is placed at the centre of the player's block, so a player at
                        // x 3.2 gets it at x 3.5.
                        player.field_70170_p.func_184133_a(null, player.func_180425_c(), sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
                    }
                }

                // At most one slot is swapped per click.
                return;
            }
        }

    }
}
