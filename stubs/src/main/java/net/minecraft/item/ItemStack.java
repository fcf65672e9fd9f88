// Stand-in for Minecraft's class net.minecraft.item.ItemStack: an item with a count, damage and a tag.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * A stack of an item with a count, damage, tag and Forge capabilities. The capabilities are
 * attached through an event when the stack is built. The stack is saved to a compound by
 * func_77955_b and read back by the compound constructor.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
        attachCapabilities();
    }

    public ItemStack(Block block) {
        this(block, 1, 0);
    }

    public ItemStack(Block block, int count, int damage) {
        this(Item.func_150898_a(block), count, damage);
    }

    /** A stack read back from what func_77955_b saved: its item by registry name, count, damage, tag and capabilities. */
    public ItemStack(NBTTagCompound nbt) {
        this.item = ModLoader.current.registry(Item.class).getValue(new ResourceLocation(nbt.func_74779_i("id")));
        this.count = nbt.func_74771_c("Count");
        this.damage = Math.max(0, nbt.func_74765_d("Damage"));
        if (nbt.func_150297_b("tag", 10)) this.tag = nbt.func_74775_l("tag").func_74737_b();
        attachCapabilities();
        if (nbt.func_150297_b("ForgeCaps", 10)) readCapabilities(nbt.func_74775_l("ForgeCaps"));
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190918_g(int amount) {
        this.count -= amount;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public int func_77952_i() {
        return damage;
    }

    public void func_77964_b(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int func_77958_k() {
        return item == null ? 0 : item.func_77612_l();
    }

    public boolean func_77984_f() {
        return func_77958_k() > 0 && (tag == null || !tag.func_74767_n("Unbreakable"));
    }

    /** Wears the stack by the amount; a worn-out stack breaks and is used up. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // The entity is ignored here, so a creative player's stack still wears and no Unbreaking
        // level is weighed. Minecraft's damageItem skips creative players and wears the stack
        // through attemptDamageItem.
        if (!func_77984_f() || amount <= 0) return;
        damage += amount;
        if (damage > func_77958_k()) {
            func_190918_g(1);
            damage = 0;
        }
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        copy.readCapabilities(writeCapabilities());
        return copy;
    }

    /** Enchants the stack: the enchantment's id and level join the tag's "ench" list. */
    public void func_77966_a(Enchantment enchantment, int level) {
        if (tag == null) tag = new NBTTagCompound();
        NBTTagList list = tag.func_150295_c("ench", 10);
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        entry.func_74777_a("lvl", (short) level);
        list.func_74742_a(entry);
        tag.func_74782_a("ench", list);
    }

    public boolean canEquip(EquipmentSlotType armorType, Entity entity) {
        return !func_190926_b() && item.canEquip(this, armorType, entity);
    }

    /** The capabilities the stack was given when it was made, by name (AttachCapabilitiesEvent). */
    private Map<ResourceLocation, ICapabilityProvider> capabilities = Map.of();

    private void attachCapabilities() {
        if (item == null) return;
        AttachCapabilitiesEvent<ItemStack> event = new AttachCapabilitiesEvent<>(ItemStack.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = new LinkedHashMap<>(event.getCapabilities());
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) if (p.hasCapability(capability, facing)) return true;
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider p : capabilities.values()) {
            T t = p.getCapability(capability, facing);
            if (t != null) return t;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private NBTTagCompound writeCapabilities() {
        NBTTagCompound nbt = new NBTTagCompound();
        capabilities.forEach((name, p) -> {
            if (p instanceof INBTSerializable<?> s) nbt.func_74782_a(name.toString(), ((INBTSerializable<NBTBase>) s).serializeNBT());
        });
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private void readCapabilities(NBTTagCompound nbt) {
        capabilities.forEach((name, p) -> {
            if (p instanceof INBTSerializable<?> s && nbt.func_74764_b(name.toString())) ((INBTSerializable<NBTBase>) s).deserializeNBT(nbt.func_74781_a(name.toString()));
        });
    }

    /** Saves the stack: its item's registry name, count, damage, tag and capabilities. */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", item == null ? "minecraft:air" : String.valueOf(item.getRegistryName()));
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) damage);
        if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
        NBTTagCompound caps = writeCapabilities();
        if (!caps.func_82582_d()) nbt.func_74782_a("ForgeCaps", caps);
        return nbt;
    }

    public boolean func_77951_h() {
        return func_77984_f() && damage > 0;
    }

    /** Wears the stack by the amount; true when that wore it out. */
    public boolean func_96631_a(int amount, Random random, EntityPlayerMP player) {
        // Random and player are ignored, so the Unbreaking enchantment never cancels any wear,
        // unlike Minecraft.
        if (!func_77984_f() || amount <= 0) return false;
        damage += amount;
        return damage > func_77958_k();
    }

    public void func_77983_a(String key, NBTBase value) {
        if (tag == null) tag = new NBTTagCompound();
        tag.func_74782_a(key, value);
    }

    /** Same item, count, damage and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        // Capabilities are not compared here, unlike Forge, whose equality check also requires the
        // two stacks' capabilities to be compatible.
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.item == b.item && a.count == b.count && a.damage == b.damage && java.util.Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() {
        // Minecraft gives the count, "x", the item's translation key, "@" and the damage; this
        // stub gives the registry name and no damage.
        return count + "x" + (item == null ? "air" : item.getRegistryName());
    }
}
