// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) { this.text = text; this.args = args; }
    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public Component m_6881_() { return this; }
    /**
     * Formats with String.format, while Minecraft's parser accepts only %s and %1$s forms.
     */
    public String getString() { return args == null ? text : String.format(LANGUAGE.getOrDefault(text, text), args); }
    @Override public String toString() { return getString(); }
}
