/*
 * Abstract base that sends both inherited entry points into one applyInstantEffect(entity,
 * amplifier) call: one entry point takes sources and health, the other an attribute map. It also
 * answers true from func_76403_b, so subclasses supply only that one method.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;

public abstract class PotionI extends PotionB {
    public PotionI(boolean isBadEffectIn, int liquidColorIn, String name) {
        super(isBadEffectIn, liquidColorIn, name);
    }

    public void func_180793_a(Entity source, Entity indirectSource, EntityLivingBase entity, int amp, double health) {
        applyInstantEffect(entity, amp);
    }

    public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amp) {
        applyInstantEffect(entity, amp);
    }

    public boolean func_76403_b() {
        return true;
    }

    protected abstract void applyInstantEffect(EntityLivingBase entity, int amplifier);
}
