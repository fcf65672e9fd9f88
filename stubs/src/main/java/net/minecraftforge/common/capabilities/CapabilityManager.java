// Stand-in for Forge's class net.minecraftforge.common.capabilities.CapabilityManager: registers capabilities and sets the @CapabilityInject fields of the registering mod's classes.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.ModLoader;

public class CapabilityManager {
    public static final CapabilityManager INSTANCE = new CapabilityManager();
    /** One capability a type for the life of the process, so a game loaded again finds the one its fields hold. */
    private final Map<Class<?>, Capability<?>> capabilities = new IdentityHashMap<>();

    /**
     * Makes the type's capability, then sets each static field annotated @CapabilityInject(type) in the
     * classes that ship beside the caller (its mod), as Forge does, also when the field is final.
     */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        @SuppressWarnings("unchecked")
        Capability<T> capability = (Capability<T>) capabilities.computeIfAbsent(type, t -> new Capability<>(type.getName(), storage, factory));
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        for (Class<?> c : ModLoader.classesBeside(caller)) {
            for (Field f : c.getDeclaredFields()) {
                CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
                if (inject != null && inject.value() == type && Modifier.isStatic(f.getModifiers())) setStatic(f, capability);
            }
        }
    }

    /** Sets the static field after its class has been initialised, so its initialiser can't undo it. */
    private static void setStatic(Field f, Object value) {
        try {
            Class.forName(f.getDeclaringClass().getName(), true, f.getDeclaringClass().getClassLoader());
            Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            unsafe.putObjectVolatile(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't set " + f, e);
        }
    }
}
