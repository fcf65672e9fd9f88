// Stand-in for Minecraft's class net.minecraft.world.World: its entities, and the sounds played in it, recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    /** The sounds played, in order. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public record PlayedSound(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    /** Spawns the entity unless its EntityJoinWorldEvent is cancelled. */
    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        field_72996_f.add(entity);
        return true;
    }

    /** Plays the sound at the block for everyone but the given player. */
    public void func_184133_a(EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(except, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
    }

    /** The entities of the class whose boxes overlap the box. */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_72872_a(type, box);
    }

    /** Plays the sound at the entity for everyone but the given player. */
    public void func_217384_a(PlayerEntity except, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        func_184148_a(except, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, sound, category, volume, pitch);
    }

    /** One tick: every living entity is updated; dead ones leave. */
    public void tick() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }

    // 1.8 members: particles are recorded, not simulated.
    public java.util.Random field_73012_v = new java.util.Random();
    public final List<Particle> particles = new ArrayList<>();

    public record Particle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] params) {
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
        particles.add(new Particle(type, x, y, z, xSpeed, ySpeed, zSpeed, params));
    }

    /** Plays the named sound at the place for everyone (1.8 form). */
    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
        func_184148_a(null, x, y, z, new SoundEvent(new ResourceLocation(name)), null, volume, pitch);
    }

    /** The blocks set in the world; every other place is air. */
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private long worldTime;
    /** Whether it rains; the caller sets it. */
    public boolean raining;
    /** The explosions set off, in order; they are recorded, not simulated. */
    public final List<Explosion> explosions = new ArrayList<>();

    public record Explosion(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean damagesTerrain) {
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** Every place of the stand-in's world is loaded. */
    public boolean func_175667_e(BlockPos pos) {
        return true;
    }

    /** No solid block stands anywhere above the place. */
    public boolean func_175678_i(BlockPos pos) {
        for (BlockPos p : blocks.keySet())
            if (p.func_177958_n() == pos.func_177958_n() && p.func_177952_p() == pos.func_177952_p() && p.func_177956_o() > pos.func_177956_o() && blocks.get(p).func_185904_a().func_76230_c()) return false;
        return true;
    }

    public long func_72820_D() {
        return worldTime;
    }

    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    /** Day is the first half of each 24000-tick day. */
    public boolean func_72935_r() {
        return Math.floorMod(worldTime, 24000L) < 12000L;
    }

    /** How full the moon is, 1 to 0 and back over the eight days of its phases. */
    public float func_130001_d() {
        float[] factors = { 1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F };
        return factors[(int) Math.floorMod(worldTime / 24000L, 8L)];
    }

    public boolean func_72896_J() {
        return raining;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
        return func_72885_a(exploder, x, y, z, strength, false, damagesTerrain);
    }

    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean damagesTerrain) {
        Explosion explosion = new Explosion(exploder, x, y, z, strength, flaming, damagesTerrain);
        explosions.add(explosion);
        return explosion;
    }

    /** Plays the sound at the place for everyone but the given player. */
    public void func_184148_a(EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, x, y, z, sound, category, volume, pitch));
    }

    /** The entities, other than the one given, whose boxes overlap the box. */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : field_72996_f) if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) found.add(e);
        return found;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) found.add((T) e);
        return found;
    }

    /** The nearest player within the distance of the entity, or null. */
    public EntityPlayer func_72890_a(Entity entity, double distance) {
        EntityPlayer nearest = null;
        for (Entity e : field_72996_f)
            if (e instanceof EntityPlayer p && p.func_70032_d(entity) <= distance && (nearest == null || p.func_70032_d(entity) < nearest.func_70032_d(entity))) nearest = p;
        return nearest;
    }

    /** The boxes of the solid blocks the box overlaps. */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> found = new ArrayList<>();
        blocks.forEach((pos, state) -> {
            if (state.func_185904_a().func_76230_c() && new AxisAlignedBB(pos).func_72326_a(box)) found.add(new AxisAlignedBB(pos));
        });
        return found;
    }

    public boolean func_72953_d(AxisAlignedBB box) {
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet())
            if (e.getValue().func_185904_a().func_76224_d() && new AxisAlignedBB(e.getKey()).func_72326_a(box)) return true;
        return false;
    }

    /**
     * Follows the line from start to end in small steps. The first solid block met is a BLOCK hit on the side the line
     * came in by; with none, the last uncollidable place is a MISS when it is asked for, else null.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 16));
        EnumFacing side = Math.abs(dy) >= Math.max(Math.abs(dx), Math.abs(dz)) ? (dy > 0 ? EnumFacing.DOWN : EnumFacing.UP)
                : Math.abs(dx) >= Math.abs(dz) ? (dx > 0 ? EnumFacing.WEST : EnumFacing.EAST) : (dz > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH);
        Vec3d last = start;
        for (int i = 1; i <= steps; i++) {
            Vec3d at = new Vec3d(start.field_72450_a + dx * i / steps, start.field_72448_b + dy * i / steps, start.field_72449_c + dz * i / steps);
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            IBlockState state = func_180495_p(pos);
            if (state.func_185904_a().func_76230_c() || (stopOnLiquid && state.func_185904_a().func_76224_d())) return new RayTraceResult(RayTraceResult.Type.BLOCK, at, side, pos);
            last = at;
        }
        return returnLastUncollidableBlock ? new RayTraceResult(RayTraceResult.Type.MISS, last, side, new BlockPos(last.field_72450_a, last.field_72448_b, last.field_72449_c)) : null;
    }
}
