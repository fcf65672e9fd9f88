// Stand-in for Forge's class net.minecraftforge.common.config.ConfigManager: copies between @Config classes and their config files.
package net.minecraftforge.common.config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.ModLoader;

public class ConfigManager {
    private static final Map<String, Set<Class<?>>> CONFIGS = new HashMap<>();

    /** Called by the loader for each @Config class it finds beside a mod. */
    public static void register(Class<?> configClass) {
        CONFIGS.computeIfAbsent(configClass.getAnnotation(Config.class).modid(), k -> new LinkedHashSet<>()).add(configClass);
    }

    /**
     * For each @Config class of the mod: the values its file (a Configuration in the game's config
     * folder) holds are set into the public static fields; a field the file lacks is added to it with
     * its value.
     */
    public static void sync(String modid, Config.Type type) {
        for (Class<?> c : CONFIGS.getOrDefault(modid, Set.of())) {
            Config config = c.getAnnotation(Config.class);
            Configuration file = new Configuration(new File(new File(ModLoader.current.gameDir, "config"), (config.name().isEmpty() ? modid : config.name()) + ".cfg"));
            file.load();
            try {
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    f.set(null, parse(f.getType(), file.get(f.getName(), config.category(), String.valueOf(f.get(null)), null)));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (file.hasChanged()) file.save();
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object parse(Class<?> type, String value) {
        if (type == int.class) return Integer.parseInt(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == boolean.class) return Boolean.parseBoolean(value);
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, value);
        return value;
    }
}
