// Stand-in for Forge's annotation net.minecraftforge.fml.common.eventhandler.SubscribeEvent (1.8 to 1.12).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    /**
     * Lacks Forge's receiveCanceled element.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
