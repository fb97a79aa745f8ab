// Stand-in for Minecraft: the client; its player is the integrated server's player object.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.event.TickEvent;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final List<SystemToast> toasts = new ArrayList<>();
    public boolean paused;
    private ClientPacketListener connection;
    private ServerData server;

    public static Minecraft m_91087_() { return INSTANCE; }
    public boolean m_91104_() { return paused; }
    public List<SystemToast> m_91300_() { return toasts; }
    public ClientPacketListener m_91403_() { return connection; }
    public ServerData m_91089_() { return server; }
    /**
     * Initializes each new screen at a fixed 960 by 540 and never calls the old screen's removal
     * step, where Minecraft uses the window's scaled size.
     */
    public void m_91152_(Screen screen) { f_91080_ = screen; if (screen != null) screen.m_6575_(this, 960, 540); }
    /** A null address is singleplayer. */
    public void join(ServerPlayer player, String address) { f_91074_ = player; connection = new ClientPacketListener(player); server = address == null ? null : new ServerData(address); }
    public void leave() { EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); f_91074_ = null; f_91080_ = null; connection = null; server = null; }
    public void keyPress(int key) { if (f_91080_ != null) f_91080_.m_7933_(key, 0, 0); else KeyMapping.click(key); }

    public void tick() { EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START)); if (f_91080_ != null) f_91080_.m_86600_(); EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); }

    public GuiGraphics render() {
        GuiGraphics g = new GuiGraphics();
        for (IGuiOverlay overlay : RegisterGuiOverlaysEvent.OVERLAYS) overlay.render(null, g, 0, 960, 540);
        if (f_91080_ != null) f_91080_.m_88315_(g, -1, -1, 0);
        return g;
    }
}
