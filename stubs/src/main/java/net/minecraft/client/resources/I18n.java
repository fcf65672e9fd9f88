// Stand-in for Minecraft's class net.minecraft.client.resources.I18n: translations from the loaded mods' assets/<modid>/lang/en_us.lang.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.ModLoader;

public class I18n {
    /** The key's translation formatted with the parameters; a key no lang file holds stays as it is. */
    public static String func_135052_a(String key, Object... params) {
        List<String> domains = new ArrayList<>(ModLoader.current.mods.keySet());
        domains.add("minecraft");
        for (String domain : domains) {
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_us.lang")) {
                if (in == null) continue;
                for (String line : new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().toList()) {
                    if (line.startsWith(key + "=")) return String.format(line.substring(key.length() + 1), params);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return key;
    }
}
