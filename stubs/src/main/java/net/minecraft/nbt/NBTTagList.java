// Stand-in for Minecraft's class net.minecraft.nbt.NBTTagList: a list of values of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of nested tags whose element type is taken from its first element.
 */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> elements = new ArrayList<>();

    public byte func_74732_a() {
        return 9;
    }

    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase e : elements) copy.elements.add(e.func_74737_b());
        return copy;
    }

    /** Adds an element; one of another type than those already held is refused. */
    public void func_74742_a(NBTBase element) {
        // Throws here; the 1.12 class instead logs a warning and drops the element.
        if (!elements.isEmpty() && element.func_74732_a() != func_150303_d()) throw new IllegalArgumentException("Adding mismatching tag type to tag list");
        elements.add(element);
    }

    public int func_74745_c() {
        return elements.size();
    }

    public int func_150303_d() {
        return elements.isEmpty() ? 0 : elements.get(0).func_74732_a();
    }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public NBTBase func_74744_a(int index) {
        return elements.remove(index);
    }

    public boolean func_82582_d() {
        return elements.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList l && l.elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
