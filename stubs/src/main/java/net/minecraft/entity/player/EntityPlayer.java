// Stand-in for Minecraft's class net.minecraft.entity.player.EntityPlayer: held and worn stacks live in its inventory, which it ticks.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import baubles.api.cap.BaublesCapabilities;
import baubles.api.cap.BaublesContainer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends LivingEntity {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The container the player has open, null when none. */
    public Container field_71070_bA;

    public EntityPlayer(World world) {
        super(world);
        // Baubles gives every player its bauble slots.
        capabilities.put(BaublesCapabilities.CAPABILITY_BAUBLES, new BaublesContainer());
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /** Opens the mod's GUI of the id through the GUI handler the mod registered. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z);
    }

    @Override
    protected ItemStack getEquipment(int slot) {
        if (slot == 0) return field_71071_by.func_70448_g();
        return slot == 1 ? field_71071_by.field_184439_c.get(0) : field_71071_by.field_70460_b.get(slot - 2);
    }

    @Override
    protected void setEquipment(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == 1) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot - 2, stack);
    }

    /** Ticks the entity, then every stack it carries (func_77663_a), the selected one flagged. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        tickStacks(field_71071_by.field_70462_a, true);
        tickStacks(field_71071_by.field_70460_b, false);
        tickStacks(field_71071_by.field_184439_c, false);
    }

    private void tickStacks(NonNullList<ItemStack> stacks, boolean main) {
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, main && i == field_71071_by.field_70461_c);
        }
    }

    /** Attacks the entity: AttackEntityEvent, and unless it is cancelled a melee hit of a bare hand's 1 (the stand-in keeps no attack attributes). */
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        target.func_70097_a(DamageSource.func_76365_a(this), 1.0F);
    }
}
