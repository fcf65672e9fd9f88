// Stand-in for Minecraft's class net.minecraft.nbt.NBTTagCompound: named values; a missing key reads as 0, false, "" or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values are held as plain Java objects and nested tags, in insertion order. They are read
 * back with conversion between number types and a default for a missing key.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public byte func_74732_a() {
        return 10;
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((k, v) -> copy.values.put(k, copyValue(v)));
        return copy;
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    /** Whether the key holds a value of the type id; 99 stands for any number. */
    public boolean func_150297_b(String key, int type) {
        Object v = values.get(key);
        if (v == null) return false;
        int id = idOf(v);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }

    private Number number(String key) {
        Object v = values.get(key);
        if (v instanceof Boolean b) return b ? 1 : 0;
        return v instanceof Number n ? n : 0;
    }

    public void func_74774_a(String key, byte value) {
        values.put(key, value);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public void func_74777_a(String key, short value) {
        values.put(key, value);
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74776_a(String key, float value) {
        values.put(key, value);
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public void func_74780_a(String key, double value) {
        values.put(key, value);
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return number(key).byteValue() != 0;
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void func_74783_a(String key, int[] value) {
        values.put(key, value);
    }

    public int[] func_74759_k(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    public void func_74782_a(String key, NBTBase value) {
        values.put(key, value);
    }

    public NBTBase func_74781_a(String key) {
        // Keys holding numbers, strings or arrays give null here, since only nested tags are
        // stored as NBTBase. In Minecraft, every present key yields its tag.
        return values.get(key) instanceof NBTBase b ? b : null;
    }

    public NBTTagCompound func_74775_l(String key) {
        return values.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    /** The list under the key when its elements are of the type id, else an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        if (values.get(key) instanceof NBTTagList l && (l.func_74745_c() == 0 || l.func_150303_d() == type)) return l;
        return new NBTTagList();
    }

    public boolean func_82582_d() {
        return values.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NBTTagCompound c) || !c.values.keySet().equals(values.keySet())) return false;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object a = e.getValue(), b = c.values.get(e.getKey());
            if (!java.util.Objects.deepEquals(a, b)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return values.keySet().hashCode();
    }

    @Override
    public String toString() {
        // Prints key=value pairs in Map form rather than Minecraft's {key:value} text.
        return values.toString();
    }
}
