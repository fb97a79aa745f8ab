// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clicks;

    /**
     * The name and category are ignored here, unlike Minecraft.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }
    public Component m_90863_() { return Component.m_237113_(String.valueOf((char) key)); }
    public boolean m_90832_(int key, int scanCode) { return this.key == key; }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
    public static void click(int key) { ALL.stream().filter(m -> m.key == key).forEach(m -> m.clicks++); }
}
