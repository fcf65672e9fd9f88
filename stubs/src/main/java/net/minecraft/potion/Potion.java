// Stand-in for Minecraft's class net.minecraft.potion.Potion, kept in its own registry.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

    // 1.8 members: potions are also known by an int id.
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76428_l = withId(10, "regeneration");
    public static final Potion field_76426_n = withId(12, "fire_resistance");
    private int id = -1;

    private static Potion withId(int id, String name) {
        Potion potion = new Potion(false, 0).func_76390_b("effect." + name).setRegistryName(new net.minecraft.util.ResourceLocation(name));
        potion.id = id;
        field_76425_a[id] = potion;
        return potion;
    }

    public int func_76396_c() {
        return id;
    }

    private final Map<IAttribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final boolean isBadEffect;
    private final int liquidColor;
    private boolean beneficial;
    private String name = "";
    private int statusIconIndex = -1;

    protected Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public boolean func_76398_f() {
        return statusIconIndex >= 0;
    }

    public int func_76392_e() {
        return statusIconIndex;
    }

    /** The icon at column x, row y of the effects' sheet. */
    protected Potion func_76399_b(int x, int y) {
        this.statusIconIndex = x + y * 8;
        return this;
    }

    public Potion func_188413_j() {
        this.beneficial = true;
        return this;
    }

    public boolean func_76403_b() {
        return false;
    }

    /** Whether the effect acts this tick, given the ticks it has left: regeneration every 50 >> amplifier ticks (each tick once that is 0); else only an instant one, once. */
    public boolean func_76397_a(int duration, int amplifier) {
        int interval = 50 >> amplifier;
        if (this == field_76428_l) return interval == 0 || duration % interval == 0;
        return func_76403_b() && duration >= 1;
    }

    /** What the effect does to the entity when it acts: regeneration heals 1 below the maximum health. */
    public void func_76394_a(EntityLivingBase entity, int amplifier) {
        if (this == field_76428_l && entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
    }

    /** Adds a modifier the effect puts on the attribute while it lasts. */
    public Potion func_111184_a(IAttribute attribute, String uniqueId, double amount, int operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), name, amount, operation));
        return this;
    }

    /** The modifier's amount at the amplifier: by default the registered amount times (amplifier + 1). */
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }

    /** Puts the effect's modifiers, at the amplifier, on the entity's attributes. */
    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.func_111124_b(m);
            instance.func_111121_a(new AttributeModifier(m.func_111167_a(), name + " " + amplifier, func_111183_a(amplifier, m), m.func_111169_c()));
        }
    }

    /** Takes the effect's modifiers off the entity's attributes. */
    public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }
}
