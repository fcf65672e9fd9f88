// Stand-in for Minecraft's class net.minecraft.util.DamageSource: a kind of damage named by field_76373_n.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();
    public final String field_76373_n;
    private boolean bypassesArmor, absolute;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    /** A player's attack. */
    public static DamageSource func_76365_a(net.minecraft.entity.player.EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    public DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    public DamageSource func_151518_m() {
        absolute = true;
        return this;
    }

    /** The entity that dealt the damage, if any. */
    public net.minecraft.entity.Entity func_76346_g() {
        return null;
    }
}
