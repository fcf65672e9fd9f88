// Stand-in for Forge's enum net.minecraftforge.fml.common.eventhandler.EventPriority (first runs first).
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
