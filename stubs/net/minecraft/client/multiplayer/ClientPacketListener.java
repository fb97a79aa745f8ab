// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Runs commands and chat at once on the server with no packets, unlike Minecraft.
 */
public class ClientPacketListener {
    public final ServerPlayer player;
    public final List<String> sent = new ArrayList<>();

    public ClientPacketListener(ServerPlayer player) { this.player = player; }
    public Collection<PlayerInfo> m_105142_() { return player.m_20194_().m_6846_().players.stream().map(p -> new PlayerInfo(new GameProfile(p.m_20148_(), p.m_7755_().getString()))).toList(); }
    public void m_246623_(String command) { sent.add("/" + command); player.m_20194_().runCommand(player, command); }

    public void m_246175_(String text) {
        sent.add(text);
        for (ServerPlayer p : player.m_20194_().m_6846_().players) p.m_213846_(Component.m_237113_("<" + player.m_7755_().getString() + "> " + text));
    }
}
