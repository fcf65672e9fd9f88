// Stand-in for Minecraft's class net.minecraft.world.World: its entities, and the sounds played in it, recorded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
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
        playedSounds.add(new PlayedSound(except, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch));
    }

    /** The entities of the class whose boxes overlap the box. */
    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : field_72996_f) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) found.add(type.cast(e));
        }
        return found;
    }

    /** Plays the sound at the entity for everyone but the given player. */
    public void func_217384_a(PlayerEntity except, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, sound, category, volume, pitch));
    }

    /** One tick: every living entity is updated; dead ones leave. */
    public void tick() {
        for (Entity e : new ArrayList<>(field_72996_f)) {
            if (!e.field_70128_L) e.func_70071_h_();
        }
        field_72996_f.removeIf(e -> e.field_70128_L);
    }

    // 1.8 members: explosions and particles are recorded, not simulated.
    public java.util.Random field_73012_v = new java.util.Random();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public record Explosion(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
    }

    public record Particle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] params) {
    }

    public void func_72885_a(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
        explosions.add(new Explosion(exploder, x, y, z, strength, flaming, smoking));
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... params) {
        particles.add(new Particle(type, x, y, z, xSpeed, ySpeed, zSpeed, params));
    }

    /** Plays the named sound at the place for everyone (1.8 form). */
    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) {
        playedSounds.add(new PlayedSound(null, x, y, z, new SoundEvent(new ResourceLocation(name)), null, volume, pitch));
    }
}
