// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox {
    private final Font font;
    private String value = "";
    private Component hint;
    private int maxLength = 32;
    private boolean focused;

    public EditBox(Font font, int x, int y, int width, int height, Component message) { this.font = font; }
    public String m_94155_() { return value; }
    public void m_94144_(String text) { value = text.substring(0, Math.min(text.length(), maxLength)); }
    public void m_94199_(int length) { maxLength = length; }
    public void m_94182_(boolean bordered) {}
    public void m_257771_(Component hint) { this.hint = hint; }
    public void m_94202_(int color) {}
    public void m_94120_() {}
    public void m_93692_(boolean focused) { this.focused = focused; }
    /**
     * Appends at the end and takes any character, where Minecraft inserts at the cursor and
     * filters out disallowed characters.
     */
    public boolean m_5534_(char c, int modifiers) { if (!focused || value.length() >= maxLength) return false; value += c; return true; }
    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) { g.m_280056_(font, value.isEmpty() ? hint.getString() : value, 0, 0, 0, false); }
}
