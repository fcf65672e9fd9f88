// Stand-in for Forge's class net.minecraftforge.common.config.Configuration.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A config file of plain "name = value" lines. load() reads the file if it is there; each get
 * returns the file's value, or the default, which it then adds, so save() writes every setting.
 */
public class Configuration {
    private final File file;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final List<String> lines = new ArrayList<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        values.clear();
        lines.clear();
        changed = !file.exists();
        if (changed) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                lines.add(line);
                int eq = line.indexOf('=');
                if (!line.trim().startsWith("#") && eq > 0)
                    values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Unlike Forge's get, which takes the category first and returns a Property, this one takes
     * the name first, returns the value string and keys values by name alone, so one name in two
     * categories shares one value.
     */
    String get(String name, String category, String def, String comment) {
        String value = values.get(name);
        if (value == null) {
            value = def;
            values.put(name, value);
            if (comment != null && !comment.isEmpty()) lines.add("# " + category + ": " + comment);
            lines.add(name + " = " + value);
            changed = true;
        }
        return value;
    }

    /** The value, clamped to min..max; a value that is no number gives the default. */
    public int getInt(String name, String category, int def, int min, int max, String comment) {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(get(name, category, String.valueOf(def), comment))));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public float getFloat(String name, String category, float def, float min, float max, String comment) {
        try {
            return Math.max(min, Math.min(max, Float.parseFloat(get(name, category, String.valueOf(def), comment))));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean getBoolean(String name, String category, boolean def, String comment) {
        String value = get(name, category, String.valueOf(def), comment);
        return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && def);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
            changed = false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
