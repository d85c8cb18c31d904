// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // An object (its instance @SubscribeEvent methods) or a class (its static ones).
    void register(Object target);
    <T extends Event> void addListener(Consumer<T> consumer);
    // Returns whether the event was cancelled.
    boolean post(Event event);
}
