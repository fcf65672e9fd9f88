// Stand-in for Forge's class net.minecraftforge.fml.util.ObfuscationReflectionHelper.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    /** The named field of the class, made accessible. */
    public static Field findField(Class<?> clazz, String fieldName) {
        try {
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("No field " + fieldName + " in " + clazz.getName(), e);
        }
    }
}
