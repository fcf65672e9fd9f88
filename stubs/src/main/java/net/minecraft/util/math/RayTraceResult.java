// Stand-in for Minecraft's class net.minecraft.util.math.RayTraceResult: what a line of sight met.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public final Type field_72313_a;
    public final Vec3d field_72307_f;
    public final EnumFacing field_178784_b;
    /**
     * No getter reads this here, unlike Minecraft's class.
     */
    private final BlockPos blockPos;

    public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
