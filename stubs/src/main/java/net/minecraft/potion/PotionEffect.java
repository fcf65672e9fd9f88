// Stand-in for Minecraft's class net.minecraft.potion.PotionEffect: a potion on an entity for a number of ticks at an amplifier.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private final int duration;
    private final int amplifier;

    /** 1.8 form: the potion by its id. */
    public PotionEffect(int potionId, int duration, int amplifier) {
        this(Potion.field_76425_a[potionId], duration, amplifier);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return duration;
    }

    public int func_76458_c() {
        return amplifier;
    }
}
