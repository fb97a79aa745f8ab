/*
 * Keeps the client's four skill-slot bindings and the cooldowns the server reports for them, and
 * draws them as a HUD bar. Bindings are read lazily from ClientAdventureSettings, per settings
 * scope and per one of three profiles. Each public accessor calls load() first, and load() only
 * rereads when the scope is non-empty and differs from the last one loaded. Cooldowns are stored
 * as end ticks on a local counter, so tick() must run every client tick for remaining() to count
 * down. clearCooldowns also forgets the loaded scope, which forces the next access to reload the
 * bindings.
 */
package DA.daswordartonmine.client;

import DA.daswordartonmine.client.gui.SaoUi;
import DA.daswordartonmine.client.keybind.SaoKeybinds;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

/**
 * 玩家自定义的4个技能快捷槽
 */
public class ClientSkillSlots {
    /* 每个槽位当前绑定的技能ID */
    public static final String[] slotSkills = {"slant", "horizontal", "", ""};
    /* 下次可用时间戳（结束tick） */
    public static final long[] cooldownEnd = {0, 0, 0, 0};

    /**
     * An empty value means nothing has been loaded yet; it is compared with the current scope so
     * that settings are reread only when the scope changes.
     */
    private static String loadedScope = "";
    private static int profile;

    private static void load() {
        String scope = ClientAdventureSettings.scope();
        // An empty scope means there is nothing to read, so slotSkills keeps whatever it holds
        // now.
        if (scope.isEmpty() || scope.equals(loadedScope)) return;
        loadedScope = scope;
        try {
            // floorMod keeps the profile in 0..2 even for negative stored values, e.g. -1 becomes
            // 2. A value that cannot be parsed falls back to profile 0.
            profile = Math.floorMod(Integer.parseInt(ClientAdventureSettings.get("activeProfile", "0")), 3);
        } catch (Exception ignored) {
            profile = 0;
        }
        readProfile();
    }

    private static void readProfile() {
        String[] defaults = {"slant", "horizontal", "", ""};
        for (int slot = 0; slot < 4; slot++) {
            String value = ClientAdventureSettings.get("profile." + profile + "." + slot, defaults[slot]);
            // Stored IDs that are no longer in SKILLS are turned into "" so the slot reads as
            // unbound.
            slotSkills[slot] = SwordSkillManager.SKILLS.containsKey(value) ? value : "";
        }
    }

    public static int profile() { load(); return profile; }

    public static int hudSize() {
        // Clamps the stored value to 0..3, so "7" gives 3; a non-numeric value gives the default
        // 2.
        try { return Math.max(0, Math.min(3, Integer.parseInt(ClientAdventureSettings.get("skillHudSize", "2")))); }
        catch (NumberFormatException ignored) { return 2; }
    }

    /**
     * Cycles through 0, 1, 2, 3 and back to 0; 0 hides the bar.
     */
    public static void nextHudSize() { ClientAdventureSettings.put("skillHudSize", Integer.toString((hudSize() + 1) % 4)); }

    public static void nextProfile() {
        load();
        // Wraps 2 back to 0. The new profile is saved before its slots are read.
        profile = (profile + 1) % 3;
        ClientAdventureSettings.put("activeProfile", "" + profile);
        readProfile();
    }

    public static void setSlot(int slot, String skillId) {
        load();
        // Only "" (unbind) or a known skill ID is accepted. Out-of-range slots are ignored
        // silently.
        if (slot < 0 || slot >= 4 || !(skillId.isEmpty() || SwordSkillManager.SKILLS.containsKey(skillId))) return;
        slotSkills[slot] = skillId;
        ClientAdventureSettings.put("profile." + profile + "." + slot, skillId);
    }

    public static String getSlot(int slot) { load(); return slot >= 0 && slot < 4 ? slotSkills[slot] : ""; }

    /* ---- 服务器同步的冷却（客户端本地计时） ---- */

    private record Cooldown(long endTick, int totalTicks) { }

    /**
     * Keyed by skill ID, not by slot, so one skill bound to two slots shares a single cooldown.
     */
    private static final Map<String, Cooldown> cooldowns = new HashMap<>();
    private static long clientTick;

    public static void tick() {
        if (!Minecraft.m_91087_().m_91104_()) clientTick++;
    }

    public static void receiveCooldown(String skillId, int remainingTicks, int totalTicks) {
        if (!SwordSkillManager.SKILLS.containsKey(skillId)) return;
        // A negative remaining time is clamped to 0. The total is at least 1, which keeps the
        // divisor in getCooldownProgress positive.
        cooldowns.put(skillId, new Cooldown(clientTick + Math.max(0, remainingTicks), Math.max(1, totalTicks)));
    }

    public static long remaining(String skillId) {
        Cooldown c = cooldowns.get(skillId);
        // Never negative; a skill with no recorded cooldown reads as 0.
        return c == null ? 0 : Math.max(0, c.endTick() - clientTick);
    }

    public static void clearCooldowns() { cooldowns.clear(); Arrays.fill(cooldownEnd, 0); loadedScope = ""; }

    public static void setCooldown(int slot, long tick) {
        if (slot >= 0 && slot < 4) cooldownEnd[slot] = tick;
    }

    public static boolean isOnCooldown(int slot, long currentTick) {
        // A slot counts as cooling down if the server cooldown of its bound skill is running or
        // its own cooldownEnd is still ahead of currentTick.
        return slot >= 0 && slot < 4 && (remaining(getSlot(slot)) > 0 || currentTick < cooldownEnd[slot]);
    }

    public static float getCooldownProgress(int slot, long currentTick) {
        Cooldown cooldown = cooldowns.get(getSlot(slot));
        // Gives the fraction still to wait, from 1 down to 0; 30 of 60 ticks left gives 0.5.
        return cooldown == null ? 0.0F : Math.min(1.0F, (float) remaining(getSlot(slot)) / cooldown.totalTicks());
    }

    public static void hud(GuiGraphics g, int sw, int sh) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a player, while a screen is open, or when the f_92062_ option
        // is set.
        if (mc.f_91074_ == null || mc.f_91080_ != null || mc.f_91066_.f_92062_) return;
        int mode = hudSize();
        if (mode == 0) return;
        float scale = mode == 1 ? .50F : mode == 2 ? .75F : 1F;
        KeyMapping[] maps = {SaoKeybinds.SKILL_SLOT_1, SaoKeybinds.SKILL_SLOT_2, SaoKeybinds.SKILL_SLOT_3, SaoKeybinds.SKILL_SLOT_4};
        // Cell width is in unscaled units. For sw=400 at 0.75: (376/0.75)=501, /4 = 125, capped to
        // 86.
        int cellWidth = Math.min(86, (int)((sw - 24) / scale) / 4);
        g.m_280168_().m_85836_();
        // Centres the scaled row: 86*4*0.75 = 258 wide gives x = (400-258)/2 = 71. The bar sits
        // 60+27*scale above the bottom, but never above y=4.
        g.m_280168_().m_252880_((sw - cellWidth * 4 * scale) / 2F, Math.max(4F, sh - 60 - 27F * scale), 0);
        g.m_280168_().m_85841_(scale, scale, 1F);
        for (int slot = 0; slot < 4; slot++) {
            String id = getSlot(slot);
            SwordSkillManager.SkillDef skill = SwordSkillManager.SKILLS.get(id);
            int slotX = slot * cellWidth;
            long left = remaining(id);
            SaoUi.panel(g, slotX, 0, cellWidth - 4, 27);
            // Ticks are turned into seconds at 20 per second, e.g. 30 ticks shows "1.5s".
            SaoUi.text(g, maps[slot].m_90863_().getString() + " " + (skill == null ? "—" : left > 0 ? String.format(Locale.ROOT, "%.1fs", left / 20F) : SaoUi.tr("ready")),
                slotX + 4, 5, cellWidth - 12, 0xFFEBA601);
            SaoUi.text(g, skill == null ? "—" : skill.name(), slotX + 4, 16, cellWidth - 12, SaoUi.text());
            // The bar length follows the remaining fraction, so it shrinks as the cooldown runs
            // out.
            if (left > 0) g.m_280509_(slotX, 25, slotX + (int)((cellWidth - 4) * getCooldownProgress(slot, 0)), 27, 0xFFEBA601);
        }
        // Pops the pose pushed before the translate and scale, so later HUD drawing is not
        // shifted.
        g.m_280168_().m_85849_();
    }
}
