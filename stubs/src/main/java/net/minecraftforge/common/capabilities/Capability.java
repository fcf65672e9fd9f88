// Stand-in for Forge's class net.minecraftforge.common.capabilities.Capability: the key under which an object holds an added interface.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
