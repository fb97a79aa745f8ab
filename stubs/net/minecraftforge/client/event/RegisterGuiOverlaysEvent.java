// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class RegisterGuiOverlaysEvent {
    public static final java.util.List<IGuiOverlay> OVERLAYS = new java.util.ArrayList<>();

    /**
     * The id is ignored here.
     */
    public void registerAboveAll(String id, IGuiOverlay overlay) { OVERLAYS.add(overlay); }
}
