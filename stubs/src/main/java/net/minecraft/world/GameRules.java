// Stand-in for Minecraft's class net.minecraft.world.GameRules: named rules, true or false.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>(Map.of("mobGriefing", "true", "doDaylightCycle", "true"));

    public boolean func_82766_b(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }

    public void func_82764_b(String name, String value) {
        rules.put(name, value);
    }
}
