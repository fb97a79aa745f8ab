/*
 * JUnit tests for the menu, chat and map screens. They click at fixed coordinates laid out for the
 * test screen size and read back the drawn strings and textures.
 */
package DA.daswordartonmine;

import static org.junit.jupiter.api.Assertions.*;

import DA.daswordartonmine.client.*;
import DA.daswordartonmine.client.gui.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.minecraft.network.chat.Component;

class ScreensTest extends Host {
    /**
     * Clicks at x 20, y 178 + 40 × i, which fits a rail of 32 px icons with 8 px gaps.
     */
    void icon(int i) { mc.f_91080_.m_6375_(20, 178 + i * 40, 0); }
    /**
     * The first texture drawn whose name ends in _on.png, which is the lit icon, or empty when
     * there is none.
     */
    String lit() { return mc.render().textures.stream().filter(t -> t.endsWith("_on.png")).findFirst().orElse(""); }
    /**
     * Types each character and then presses Enter, so an empty string sends only Enter.
     */
    void send(String text) { for (char c : text.toCharArray()) mc.f_91080_.m_5534_(c, 0); key(GLFW.GLFW_KEY_ENTER); }

    @Test
    void menuIconsOpenTheScreens() {
        key(GLFW.GLFW_KEY_M);
        assertTrue(lit().endsWith("ringed_man_on.png"));
        icon(0);
        assertTrue(screen().contains("Sword Skills"));
        key(GLFW.GLFW_KEY_ESCAPE); icon(2);
        assertInstanceOf(SaoChatScreen.class, mc.f_91080_);
        key(GLFW.GLFW_KEY_ESCAPE); icon(3);
        assertInstanceOf(SaoMapScreen.class, mc.f_91080_);
        // Icon 1 opens nothing; it only moves the highlight.
        key(GLFW.GLFW_KEY_ESCAPE); icon(1);
        assertTrue(lit().endsWith("ringed_men_on.png"));
        key(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.f_91080_);
    }

    @Test
    void chatShowsTheFeedAndPlayersAndSends() {
        // 251 lines, so the newest, m250, sits at the bottom of the feed.
        for (int i = 0; i < 251; i++) alice.m_213846_(Component.m_237113_("m" + i));
        join("carol");
        mc.m_91152_(new SaoChatScreen());
        assertTrue(screen().endsWith("m250\nPublic chat\nBob\ncarol\nPublic chat\nMessage"));
        // After scrolling to the top, m1 is the first line, so m0, the oldest of the 251, is not
        // kept.
        for (int i = 0; i < 100; i++) mc.f_91080_.m_6050_(100, 100, 1);
        assertTrue(screen().startsWith("Chat\nTheme\nBack\nm1\n"));
        // A slash line goes out as typed, and an empty line sends nothing, as the sent list below
        // shows.
        send("hello"); send("/sao duel cancel"); send("");
        // This click picks Bob in the player list, so the next line goes out as /msg Bob.
        mc.f_91080_.m_6375_(820, 85, 0);
        send("psst");
        // Once Bob has logged out and 20 ticks have passed, lines go to public chat again.
        server.m_6846_().logout(bob); ticks(20); send("later");
        assertEquals("[hello, /sao duel cancel, /msg Bob psst, later]", mc.m_91403_().sent.toString());
        int colour = SaoUi.text();
        // This click toggles the theme, so the text colour must change.
        mc.f_91080_.m_6375_(810, 27, 0);
        assertNotEquals(colour, SaoUi.text());
        // The toggle restores the theme before the message icon is clicked.
        SaoUi.toggle(); mc.f_91080_.m_6375_(885, 27, 0);
        assertTrue(lit().endsWith("ringed_message_on.png"));
        icon(2); icon(4);
        assertTrue(lit().endsWith("ringed_config_on.png"));
    }

    @Test
    void mapShowsFloorAndPosition() {
        // 3.5 and -1.5 floor to blocks 3 and -2.
        alice.x = 3.5; alice.z = -1.5;
        mc.m_91152_(new SaoMapScreen());
        assertTrue(screen().contains("Floor: -\nPosition: 3, 0, -2"));
        ClientFloorData.label = "1";
        assertTrue(screen().contains("Floor: 1"));
        key(GLFW.GLFW_KEY_ESCAPE);
        // Leaving the map returns to the menu with icon 3, the location icon, lit.
        assertTrue(lit().endsWith("ringed_location_on.png"));
    }

    @Test
    void leavingClearsTheClientState() {
        server.runCommand(bob, "sao duel Alice");
        alice.m_213846_(Component.m_237113_("hi"));
        ClientFloorData.label = "2"; ClientCodexData.entries.add("boar"); ClientSkillSlots.receiveCooldown("slant", 100, 100);
        mc.leave();
        // The concatenation equals "false" only if the flag is false and both strings are empty.
        assertEquals("false", ClientSaoData.duelRequestPending + ClientSaoData.duelChallengerName + ClientFloorData.label);
        assertTrue(ClientCodexData.entries.isEmpty() && ClientSkillSlots.remaining("slant") == 0);
        mc.join(alice, null); mc.m_91152_(new SaoChatScreen());
        assertTrue(screen().contains("No messages yet."));
    }
}
