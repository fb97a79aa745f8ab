/*
 * Owns the mod's single SimpleChannel and its message ids. Both sides accept only protocol "1", so
 * a peer reporting any other version is rejected. register runs once from the mod constructor,
 * before anything is sent. sendToastToClient wraps the three strings in a PacketToast and sends it
 * to one player.
 */
package DA.daswordartonmine.common.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("daswordartonmine", "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // Ids must match on both sides. Each message is decoded by its buffer constructor and
        // processed by its handle method.
        CHANNEL.registerMessage(0, PacketDuelRequest.class, PacketDuelRequest::encode, PacketDuelRequest::new, PacketDuelRequest::handle);
        CHANNEL.registerMessage(1, PacketToast.class, PacketToast::encode, PacketToast::new, PacketToast::handle);
    }

    public static void sendToastToClient(ServerPlayer player, String title, String message, String type) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketToast(title, message, type));
    }
}
