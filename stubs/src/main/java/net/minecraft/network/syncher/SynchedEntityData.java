// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> items = new HashMap<>();

    /**
     * One global counter here, whereas Minecraft numbers ids per entity class.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, Class<T> type) { return new EntityDataAccessor<>(nextId++); }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { items.put(key.id(), value); }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) items.get(key.id()); }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { items.put(key.id(), value); }
}
