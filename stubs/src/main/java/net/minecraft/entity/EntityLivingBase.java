// Stand-in for Minecraft's class net.minecraft.entity.EntityLivingBase: health, the damage path and worn or held stacks. Living entities are made from LivingEntity and its subclasses.
package net.minecraft.entity;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private final ItemStack[] equipment = { ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a };
    protected float maxHealth = 20.0F;
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        this.health = func_110138_aP();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    /** Attacks the entity on the server: LivingAttackEvent (cancelled: nothing happens), LivingHurtEvent (may change the amount), then health drops by the amount. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L || health <= 0.0F) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        amount = hurt.ammount;
        if (amount <= 0.0F) return false;
        func_70606_j(health - amount);
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    /** Heals by the amount after LivingHealEvent (cancelled: no healing), up to the maximum health. */
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (health > 0.0F) func_70606_j(health + event.getAmount());
    }

    /** Dies of the source. */
    public void func_70645_a(DamageSource source) {
        func_70106_y();
    }

    protected ItemStack getEquipment(int slot) {
        return equipment[slot];
    }

    protected void setEquipment(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return getEquipment(slot.ordinal());
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return getEquipment(slot.ordinal());
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        setEquipment(slot.ordinal(), stack);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        setEquipment(slot.ordinal(), stack);
    }

    public ItemStack func_184614_ca() {
        return getEquipment(0);
    }

    public ItemStack func_184592_cb() {
        return getEquipment(1);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return getEquipment(hand.ordinal());
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        setEquipment(hand.ordinal(), stack);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        setEquipment(hand.ordinal(), stack);
    }
}
