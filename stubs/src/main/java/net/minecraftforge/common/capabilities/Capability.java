// Stand-in for Forge's class net.minecraftforge.common.capabilities.Capability: a kind of data objects can carry, with how to make and save it.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T> {
    private final String name;
    private final IStorage<T> storage;
    private final Callable<? extends T> factory;

    /** A capability with no storage or factory of its own. */
    public Capability(String name) {
        this(name, null, null);
    }

    Capability(String name, IStorage<T> storage, Callable<? extends T> factory) {
        this.name = name;
        this.storage = storage;
        this.factory = factory;
    }

    @Override
    public String toString() {
        return name;
    }

    public IStorage<T> getStorage() {
        return storage;
    }

    /** A new instance made by the registered factory. */
    public T getDefaultInstance() {
        try {
            return factory.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }

    /** Writes an instance to NBT and reads it back. */
    public interface IStorage<T> {
        NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

        void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
    }
}
