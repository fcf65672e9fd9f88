// Stand-in for Minecraft's class net.minecraft.nbt.NBTBase: a saved value with its type id.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** The type id: 9 a list, 10 a compound. */
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** A deep copy of a value held in a compound or list. */
    static Object copyValue(Object v) {
        if (v instanceof NBTBase b) return b.func_74737_b();
        if (v instanceof int[] a) return a.clone();
        if (v instanceof byte[] a) return a.clone();
        return v;
    }

    /** The type id of a value held in a compound or list. */
    static int idOf(Object v) {
        if (v instanceof Byte || v instanceof Boolean) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof byte[]) return 7;
        if (v instanceof String) return 8;
        if (v instanceof int[]) return 11;
        return ((NBTBase) v).func_74732_a();
    }
}
