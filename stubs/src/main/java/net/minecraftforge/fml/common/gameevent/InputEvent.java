// Stand-in for Forge's class net.minecraftforge.fml.common.gameevent.InputEvent: the client's input.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /** Posted after a key was pressed, once its key bindings have counted the press. */
    public static class KeyInputEvent extends InputEvent {
    }
}
