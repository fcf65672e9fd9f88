// Stand-in for Minecraft's class net.minecraft.util.DamageSource: a kind of damage named by field_76373_n.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    /** The entity to blame for the damage (a projectile's shooter), null for none. */
    public Entity func_76346_g() {
        return null;
    }

    /** The entity that dealt the damage itself (the projectile), null for none. */
    public Entity func_76364_f() {
        return func_76346_g();
    }

    /** Damage a player deals by its own hand. */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player") {
            @Override
            public Entity func_76346_g() {
                return player;
            }
        };
    }
}
