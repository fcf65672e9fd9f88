// Stand-in for Forge's class net.minecraftforge.fml.common.eventhandler.GenericEvent: an event that reaches only handlers of its type argument.
package net.minecraftforge.fml.common.eventhandler;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Class<T> getGenericType() {
        return type;
    }
}
