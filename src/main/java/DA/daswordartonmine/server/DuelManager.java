/*
 * Runs player-versus-player duels on the server through three static maps: pending requests keyed
 * by target, their expiry game times, and active duels stored in both directions. The /sao duel
 * <player> command records a request and prompts the target's client, while accept or deny
 * consumes it; accepting checks the conditions again before the duel starts. The server tick
 * expires old requests. Logging out or /sao duel cancel drops a player's requests and duel, and
 * server stop empties every map. A duel ends by a hit that would take the target to half health in
 * half-HP mode, or by a duelist's death.
 */
package DA.daswordartonmine.server;

import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.common.network.NetworkHandler;
import DA.daswordartonmine.common.network.PacketDuelRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "daswordartonmine")
public class DuelManager {

    /**
     * Each duel is held twice, A to B and B to A, so either player's UUID finds the opponent in
     * one lookup; endDuel and cancelDuel remove both entries.
     */
    private static final Map<UUID, UUID> activeDuels = new HashMap<>();

    /**
     * Target UUID to challenger UUID. A target holds at most one request, so a newer challenge
     * replaces an older one, while a challenger may have requests out to several targets.
     */
    private static final Map<UUID, UUID> pendingDuels = new HashMap<>();

    /**
     * Game time at which the request keyed by the same target UUID expires; it is written and
     * removed along with pendingDuels.
     */
    private static final Map<UUID, Long> pendingExpiry = new HashMap<>();

    /**
     * Drops the request aimed at this player and sends the empty-name packet that clears the
     * prompt on their client; the packet goes out even when no request existed.
     */
    private static void clearRequest(ServerPlayer player) {
        pendingDuels.remove(player.m_20148_());
        pendingExpiry.remove(player.m_20148_());
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PacketDuelRequest(""));
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent e) {
        // Server ticks fire in a START and an END phase; acting only on END checks expiry once per
        // tick.
        if (e.phase != TickEvent.Phase.END) {
            return;
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }
        // Iterates over a copy of the keys because clearRequest removes from pendingDuels during
        // the loop. A key with no expiry defaults to 0 and so expires at once. Example: a request
        // made at time 1000 with a 30-second timeout expires once the clock reaches 1600.
        for (UUID id : new ArrayList<>(pendingDuels.keySet())) {
            if (server.m_129783_().m_46467_() >= pendingExpiry.getOrDefault(id, 0L)) {
                ServerPlayer p = server.m_6846_().m_11259_(id);
                if (p != null) {
                    clearRequest(p);
                } else {
                    pendingDuels.remove(id);
                    pendingExpiry.remove(id);
                }
            }
        }
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) {
            cancelDuel(p);
        }
    }

    @SubscribeEvent
    public static void stopped(ServerStoppedEvent e) {
        // The maps are static and outlive a server instance; clearing them keeps old UUIDs out of
        // a later server started in the same process.
        activeDuels.clear();
        pendingDuels.clear();
        pendingExpiry.clear();
    }

    /**
     * The responses need no name: a request is found by its target.
     */
    @SubscribeEvent
    public static void commands(RegisterCommandsEvent e) {
        // Each branch returns 1 whatever the outcome, so failures show only as chat messages from
        // the methods called.
        e.getDispatcher().register(Commands.m_82127_("sao").then(Commands.m_82127_("duel")
                .then(Commands.m_82127_("accept").executes(c -> { handleDuelResponse(c.getSource().m_81375_(), "", true); return 1; }))
                .then(Commands.m_82127_("deny").executes(c -> { handleDuelResponse(c.getSource().m_81375_(), "", false); return 1; }))
                .then(Commands.m_82127_("cancel").executes(c -> { cancelDuel(c.getSource().m_81375_()); return 1; }))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(c -> { sendDuelRequest(c.getSource().m_81375_(), EntityArgument.m_91474_(c, "player")); return 1; }))));
    }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent e) {
        // Only hits where both the victim and the causing entity are server players are passed on;
        // other hurt events are left alone.
        if (e.getEntity() instanceof ServerPlayer target && e.getSource().m_7639_() instanceof ServerPlayer attacker) handleDuelDamage(attacker, target, e);
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) handleDuelDeath(p, e);
    }

    public static boolean isInDuel(UUID uuid) {
        return activeDuels.containsKey(uuid);
    }

    public static UUID getDuelOpponent(UUID uuid) {
        return activeDuels.get(uuid);
    }

    public static void sendDuelRequest(ServerPlayer challenger, ServerPlayer target) {
        // Pairs failing these checks, such as a player challenging themself, are dropped with no
        // message; the later checks tell the challenger why.
        if (challenger == target || !challenger.m_6084_() || !target.m_6084_() || challenger.m_5833_() || target.m_5833_()
                || challenger.m_9236_() != target.m_9236_()) {
            return;
        }
        if (!SaoConfig.ENABLE_DUEL_SYSTEM.get()) {
            challenger.m_213846_(Component.m_237113_("§c[SAO] Duel system is disabled."));
            return;
        }
        if (isInDuel(challenger.m_20148_()) || isInDuel(target.m_20148_())) {
            challenger.m_213846_(Component.m_237113_("§c[SAO] One of the players is already in a duel!"));
            return;
        }
        if (challenger.m_20270_(target) > SaoConfig.DUEL_MAX_DISTANCE.get()) {
            challenger.m_213846_(Component.m_237113_("§c[SAO] Player is too far! (max " + SaoConfig.DUEL_MAX_DISTANCE.get() + " blocks)"));
            return;
        }
        // put replaces any earlier request to the same target without telling that earlier
        // challenger.
        pendingDuels.put(target.m_20148_(), challenger.m_20148_());
        // Timeout is configured in seconds; game time is in ticks
        pendingExpiry.put(target.m_20148_(), challenger.m_20194_().m_129783_().m_46467_() + SaoConfig.DUEL_REQUEST_TIMEOUT.get() * 20L);
        // The target's client gets the challenger's name, which sets its pending flag.
        NetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> target), new PacketDuelRequest(challenger.m_7755_().getString()));
        challenger.m_213846_(Component.m_237113_("§e[SAO] Duel challenge sent to " + target.m_7755_().getString() + "!"));
        target.m_213846_(Component.m_237113_("§e[SAO] " + challenger.m_7755_().getString() + " challenges you to a duel! /sao duel accept or /sao duel deny"));
    }

    public static void handleDuelResponse(ServerPlayer responder, String challengerName, boolean accepted) {
        // Both values are read before clearRequest deletes them, and the responder's prompt is
        // cleared even when nothing was pending.
        UUID challengerUuid = pendingDuels.get(responder.m_20148_());
        long expiry = pendingExpiry.getOrDefault(responder.m_20148_(), 0L);
        clearRequest(responder);
        if (challengerUuid == null) {
            responder.m_213846_(Component.m_237113_("§c[SAO] No pending duel."));
            return;
        }
        ServerPlayer challenger = responder.m_20194_().m_6846_().m_11259_(challengerUuid);
        if (challenger == null) {
            responder.m_213846_(Component.m_237113_("§c[SAO] Challenger is no longer online."));
            return;
        }
        if (accepted) {
            // The conditions are checked again because they may have changed since the request;
            // the expiry check also catches a request that is past its time but not yet removed by
            // the tick.
            if (responder.m_20194_().m_129783_().m_46467_() >= expiry || !SaoConfig.ENABLE_DUEL_SYSTEM.get() || isInDuel(challenger.m_20148_()) || isInDuel(responder.m_20148_()) || !challenger.m_6084_() || !responder.m_6084_() || challenger.m_5833_() || responder.m_5833_() || challenger.m_9236_() != responder.m_9236_() || challenger.m_20270_(responder) > SaoConfig.DUEL_MAX_DISTANCE.get()) {
                responder.m_213846_(Component.m_237113_("[SAO] Duel unavailable or request expired."));
                return;
            }
            activeDuels.put(challenger.m_20148_(), responder.m_20148_());
            activeDuels.put(responder.m_20148_(), challenger.m_20148_());
            String msg = "§6[SAO] DUEL START! " + challenger.m_7755_().getString() + " vs " + responder.m_7755_().getString();
            challenger.m_213846_(Component.m_237113_(msg));
            responder.m_213846_(Component.m_237113_(msg));
            NetworkHandler.sendToastToClient(challenger, "Duel!", "vs " + responder.m_7755_().getString(), "warning");
            NetworkHandler.sendToastToClient(responder, "Duel!", "vs " + challenger.m_7755_().getString(), "warning");
        } else {
            challenger.m_213846_(Component.m_237113_("§c[SAO] " + responder.m_7755_().getString() + " declined the duel."));
            responder.m_213846_(Component.m_237113_("§e[SAO] Duel declined."));
        }
    }

    public static void handleDuelDamage(ServerPlayer attacker, ServerPlayer target, LivingHurtEvent evt) {
        // getDuelOpponent cannot be null here because isInDuel just returned true. Only hits
        // between the two duelists count, and only in half-HP mode; otherwise a duel ends through
        // death.
        if (isInDuel(attacker.m_20148_()) && getDuelOpponent(attacker.m_20148_()).equals(target.m_20148_()) && SaoConfig.DUEL_HALF_HP_MODE.get()) {
            float newHp = target.m_21223_() - evt.getAmount();
            // Example: with 20 as the maximum and 14 current, a 5-point hit gives 9, which is at
            // or below 10, so the hit is cancelled, the target is set to 10 and the attacker wins.
            if (newHp <= target.m_21233_() * 0.5f) {
                evt.setCanceled(true);
                target.m_21153_(target.m_21233_() * 0.5f);
                // The attacker is passed as both firstPlayer and winner, so the target becomes the
                // loser.
                endDuel(attacker, target, attacker);
            }
        }
    }

    public static void handleDuelDeath(ServerPlayer deadPlayer, LivingDeathEvent evt) {
        if (isInDuel(deadPlayer.m_20148_())) {
            UUID opUuid = getDuelOpponent(deadPlayer.m_20148_());
            // The survivor wins; with the opponent offline nobody is told and only the dead
            // player's entry is removed.
            ServerPlayer op = deadPlayer.m_20194_().m_6846_().m_11259_(opUuid);
            if (op != null) {
                endDuel(op, deadPlayer, op);
            } else {
                activeDuels.remove(deadPlayer.m_20148_());
            }
        }
    }

    private static void endDuel(ServerPlayer firstPlayer, ServerPlayer secondPlayer, ServerPlayer winner) {
        activeDuels.remove(firstPlayer.m_20148_());
        activeDuels.remove(secondPlayer.m_20148_());
        // winner must be one of the two players; both callers pass it as firstPlayer, so the loser
        // is secondPlayer.
        ServerPlayer loser = winner.m_20148_().equals(firstPlayer.m_20148_()) ? secondPlayer : firstPlayer;
        String msg = "§6[SAO] DUEL OVER! " + winner.m_7755_().getString() + " WINS!";
        firstPlayer.m_213846_(Component.m_237113_(msg));
        secondPlayer.m_213846_(Component.m_237113_(msg));
        NetworkHandler.sendToastToClient(winner, "Victory!", "You won the duel!", "success");
        NetworkHandler.sendToastToClient(loser, "Defeat...", "You lost the duel.", "error");
    }

    public static void cancelDuel(ServerPlayer player) {
        // Clears the request aimed at this player first, then any requests this player sent, then
        // any active duel.
        clearRequest(player);
        // Iterates over a copy because clearRequest removes from pendingDuels while looping.
        for (UUID id : new ArrayList<>(pendingDuels.keySet())) {
            if (player.m_20148_().equals(pendingDuels.get(id))) {
                ServerPlayer target = player.m_20194_().m_6846_().m_11259_(id);
                if (target != null) {
                    clearRequest(target);
                } else {
                    pendingDuels.remove(id);
                    pendingExpiry.remove(id);
                }
            }
        }
        // Cancelling ends the duel with no winner and no toasts; both entries are removed even
        // when the opponent is offline.
        if (isInDuel(player.m_20148_())) {
            UUID opUuid = getDuelOpponent(player.m_20148_());
            activeDuels.remove(player.m_20148_());
            activeDuels.remove(opUuid);
            ServerPlayer op = player.m_20194_().m_6846_().m_11259_(opUuid);
            if (op != null) {
                op.m_213846_(Component.m_237113_("§e[SAO] Duel was cancelled."));
            }
            player.m_213846_(Component.m_237113_("§e[SAO] Duel cancelled."));
        }
    }
}
