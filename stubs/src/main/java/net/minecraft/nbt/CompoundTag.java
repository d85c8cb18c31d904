// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    // Type 99: any number.
    public boolean m_128425_(String key, int type) { return type == 99 && tags.get(key) instanceof Number; }
    /**
     * Stores the UUID object, where Minecraft writes an array of four ints.
     */
    public void m_128362_(String key, UUID value) { tags.put(key, value); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
}
