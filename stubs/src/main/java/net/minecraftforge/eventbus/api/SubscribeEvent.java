// Stand-in for Forge's annotation net.minecraftforge.eventbus.api.SubscribeEvent (1.13 and later).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.fml.common.eventhandler.EventPriority;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    /**
     * Lacks Forge's receiveCanceled element.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
