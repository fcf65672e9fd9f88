package com.dalvolix.rin;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod("armorswitch")
public class ArmorSwitch {
	
	public ArmorSwitch() {
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	@SubscribeEvent
	public void onArmorSwap(PlayerInteractEvent.RightClickItem e) {
		if (e.getSide() == LogicalSide.CLIENT) return;
		if (e.getItemStack().func_190926_b()) return;
		if (e.getPlayer() == null) return;
		if (e.getPlayer() instanceof FakePlayer) return;
		ItemStack stack = e.getItemStack();
		PlayerEntity p = e.getPlayer();
		
		for(EquipmentSlotType armorType : EquipmentSlotType.values()) {
			if (stack.canEquip(armorType, p)) {
				// Only swap when something is already worn in that slot
				if (p.func_184582_a(armorType).func_190926_b()) return;
				Hand hand = e.getHand();
				
				
				p.func_184611_a(hand, p.func_184582_a(armorType));
				p.func_184201_a(armorType, stack);
				return;
			}
		}
	}
}
