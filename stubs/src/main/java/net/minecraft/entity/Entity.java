// Stand-in for Minecraft's class net.minecraft.entity.Entity: a thing in a world with a position.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.item.ItemStack;

public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70128_L;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    /** One tick of the entity's life. */
    public void func_70071_h_() {
    }

    /** A plain entity takes no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    // 1.8 members
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    /** Ticks left in which the entity resists being hurt again. */
    public int field_70172_ad;
    private boolean silent;
    private final DataWatcher dataWatcher = new DataWatcher();

    public DataWatcher func_70096_w() {
        return dataWatcher;
    }

    /** How far the entity sits below its position when riding. */
    public double func_70033_W() {
        return 0.0D;
    }

    public void func_174810_b(boolean isSilent) {
        this.silent = isSilent;
    }

    public boolean func_174814_R() {
        return silent;
    }

    /** The stacks the entity holds and wears; a plain entity has none. */
    public ItemStack[] func_70035_c() {
        return new ItemStack[0];
    }
}
