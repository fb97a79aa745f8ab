// Stand-in for Forge.
package net.minecraftforge.client.gui.overlay;

public interface IGuiOverlay {
    void render(Object gui, net.minecraft.client.gui.GuiGraphics g, float partialTick, int width, int height);
}
