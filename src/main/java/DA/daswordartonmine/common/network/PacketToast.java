/*
 * Server-to-client message that carries a toast's title, message and type. The buffer constructor
 * reads the three strings in the order encode writes them, with the same length caps of 64, 256
 * and 16. handle queues the display onto the main thread, and it runs only on the client
 * distribution. There it shows a vanilla system toast whose title is prefixed with a colour code
 * chosen by type.
 */
package DA.daswordartonmine.common.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketToast {
    private final String title, message, type;

    public PacketToast(String title, String message, String type) { this.title = title; this.message = message; this.type = type; }

    /**
     * The order and caps must stay in step with encode.
     */
    public PacketToast(FriendlyByteBuf buf) { this(buf.m_130136_(64), buf.m_130136_(256), buf.m_130136_(16)); }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(this.title, 64).m_130072_(this.message, 256).m_130072_(this.type, 16);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        // The packet is marked handled at once; the toast itself appears later, when the queued
        // work runs.
        context.setPacketHandled(true);
    }

    /** A vanilla toast, its title coloured by type. */
    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(PacketToast msg) {
            // Unknown types leave the title uncoloured; type "success" turns "Victory!" into
            // "§aVictory!".
            String colour = switch (msg.type) { case "success" -> "§a"; case "warning" -> "§6"; case "error" -> "§c"; default -> ""; };
            SystemToast.m_94855_(Minecraft.m_91087_().m_91300_(), SystemToast.SystemToastIds.PERIODIC_NOTIFICATION, Component.m_237113_(colour + msg.title), Component.m_237113_(msg.message));
        }
    }
}
