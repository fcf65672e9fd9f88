// Stand-in for Minecraft's class net.minecraft.util.NonNullList: a fixed-size list filled with a default.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;

public class NonNullList<E> extends AbstractList<E> {
    private final Object[] elements;

    private NonNullList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * A null fill is accepted here, unlike Minecraft's class, which rejects it.
     */
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        return new NonNullList<>(a);
    }

    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @SuppressWarnings("unchecked")
    public E set(int index, E element) {
        if (element == null) throw new NullPointerException();
        E old = (E) elements[index];
        elements[index] = element;
        return old;
    }

    public int size() {
        return elements.length;
    }
}
