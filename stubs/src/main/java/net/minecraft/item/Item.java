// Stand-in for Minecraft's class net.minecraft.item.Item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    protected int field_77777_bU = 64;
    private int maxDamage;

    public Item() {
    }

    public Item(Item.Properties properties) {
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public Item setMaxStackSize(int maxStackSize) {
        return func_77625_d(maxStackSize);
    }

    public Item setUnlocalizedName(String name) {
        return func_77655_b(name);
    }

    public Item setCreativeTab(CreativeTabs tab) {
        return func_77637_a(tab);
    }

    /** The ticks the item takes to use once its user starts (func_184598_c); 0: it is not used over time. */
    public int getMaxItemUseDuration(ItemStack stack) {
        return func_77626_a(stack);
    }

    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.NONE;
    }

    /** Called when its user has used the item for its whole duration; gives back the stack left in the hand. */
    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityLivingBase entityLiving) {
        return stack;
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
        return onItemRightClick(world, player, hand);
    }

    /** The 1.9 to 1.13 right-click under its deobfuscated name. */
    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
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

    /** How many ticks the stack can be used (held) at most; 0 for an item that isn't used over time. */
    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    /** The user let go of the stack before its use was over, with timeLeft ticks of it left. */
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }

    /** Whether the stack may be worn in the slot: plain items belong in the main hand. */
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity) {
        return armorType == EquipmentSlotType.MAINHAND;
    }

    /** The settings an item is made with (1.14 to 1.16); the callers give none. */
    public static class Properties {
    }

    /** The ids of the modifiers a held weapon puts on attack damage and attack speed. */
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();
    private final Map<ResourceLocation, IItemPropertyGetter> properties = new HashMap<>();
    private CreativeTabs creativeTab;
    private String unlocalizedName;
    private boolean canRepair = true;

    /** The item a stack of the block holds. */
    public static Item func_150898_a(Block block) {
        return block == Blocks.field_150350_a ? Items.field_190931_a : BLOCK_ITEMS.computeIfAbsent(block, b -> new Item());
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return creativeTab;
    }

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Item setNoRepair() {
        canRepair = false;
        return this;
    }

    /** A value the item's models read from a stack. */
    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        properties.put(key, getter);
    }

    /** The attribute modifiers, by attribute name, that a stack of the item puts on its holder in the slot. */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return HashMultimap.create();
    }

    /** The item hit the target in the attacker's hand; true when the item did something with it. */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    /** Called before the player attacks with the stack; true cancels the attack. */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
        return false;
    }

    public boolean isShield(ItemStack stack, EntityLivingBase entity) {
        return false;
    }

    /** Adds the item's lines to the stack's tooltip. */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public String getHighlightTip(ItemStack stack, String displayName) {
        return displayName;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        return stack.func_77951_h();
    }

    /** The share of the bar that is used up, 0 to 1. */
    public double getDurabilityForDisplay(ItemStack stack) {
        return (double) stack.func_77952_i() / (double) stack.func_77958_k();
    }

    public int getRGBDurabilityForDisplay(ItemStack stack) {
        return net.minecraft.util.math.MathHelper.func_181758_c(Math.max(0.0F, (float) (1.0D - getDurabilityForDisplay(stack))) / 3.0F, 1.0F, 1.0F);
    }

    /** A material of tools and weapons: how many uses they last. */
    public enum ToolMaterial {
        WOOD(59), STONE(131), IRON(250), DIAMOND(1561), GOLD(32);

        private final int maxUses;

        ToolMaterial(int maxUses) {
            this.maxUses = maxUses;
        }

        public int func_77997_a() {
            return maxUses;
        }
    }
}
