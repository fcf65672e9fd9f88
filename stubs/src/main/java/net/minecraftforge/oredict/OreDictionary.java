// Stand-in for Forge's class net.minecraftforge.oredict.OreDictionary.
package net.minecraftforge.oredict;

public class OreDictionary {
    /** The damage value of a stack that stands for any damage. */
    public static final int WILDCARD_VALUE = 32767;
}
