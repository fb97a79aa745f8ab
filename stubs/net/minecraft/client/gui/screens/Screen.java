// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    private final List<EditBox> children = new ArrayList<>();
    private EditBox focused;
    protected Screen(Component title) { f_96539_ = title; }
    public final void m_6575_(Minecraft minecraft, int width, int height) { f_96541_ = minecraft; f_96547_ = minecraft.f_91062_; f_96543_ = width; f_96544_ = height; children.clear(); m_7856_(); }
    protected void m_7856_() {}
    public void m_86600_() {}
    public boolean m_7043_() { return true; }
    public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) { for (EditBox child : children) child.m_88315_(g, mx, my, partialTick); }
    protected EditBox m_142416_(EditBox widget) { children.add(widget); return widget; }
    protected void m_264313_(EditBox listener) { m_7522_(listener); }
    /**
     * A null argument throws here; Minecraft accepts null to clear focus.
     */
    public void m_7522_(EditBox listener) { if (focused != null) focused.m_93692_(false); (focused = listener).m_93692_(true); }
    public boolean m_6375_(double mx, double my, int button) { return false; }
    public boolean m_6050_(double mx, double my, double delta) { return false; }
    /** Escape closes the screen. */
    public boolean m_7933_(int key, int scanCode, int modifiers) { if (key == 256) m_7379_(); return key == 256; }
    public boolean m_5534_(char c, int modifiers) { return focused != null && focused.m_5534_(c, modifiers); }
    public void m_7379_() { f_96541_.m_91152_(null); }
}
