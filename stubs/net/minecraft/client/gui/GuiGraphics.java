// Stand-in for Minecraft.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public final List<String> strings = new ArrayList<>(), textures = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /**
     * Only records the text and returns the end position; nothing is drawn, unlike Minecraft.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { strings.add(text); return x + font.m_92895_(text); }
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.text(), x, y, color, shadow); }
    public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int uw, int vh, int tw, int th) { textures.add(texture.toString()); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}
    public void m_280588_(int x1, int y1, int x2, int y2) {}
    public void m_280618_() {}
    public PoseStack m_280168_() { return pose; }
}
