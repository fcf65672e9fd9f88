// Stand-in for Minecraft's class net.minecraft.entity.Entity: a thing in a world with a position.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70128_L;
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
}
