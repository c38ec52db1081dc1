// Stand-in for the game's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void m_128347_(String key, double value) { values.put(key, value); }

    /**
     * Prints in map style, such as {CursePower=20.0}, not in the game's tag text.
     */
    @Override
    public String toString() { return values.toString(); }
}
