/*
 * JUnit tests for the skill bind screen, the skill bar and ClientSkillSlots. Clicks land at
 * coordinates fixed for the test screen size, and slot contents are read through slots() as four
 * comma-separated ids.
 */
package DA.daswordartonmine;

import static org.junit.jupiter.api.Assertions.*;

import DA.daswordartonmine.client.ClientSkillSlots;

import java.nio.file.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SkillsTest extends Host {
    void click(int x, int y, int button) { mc.f_91080_.m_6375_(x, y, button); }
    /**
     * Two-column grid: column i % 2 at x 210 or 490, row i / 2 every 39 px from y 202; skill 3 is
     * clicked at (490, 241).
     */
    void skill(int i) { click(210 + i % 2 * 280, 202 + i / 2 * 39, 0); }
    /**
     * Slot i is at x 210 + 140 × i, y 140; button 1 is a right click.
     */
    void slot(int i, int button) { click(210 + i * 140, 140, button); }
    String slots() { ClientSkillSlots.profile(); return String.join(",", ClientSkillSlots.slotSkills); }

    @Test
    void bindScreenBindsUnlockedSkills() {
        key(GLFW.GLFW_KEY_B);
        // At level 1 only tier-0 skills are unlocked: Slant and Horizontal are Ready, while
        // Vertical, tier 1, needs level 10.
        assertTrue(screen().contains("Z\nSlant\nX\nHorizontal\nC\n—\nV\n—\nSlant\nReady\nHorizontal\nReady\nVertical\nRequires Lv. 10"));
        // Horizontal goes to C and a right click clears Z. Locked Vertical cannot be selected, so
        // Horizontal stays selected and V receives it as well.
        skill(1); slot(2, 0); slot(0, 1); skill(2); slot(3, 0);
        assertEquals(",horizontal,horizontal,horizontal", slots());
        // With Alice's permission level at 2, Vertical can now be bound to V.
        alice.permissionLevel = 2;
        skill(2); slot(3, 0);
        assertEquals(",horizontal,horizontal,vertical", slots());
        // Scrolling down reveals Howling Octave, the last skill.
        mc.f_91080_.m_6050_(300, 300, -1);
        assertTrue(screen().contains("Howling Octave"));
        // This click switches loadouts; loadout 2 holds only the default Slant and Horizontal.
        click(640, 115, 0);
        assertTrue(screen().contains("Loadout 2") && slots().equals("slant,horizontal,,"));
        // Two more clicks wrap back to loadout 1, so there are three loadouts.
        click(640, 115, 0); click(640, 115, 0);
        assertTrue(screen().contains("Loadout 1") && slots().equals(",horizontal,horizontal,vertical"));
        // Each click cycles the bar size starting from 75%: 100%, Hidden, 50%, then 75% again.
        for (String size : new String[] {"100%", "Hidden", "50%", "75%"}) {
            click(210, 435, 0);
            assertTrue(screen().contains("Skill bar: " + size));
        }
        // B closes the bind screen as well.
        key(GLFW.GLFW_KEY_B);
        assertNull(mc.f_91080_);
    }

    @Test
    void bindingsAreSavedPerServer() throws Exception {
        // Vertical goes into V of loadout 1; the profile and bar size then each step once, and
        // leaving saves them.
        ClientSkillSlots.setSlot(3, "vertical"); ClientSkillSlots.nextProfile(); ClientSkillSlots.nextHudSize();
        mc.leave();
        Path other = Files.createDirectories(Path.of(System.getProperty("fml.gameDir"), "config/daswordartonmine")).resolve("other_1.properties");
        // The other server's file names a skill id that does not exist for slot 0 of profile 0. It
        // reads back as an empty slot, while slot 1 keeps its default.
        Files.writeString(other, "profile.0.0=removed\n");
        mc.join(alice, "other:1");
        assertEquals(",horizontal,,", slots());
        // Back on this test's own address, the saved bar size and the still-default second profile
        // return.
        mc.leave(); mc.join(alice, address);
        assertEquals(3, ClientSkillSlots.hudSize());
        assertEquals("slant,horizontal,,", slots());
        // Two more steps wrap round to the first profile, where V still holds Vertical.
        ClientSkillSlots.nextProfile(); ClientSkillSlots.nextProfile();
        assertEquals("slant,horizontal,,vertical", slots());
    }

    @Test
    void skillBarShowsOnlyInGame() {
        // 30 ticks left at 20 per second shows as 1.5 s.
        ClientSkillSlots.receiveCooldown("slant", 30, 60);
        assertEquals("Z 1.5s\nSlant\nX Ready\nHorizontal\nC —\n—\nV —\n—", screen());
        // With this client option flag set, the bar draws nothing.
        mc.f_91066_.f_92062_ = true;
        assertEquals("", screen());
        // While the menu screen is open, the bar is not drawn either.
        mc.f_91066_.f_92062_ = false; key(GLFW.GLFW_KEY_M);
        assertEquals("", screen());
        // Two size steps from 75% reach Hidden, so nothing is drawn.
        mc.m_91152_(null); ClientSkillSlots.nextHudSize(); ClientSkillSlots.nextHudSize();
        assertEquals("", screen());
    }

    @Test
    void cooldownsCountDownWhileTheGameRuns() {
        // A cooldown for an id that is not a known skill is not kept.
        ClientSkillSlots.receiveCooldown("slant", 40, 40); ClientSkillSlots.receiveCooldown("unknown", 40, 40);
        // The 10 paused ticks do not count, so Slant has 30 of 40 ticks left, a progress of 0.75.
        ticks(10); mc.paused = true; ticks(10); mc.paused = false;
        assertEquals(0, ClientSkillSlots.remaining("unknown"));
        assertEquals(0.75F, ClientSkillSlots.getCooldownProgress(0, 0));
        // The second argument is a time: a cooldown set to 100 still holds at 99 and is over at
        // 100.
        ClientSkillSlots.setCooldown(1, 100);
        assertTrue(ClientSkillSlots.isOnCooldown(1, 99) && !ClientSkillSlots.isOnCooldown(1, 100));
        // Twenty-nine more running ticks leave 1 tick, and the thirtieth ends the cooldown.
        ticks(29);
        assertTrue(ClientSkillSlots.isOnCooldown(0, 0));
        ticks(1);
        assertFalse(ClientSkillSlots.isOnCooldown(0, 0));
    }
}
