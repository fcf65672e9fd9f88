// Stand-in for Minecraft's class net.minecraft.util.DamageSource: a kind of damage named by field_76373_n.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();
    public final String field_76373_n;
    private boolean bypassesArmor, absolute;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static final DamageSource field_76370_b = new DamageSource("inFire").func_76361_j();
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76366_f = new DamageSource("generic");
    public static final DamageSource field_82727_n = new DamageSource("wither");
    private boolean fire;
    private boolean explosion;

    /** A player's melee hit. */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    /** An arrow's hit: the arrow deals it, the shooter is to blame. */
    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
        return new EntityDamageSource("arrow", arrow) {
            @Override
            public Entity func_76346_g() {
                return shooter;
            }
        };
    }

    public DamageSource func_76361_j() {
        this.fire = true;
        return this;
    }

    public boolean func_76347_k() {
        return fire;
    }

    public DamageSource func_94540_d() {
        this.explosion = true;
        return this;
    }

    public boolean func_94541_c() {
        return explosion;
    }

    /** The entity to blame for the damage (a projectile's shooter), null for none. */
    public Entity func_76346_g() {
        return null;
    }

    /** The entity that dealt the damage itself (the projectile), null for none. */
    public Entity func_76364_f() {
        return func_76346_g();
    }

    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    public DamageSource func_151518_m() {
        absolute = true;
        return this;
    }
}
