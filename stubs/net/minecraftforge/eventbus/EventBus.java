// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> subscriber) {
        for (Method m : subscriber.getDeclaredMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m);
    }

    /** A cancelled event reaches no further listener. */
    public boolean post(Object event) {
        for (Method m : listeners) {
            // No priorities and no receiveCanceled option here, unlike Forge.
            if (event instanceof Event e && e.isCanceled() || !m.getParameterTypes()[0].isInstance(event)) continue;
            try { m.invoke(null, event); }
            catch (ReflectiveOperationException e) { throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e); }
        }
        return event instanceof Event e && e.isCanceled();
    }
}
