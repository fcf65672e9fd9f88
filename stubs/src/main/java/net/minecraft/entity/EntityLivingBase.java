// Stand-in for Minecraft's class net.minecraft.entity.EntityLivingBase: health, the damage path and worn or held stacks. Living entities are made from LivingEntity and its subclasses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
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
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public abstract class EntityLivingBase extends Entity {
    private final ItemStack[] equipment = { ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a };
    private float health;
    /** The amount of the last hit taken, which a hit during the hurt cooldown must beat. */
    protected float field_110153_bc;
    private final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();
    private EnumHand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemStackUseCount;
    private AbstractAttributeMap attributeMap;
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

    /** The maximum health: the attribute's base with the modifiers on it. */
    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /** Attacks the entity on the server: LivingAttackEvent (cancelled: nothing happens); during the hurt cooldown (field_70172_ad over 10) only what a hit has over the last one counts, else the cooldown starts at 20; then LivingHurtEvent (may change the amount) and health drops by the amount. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || field_70128_L || health <= 0.0F) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        float dealt = amount;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            dealt = amount - field_110153_bc;
        } else {
            field_70172_ad = 20;
        }
        field_110153_bc = amount;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        dealt = hurt.ammount;
        if (dealt <= 0.0F) return false;
        func_70606_j(health - dealt);
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    /** Heals by the amount after LivingHealEvent (cancelled: no healing), up to the maximum health. */
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        if (health > 0.0F) func_70606_j(health + event.getAmount());
    }

    /** Knocks the entity away from the attacker, who lies along (xRatio, zRatio) from it, by the strength. */
    public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
        double length = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
        field_70159_w = field_70159_w / 2.0 - xRatio / length * strength;
        field_70179_y = field_70179_y / 2.0 - zRatio / length * strength;
    }

    /** Dies of the source; on the server LivingDropsEvent is posted and, unless it is cancelled, its drops join the world. */
    public void func_70645_a(DamageSource source) {
        if (!field_70170_p.field_72995_K) {
            List<EntityItem> drops = new ArrayList<>();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(field_70170_p::func_72838_d);
        }
        func_70106_y();
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    /** Starts using the stack in the hand for its item's use duration; a stack with none is not used. */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || stack.func_77973_b().getMaxItemUseDuration(stack) <= 0) return;
        activeHand = hand;
        activeItemStack = stack;
        activeItemStackUseCount = stack.func_77973_b().getMaxItemUseDuration(stack);
    }

    public ItemStack func_184607_cu() {
        return activeHand == null ? ItemStack.field_190927_a : activeItemStack;
    }

    /** Lets go of the used stack: LivingEntityUseItemEvent.Stop, and unless it is cancelled, the item's release with the ticks of use left. */
    public void func_184597_cx() {
        if (activeHand == null) return;
        activeHand = null;
        if (!MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, activeItemStack, activeItemStackUseCount)))
            activeItemStack.func_77973_b().func_77615_a(activeItemStack, field_70170_p, this, activeItemStackUseCount);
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

    public ItemStack func_184586_b(Hand hand) {
        return getEquipment(hand.ordinal());
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        setEquipment(hand.ordinal(), stack);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        setEquipment(hand.ordinal(), stack);
    }

    // 1.8 members: slot 0 is the held stack, 1 to 4 the armour from feet to head; nothing there reads as null.
    public ItemStack func_71124_b(int slot) {
        ItemStack stack = getEquipment(slot == 0 ? 0 : slot + 1);
        return stack.func_190926_b() ? null : stack;
    }

    public ItemStack func_70694_bm() {
        return func_71124_b(0);
    }

    @Override
    public ItemStack[] func_70035_c() {
        return new ItemStack[] { func_71124_b(0), func_71124_b(1), func_71124_b(2), func_71124_b(3), func_71124_b(4) };
    }

    /** The defence of the armour worn. */
    public int func_70658_aO() {
        return (int) func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e();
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

    /** One tick: the potion effects act and count down, ended ones leave; the held and worn stacks' modifiers follow what is in the slots; the stack in use counts down while it stays in the hand, and at 0 its use finishes and the hand holds what it gives back. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (PotionEffect effect : new ArrayList<>(activePotions.values())) {
            if (activePotions.get(effect.func_188419_a()) == effect && !effect.func_76455_a(this)) func_184596_c(effect.func_188419_a());
        }
        updateEquipmentModifiers();
        if (activeHand == null) return;
        if (func_184586_b(activeHand) != activeItemStack) {
            activeHand = null;
        } else if (--activeItemStackUseCount <= 0) {
            EnumHand hand = activeHand;
            activeHand = null;
            func_184611_a(hand, activeItemStack.func_77973_b().onItemUseFinish(activeItemStack, field_70170_p, this));
        }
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
