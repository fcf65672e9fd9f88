// Stand-in for Minecraft's class net.minecraft.entity.Entity: a thing in a world with a position.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;

public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70128_L;
    /** Yaw and pitch in degrees; yaw 0 faces +z. */
    public float field_70177_z;
    public float field_70125_A;
    public float field_70143_R;
    public boolean field_70122_E;
    /** Motion along x, y and z. */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** Whether the entity stands in water (plain state a caller sets). */
    public boolean field_70171_ac;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** The name of the entity's team on the scoreboard, null for none. */
    public String team;
    public boolean field_70133_I, field_70160_al;
    protected Random field_70146_Z = new Random();
    private boolean sneaking;
    /** What the entity holds under each capability. */
    protected final Map<Capability<?>, Object> capabilities = new HashMap<>();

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

    /** The entity's box: its width around its position, its height above it. */
    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    /** The squared distance between the two positions. */
    public double func_70068_e(Entity other) {
        double x = field_70165_t - other.field_70165_t, y = field_70163_u - other.field_70163_u, z = field_70161_v - other.field_70161_v;
        return x * x + y * y + z * z;
    }

    public boolean func_184191_r(Entity other) {
        return team != null && team.equals(other.team);
    }

    /** Whether the entity is wet: it stands in water, or in the rain under open sky. */
    public boolean func_70026_G() {
        return field_70171_ac || field_70170_p.func_72896_J() && field_70170_p.func_175678_i(func_180425_c());
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    /** Moves the entity by the vector (nothing in the world stops it). */
    public void func_213315_a(MoverType type, Vec3d by) {
        func_70107_b(field_70165_t + by.field_72450_a, field_70163_u + by.field_72448_b, field_70161_v + by.field_72449_c);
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

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** False for a boss. */
    public boolean func_184222_aU() {
        return true;
    }

    /** Drops a stack of the item where the entity is: an item entity joins the world. Nothing for an empty stack. */
    public EntityItem func_145779_a(Item item, int size) {
        ItemStack stack = new ItemStack(item, size);
        if (stack.func_190926_b()) return null;
        EntityItem drop = new EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.func_72838_d(drop);
        return drop;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capabilities.containsKey(capability);
    }

    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return (T) capabilities.get(capability);
    }

    public void func_70634_a(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    /** Gets off what it rides; the stand-in's entities ride nothing. */
    public void func_184210_p() {
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public float func_70032_d(Entity other) {
        double x = field_70165_t - other.field_70165_t, y = field_70163_u - other.field_70163_u, z = field_70161_v - other.field_70161_v;
        return MathHelper.func_76133_a(x * x + y * y + z * z);
    }

    /** The unit vector it looks along, from its yaw and pitch in degrees. */
    public Vec3d func_70040_Z() {
        float yaw = -field_70177_z * 0.017453292F - (float) Math.PI, pitch = -field_70125_A * 0.017453292F;
        float cosPitch = -MathHelper.func_76134_b(pitch);
        return new Vec3d(MathHelper.func_76126_a(yaw) * cosPitch, MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * cosPitch);
    }
}
