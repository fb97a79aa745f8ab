/*
 * JUnit tests that drive the /sao duel command through the test host. Each test types commands as
 * Bob, Alice or Carol, then checks the chat lines each player received, Alice's client duel state
 * and her toasts. duel() is a challenge from Bob followed by Alice's accept. replies drops the
 * challenge notice so that only answers to Alice's own commands remain.
 */
package DA.daswordartonmine;

import static org.junit.jupiter.api.Assertions.*;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.common.config.SaoConfig;
import DA.daswordartonmine.server.DuelManager;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

class DuelTest extends Host {
    static final String START = "§6[SAO] DUEL START! Bob vs Alice", SENT = "§e[SAO] Duel challenge sent to Alice!", NONE = "§c[SAO] No pending duel.";
    void type(ServerPlayer p, String line) { server.runCommand(p, line); }
    List<String> replies(ServerPlayer p) { return p.messages.stream().filter(m -> !m.contains("challenges you")).toList(); }
    void duel() { type(bob, "sao duel Alice"); type(alice, "sao duel accept"); }

    @Test
    void challengeReachesTheTargetsClient() {
        type(bob, "sao duel Alice");
        assertEquals("Bob", ClientSaoData.duelChallengerName);
        assertEquals(List.of("§e[SAO] Bob challenges you to a duel! /sao duel accept or /sao duel deny"), alice.messages);
    }

    @Test
    void challengeRefusedOrDropped() {
        type(alice, "sao duel Nobody");
        // 33 blocks is one past the default limit of 32, which gives the "too far" reply.
        bob.x = 33; type(alice, "sao duel Bob"); bob.x = 0;
        SaoConfig.ENABLE_DUEL_SYSTEM.set(false); type(alice, "sao duel Bob"); SaoConfig.ENABLE_DUEL_SYSTEM.set(true);
        // Challenging herself, a spectator or a player on another level must add no reply at all,
        // as the expected list below shows.
        type(alice, "sao duel Alice");
        bob.spectator = true; type(alice, "sao duel Bob"); bob.spectator = false;
        bob.level = new net.minecraft.world.level.Level(); type(alice, "sao duel Bob"); bob.level = alice.level;
        ServerPlayer carol = join("Carol");
        duel();
        // Bob is already dueling Alice, so Carol's challenge is refused with the "already in a
        // duel" line.
        type(carol, "sao duel Bob");
        assertEquals(List.of("§cNo player was found", "§c[SAO] Player is too far! (max 32 blocks)", "§c[SAO] Duel system is disabled.", START), replies(alice));
        assertEquals(List.of("§c[SAO] One of the players is already in a duel!"), carol.messages);
    }

    @Test
    void acceptStartsTheDuelOnceInTime() {
        type(alice, "sao duel accept");
        duel();
        type(alice, "sao duel accept");
        type(alice, "sao duel cancel");
        // With Bob 40 blocks away, beyond the default 32, the pending accept fails as unavailable.
        // Nothing starts, so only the first duel's toast is recorded.
        type(bob, "sao duel Alice"); bob.x = 40; type(alice, "sao duel accept");
        assertEquals(List.of(NONE, START, NONE, "§e[SAO] Duel cancelled.", "[SAO] Duel unavailable or request expired."), replies(alice));
        assertEquals(List.of(SENT, START, "§e[SAO] Duel was cancelled.", SENT), bob.messages);
        assertEquals("[§6Duel!: vs Bob]", toasts());
        assertFalse(ClientSaoData.duelRequestPending);
    }

    @Test
    void denyTellsBoth() {
        type(bob, "sao duel Alice"); type(alice, "sao duel deny");
        assertEquals(List.of(SENT, "§c[SAO] Alice declined the duel."), bob.messages);
        // Index 1, because Bob's challenge notice is Alice's first message.
        assertEquals("§e[SAO] Duel declined.", alice.messages.get(1));
    }

    @Test
    void requestExpiresAfterTheTimeout() {
        type(bob, "sao duel Alice");
        // The default 30 s timeout is 600 ticks, so the request is still pending after 599 ticks
        // and cleared at 600.
        ticks(599);
        assertTrue(ClientSaoData.duelRequestPending);
        ticks(1);
        assertFalse(ClientSaoData.duelRequestPending);
    }

    @Test
    void opponentsHitToHalfHealthWins() {
        duel();
        // From 20 health, Carol's 9 and Alice's 0.5 leave Bob at 10.5, just above half, so the
        // duel goes on.
        bob.m_6469_(new DamageSource(join("Carol")), 9); bob.m_6469_(new DamageSource(alice), 0.5F);
        assertEquals(10.5F, bob.m_21223_());
        // Alice's hit takes Bob to exactly 10, half of 20. The damage still lands, and Alice wins;
        // Bob's third message announces it.
        bob.m_6469_(new DamageSource(alice), 1);
        assertEquals(10, bob.m_21223_());
        assertEquals("§6[SAO] DUEL OVER! Alice WINS!", bob.messages.get(2));
        assertEquals("[§6Duel!: vs Bob, §aVictory!: You won the duel!]", toasts());
    }

    @Test
    void deathMakesTheOpponentWin() {
        // With half-HP mode off, 20 damage from no attacker ends the duel by death, and Alice's
        // client shows the defeat toast.
        SaoConfig.DUEL_HALF_HP_MODE.set(false); duel(); alice.m_6469_(new DamageSource(null), 20); SaoConfig.DUEL_HALF_HP_MODE.set(true);
        assertEquals("§6[SAO] DUEL OVER! Bob WINS!", alice.messages.get(2));
        assertEquals("[§6Duel!: vs Bob, §cDefeat...: You lost the duel.]", toasts());
    }

    @Test
    void logoutWithdrawsRequestsAndEndsTheDuel() {
        // Bob logs out while his request is pending, so Alice's client flag must be cleared.
        type(bob, "sao duel Alice"); server.m_6846_().logout(bob);
        assertFalse(ClientSaoData.duelRequestPending);
        // A rejoined Bob starts a duel and logs out; the duel must then end for Alice too.
        bob = join("Bob"); duel(); server.m_6846_().logout(bob);
        assertFalse(DuelManager.isInDuel(alice.m_20148_()));
    }

    @Test
    void serverStopClearsTheDuels() {
        // DuelManager is static, so stopping the server must clear its duels.
        duel(); server.stop();
        assertFalse(DuelManager.isInDuel(alice.m_20148_()));
    }
}
