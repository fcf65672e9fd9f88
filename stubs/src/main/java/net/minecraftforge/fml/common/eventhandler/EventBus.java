// Stand-in for Forge's class net.minecraftforge.fml.common.eventhandler.EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    private record Listener(Object target, Method method, Class<?> eventType, Type generic, EventPriority priority) {
    }

    /** Registers an object's {@code @SubscribeEvent} instance methods, or a class's static ones. */
    public void register(Object target) {
        // Forge returns at once for an object already registered; this stub adds its methods
        // again, so each handler then runs once per registration.
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method m : owner.getMethods()) {
            // An annotated method without exactly one parameter is skipped silently here; Forge
            // throws IllegalArgumentException for it.
            if (Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1) continue;
            EventPriority priority;
            Annotation a = m.getAnnotation(SubscribeEvent.class);
            if (a != null) {
                priority = ((SubscribeEvent) a).priority();
            } else if ((a = m.getAnnotation(net.minecraftforge.eventbus.api.SubscribeEvent.class)) != null) {
                priority = ((net.minecraftforge.eventbus.api.SubscribeEvent) a).priority();
            } else {
                continue;
            }
            Type generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
                generic = p.getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType gp) generic = gp.getRawType();
            }
            listeners.add(new Listener(isClass ? null : target, m, m.getParameterTypes()[0], generic, priority));
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** The registered handlers, as "Owner.method(Event)", in the order they run. */
    public List<String> handlers() {
        List<String> names = new ArrayList<>();
        for (Listener l : listeners) names.add(l.method.getDeclaringClass().getSimpleName() + "." + l.method.getName() + "(" + l.eventType.getSimpleName() + ")");
        return names;
    }

    /** Hands the event to every matching handler by priority; true when a cancelable event was cancelled. */
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (!l.eventType.isInstance(event)) continue;
            if (event instanceof GenericEvent<?> g && l.generic != null && l.generic != g.getGenericType()) continue;
            // A cancelled event reaches no later handler here; Forge still hands it to handlers
            // marked receiveCanceled.
            if (event.isCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error r) throw r;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
