// Stand-in for Forge's class net.minecraftforge.fml.client.event.ConfigChangedEvent: fired when a mod's settings were changed in the game.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event {
    private final String modID;

    public ConfigChangedEvent(String modID) {
        this.modID = modID;
    }

    public String getModID() {
        return modID;
    }

    /** Fired once the changed settings are in the config; a handler syncs them into its fields. */
    public static class OnConfigChangedEvent extends ConfigChangedEvent {
        public OnConfigChangedEvent(String modID) {
            super(modID);
        }
    }
}
