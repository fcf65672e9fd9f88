// Stand-in for Minecraft's class net.minecraft.item.Item.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    protected int field_77777_bU = 64;
    private int maxDamage;

    public Item() {
    }

    public Item(Item.Properties properties) {
        this.field_77777_bU = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /** Right-click with the item (1.9 to 1.13 form); by default hands on to the 1.14 form. */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        if (player instanceof PlayerEntity p) return func_77659_a(world, p, Hand.values()[hand.ordinal()]);
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** Right-click with the item (1.14 to 1.16 form). */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(EnumHand.values()[hand.ordinal()]));
    }

    /** Called each tick for a stack in an entity's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
    }

    /** Whether the stack may be worn in the slot: plain items belong in the main hand. */
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity) {
        return armorType == EquipmentSlotType.MAINHAND;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
