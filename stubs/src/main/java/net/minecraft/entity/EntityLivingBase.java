// Stand-in for Minecraft's class net.minecraft.entity.EntityLivingBase: health, the damage path and worn or held stacks. Living entities are made from LivingEntity and its subclasses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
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
    private AbstractAttributeMap attributeMap;
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    /** The held and worn stacks' modifiers now on the attributes, by slot. */
    private final List<Multimap<String, AttributeModifier>> equipmentModifiers = new ArrayList<>();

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

    /** The maximum health: maxHealth as the attribute's base, with the modifiers on it. */
    public float func_110138_aP() {
        IAttributeInstance max = func_110148_a(SharedMonsterAttributes.field_111267_a);
        max.func_111128_a(maxHealth);
        return (float) max.func_111126_e();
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

    public Random func_70681_au() {
        return field_70146_Z;
    }

    /** The entity's attributes, registered on first use. */
    public AbstractAttributeMap func_110140_aT() {
        if (attributeMap == null) {
            attributeMap = new AbstractAttributeMap();
            applyEntityAttributes();
        }
        return attributeMap;
    }

    /** Registers the attributes a living entity has. */
    protected void applyEntityAttributes() {
        for (IAttribute a : new IAttribute[] { SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_111265_b, SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_111264_e, SharedMonsterAttributes.field_188790_f, SharedMonsterAttributes.field_188791_g, SharedMonsterAttributes.field_189429_h })
            attributeMap.func_111150_b(a);
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return func_110140_aT().func_111151_a(attribute);
    }

    /** One tick: the potion effects act and count down, ended ones leave; the held and worn stacks' modifiers follow what is in the slots. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (PotionEffect effect : new ArrayList<>(activePotions.values())) {
            if (activePotions.get(effect.func_188419_a()) == effect && !effect.func_76455_a(this)) func_184596_c(effect.func_188419_a());
        }
        updateEquipmentModifiers();
    }

    /** Takes the previous stacks' attribute modifiers off and puts those of the stacks now held and worn on. */
    protected void updateEquipmentModifiers() {
        for (int slot = 0; slot < equipmentModifiers.size(); slot++) {
            equipmentModifiers.get(slot).forEach((name, m) -> {
                IAttributeInstance instance = func_110140_aT().func_111152_a(name);
                if (instance != null) instance.func_111124_b(m);
            });
        }
        equipmentModifiers.clear();
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack stack = getEquipment(slot.ordinal());
            Multimap<String, AttributeModifier> modifiers = stack.func_190926_b() ? com.google.common.collect.HashMultimap.create() : stack.func_77973_b().getAttributeModifiers(slot, stack);
            modifiers.forEach((name, m) -> {
                IAttributeInstance instance = func_110140_aT().func_111152_a(name);
                if (instance != null) {
                    instance.func_111124_b(m);
                    instance.func_111121_a(m);
                }
            });
            equipmentModifiers.add(modifiers);
        }
    }

    /** Adds the effect, or merges it into the one of its potion already there; the potion's attribute modifiers follow. */
    public void func_70690_d(PotionEffect effect) {
        Potion potion = effect.func_188419_a();
        PotionEffect old = activePotions.get(potion);
        if (old == null) {
            activePotions.put(potion, effect);
        } else {
            potion.func_111187_a(this, func_110140_aT(), old.func_76458_c());
            old.func_76452_a(effect);
            effect = old;
        }
        potion.func_111185_a(this, func_110140_aT(), effect.func_76458_c());
    }

    public boolean func_70644_a(Potion potion) {
        return activePotions.containsKey(potion);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    /** Removes the potion's effect and takes its attribute modifiers off. */
    public boolean func_184596_c(Potion potion) {
        PotionEffect effect = activePotions.remove(potion);
        if (effect != null) potion.func_111187_a(this, func_110140_aT(), effect.func_76458_c());
        return effect != null;
    }

    /** The stand-in has no young of a kind. */
    public boolean func_70631_g_() {
        return false;
    }

    /** The absorption hearts: nothing in the stand-in grants any. */
    public float func_110139_bj() {
        return 0.0F;
    }

    public Iterable<ItemStack> func_184193_aE() {
        return Arrays.asList(getEquipment(2), getEquipment(3), getEquipment(4), getEquipment(5));
    }

    public Iterable<ItemStack> func_184209_aF() {
        return Arrays.asList(getEquipment(0), getEquipment(1), getEquipment(2), getEquipment(3), getEquipment(4), getEquipment(5));
    }

    /** Swings the arm of the hand. */
    public void func_184609_a(EnumHand hand) {
        swinging = true;
    }

    public boolean swinging;
}
