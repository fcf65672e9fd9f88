// Stand-in for Forge's class net.minecraftforge.common.config.ConfigManager: copies between @Config classes and their config files.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
     * For each @Config class of the mod: the values its file holds (plain "name=value" lines in the
     * game's config folder) are set into the public static fields, then the file is written with
     * every field's value.
     */
    public static void sync(String modid, Config.Type type) {
        for (Class<?> c : CONFIGS.getOrDefault(modid, Set.of())) {
            Config config = c.getAnnotation(Config.class);
            File file = new File(new File(ModLoader.current.gameDir, "config"), (config.name().isEmpty() ? modid : config.name()) + ".cfg");
            try {
                Map<String, String> values = new HashMap<>();
                if (file.exists()) {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        int eq = line.indexOf('=');
                        if (!line.startsWith("#") && eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
                List<String> lines = new ArrayList<>();
                lines.add("# " + config.category());
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    if (values.containsKey(f.getName())) f.set(null, parse(f.getType(), values.get(f.getName())));
                    lines.add(f.getName() + "=" + f.get(null));
                }
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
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
