// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /**
     * Every character counts as 6 pixels wide, unlike Minecraft, which measures each glyph.
     */
    public int m_92895_(String text) { return text.length() * 6; }
    public String m_92834_(String text, int width) { return text.substring(0, Math.min(text.length(), Math.max(0, width / 6))); }

    public List<FormattedCharSequence> m_92923_(Component text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest = text.getString(), line; !rest.isEmpty(); rest = rest.substring(line.length())) lines.add(new FormattedCharSequence(line = rest.substring(0, Math.min(rest.length(), Math.max(1, width / 6)))));
        return lines;
    }
}
