// Stand-in for Minecraft's class net.minecraft.entity.DataWatcher (1.8): values an entity keeps under int ids.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

public class DataWatcher {
    private final List<WatchableObject> watched = new ArrayList<>();

    private WatchableObject get(int id) {
        for (WatchableObject obj : watched) {
            if (obj.id == id) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Takes any id or value type; Minecraft rejects ids over 31 and unsupported types.
     */
    public void func_75682_a(int id, Object value) {
        if (get(id) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        watched.add(new WatchableObject(id, value));
    }

    /**
     * Marks nothing changed, unlike Minecraft.
     */
    public void func_75692_b(int id, Object value) {
        get(id).value = value;
    }

    public int func_75679_c(int id) {
        return (Integer) get(id).value;
    }

    public List<WatchableObject> func_75685_c() {
        return new ArrayList<>(watched);
    }

    public static class WatchableObject {
        private final int id;
        private Object value;

        public WatchableObject(int id, Object value) {
            this.id = id;
            this.value = value;
        }

        public int func_75672_a() {
            return id;
        }
    }
}
