// Stand-in for Minecraft.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.event.*;
import net.minecraftforge.server.ServerLifecycleHooks;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class MinecraftServer {
    private final Level overworld = new Level();
    private final PlayerList players = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    public Level m_129783_() { return overworld; }
    public PlayerList m_6846_() { return players; }
    /**
     * Posts RegisterCommandsEvent only on start, while Forge posts it again whenever commands
     * reload.
     */
    public void start() { ServerLifecycleHooks.currentServer = this; EVENT_BUS.post(new RegisterCommandsEvent(commands)); }
    public void stop() { EVENT_BUS.post(new net.minecraftforge.event.server.ServerStoppedEvent()); ServerLifecycleHooks.currentServer = null; }

    /**
     * Only game time advances, whereas Minecraft also ticks worlds, players and connections.
     */
    public void tick() {
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.gameTime++;
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** A failure reaches the player in red, as in the game. */
    public void runCommand(ServerPlayer player, String line) {
        try { commands.execute(line, new CommandSourceStack(player)); }
        catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) { player.m_213846_(net.minecraft.network.chat.Component.m_237113_("§c" + e.getMessage())); }
    }
}
