/*
 * Carries a challenger's name to a client and decodes it there; on the client's main thread the
 * name is stored in ClientSaoData, and the pending flag is set from whether the name is empty.
 */
package DA.daswordartonmine.common.network;

import DA.daswordartonmine.client.ClientSaoData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketDuelRequest {
    private final String challengerName;

    public PacketDuelRequest(String challengerName) {
        this.challengerName = challengerName;
    }

    public PacketDuelRequest(FriendlyByteBuf buf) {
        // The same limit of 64 is passed here and in encode, so both sides read and write the name
        // alike.
        this.challengerName = buf.m_130136_(64);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130072_(this.challengerName, 64);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The work is queued onto the main thread and runs only on the client distribution;
        // elsewhere the packet is just marked handled.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHandler.handle(this)));
        context.setPacketHandled(true);
    }

    /**
     * A separate client-only class, so code on other distributions never loads the ClientSaoData
     * reference.
     */
    @OnlyIn(Dist.CLIENT)
    private static final class ClientHandler {
        private static void handle(PacketDuelRequest msg) {
            ClientSaoData.duelChallengerName = msg.challengerName;
            // An empty name clears the pending request on the client
            ClientSaoData.duelRequestPending = !msg.challengerName.isEmpty();
        }
    }
}
