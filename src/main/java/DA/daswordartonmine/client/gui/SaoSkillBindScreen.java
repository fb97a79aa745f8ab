/*
 * Lets the player bind skills to the four skill slots. They pick an unlocked skill from a
 * two-column scrolling list, then left-click a slot card to bind it or right-click a card to clear
 * it. Buttons cycle the loadout profile and the HUD bar size. Every change goes through
 * ClientSkillSlots, which also saves it. The skill-bind key closes the screen.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.client.keybind.SaoKeybinds;
import DA.daswordartonmine.common.skill.SwordSkillManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * 客户端技能栏界面
 */
public class SaoSkillBindScreen extends SaoPanelScreen {
    /**
     * A snapshot of the skill definitions taken when the screen is built; their order follows the
     * map's iteration order.
     */
    private final List<SwordSkillManager.SkillDef> skills = new ArrayList<>(SwordSkillManager.SKILLS.values());
    private int scroll;
    /**
     * An empty value means no skill is picked, and left-clicking a slot then does nothing.
     */
    private String selected = "";
    private final KeyMapping[] keys = {SaoKeybinds.SKILL_SLOT_1, SaoKeybinds.SKILL_SLOT_2, SaoKeybinds.SKILL_SLOT_3, SaoKeybinds.SKILL_SLOT_4};

    public SaoSkillBindScreen() {this(null);}
    public SaoSkillBindScreen(Screen parent) {super(parent, Component.m_237115_("gui.sao.skillbind.title"), 580, 380);}

    /**
     * A skill is unlocked when the player's level meets its requirement or the m_20310_(2) check
     * on the player passes.
     */
    private boolean unlocked(SwordSkillManager.SkillDef s) {
        return ClientSaoData.level >= SwordSkillManager.getRequiredLevel(s.permission())
                || f_96541_.f_91074_ != null && f_96541_.f_91074_.m_20310_(2);
    }

    @Override protected void renderPanel(GuiGraphics g, int mx, int my, float partial) {
        SaoUi.text(g, SaoUi.tr("bind_hint"), 16, 39, 415, SaoUi.muted());
        // Profiles are stored as 0..2 but shown as 1..3.
        SaoUi.button(g, SaoUi.tr("loadout", ClientSkillSlots.profile() + 1), 442, 31, 122,
                SaoUi.hit(mx, my, 442, 31, 122, 20));
        for (int i = 0; i < 4; i++) {
            int x = 16 + i * 140;
            SaoUi.row(g, x, 58, 128, 44, false, SaoUi.hit(mx, my, x, 58, 128, 44));
            SaoUi.text(g, keys[i].m_90863_().getString(), x + 8, 65, 112, 0xFFEBA601);
            SwordSkillManager.SkillDef current = SwordSkillManager.SKILLS.get(ClientSkillSlots.getSlot(i));
            SaoUi.text(g, current == null ? "—" : current.name(), x + 8, 84, 112, SaoUi.text());
        }
        // Scroll counts rows of two, and ten skills (five rows) are visible; scroll 2 shows
        // indexes 4 to 13.
        for (int i = scroll * 2; i < Math.min(skills.size(), scroll * 2 + 10); i++) {
            // The local index picks the column (local%2) and the row (local/2).
            int local = i - scroll * 2, x = 16 + local % 2 * 280, y = 120 + local / 2 * 39;
            SwordSkillManager.SkillDef s = skills.get(i);
            boolean sel = s.id().equals(selected);
            SaoUi.row(g, x, y, 268, 35, sel, SaoUi.hit(mx, my, x, y, 268, 35));
            SaoUi.text(g, s.name(), x + 10, y + 6, 248, sel ? 0xFF222222 : SaoUi.text());
            SaoUi.text(g, unlocked(s) ? SaoUi.tr("ready") : SaoUi.tr("level", SwordSkillManager.getRequiredLevel(s.permission())),
                    x + 10, y + 21, 248, sel ? 0xFF333333 : SaoUi.muted());
        }
        SaoUi.text(g, SaoUi.tr("scroll") + " • " + SaoUi.tr("unbind_hint"), 16, 331, 550, SaoUi.muted());
        // Sizes 1 to 3 read as 50%, 75% and 100%, matching the HUD scale.
        String mode = ClientSkillSlots.hudSize() == 0 ? SaoUi.tr("skill_bar_hidden") : (25 + ClientSkillSlots.hudSize() * 25) + "%";
        SaoUi.button(g, SaoUi.tr("skill_bar", mode), 16, 350, 548, SaoUi.hit(mx, my, 16, 350, 548, 20));
    }

    @Override protected boolean clickPanel(double mx, double my, int button) {
        if (button == 0 && SaoUi.hit(mx, my, 16, 350, 548, 20)) {ClientSkillSlots.nextHudSize(); return true;}
        if (button == 0 && SaoUi.hit(mx, my, 442, 31, 122, 20)) {ClientSkillSlots.nextProfile(); return true;}
        for (int i=0;i<4;i++) if (SaoUi.hit(mx,my,16+i*140,58,128,44)) {
            // Right-click clears the slot, and left-click binds only when a skill is selected. Any
            // button on a card consumes the click.
            if (button==1) ClientSkillSlots.setSlot(i, ""); else if (button==0&&!selected.isEmpty()) ClientSkillSlots.setSlot(i, selected);
            return true;
        }
        if (button==0) for (int i=scroll*2;i<Math.min(skills.size(),scroll*2+10);i++) {
            int local=i-scroll*2;
            // Locked skills cannot be selected, so they can never be bound from here.
            if (SaoUi.hit(mx,my,16+local%2*280,120+local/2*39,268,35)&&unlocked(skills.get(i))) {selected=skills.get(i).id();return true;}
        }
        return false;
    }
    /**
     * The largest scroll is the row count minus 5; 13 skills make 7 rows, so the maximum is 2.
     * Wheeling up lowers the scroll.
     */
    @Override protected boolean scrollPanel(double mx,double my,double delta){scroll=Math.max(0,Math.min(Math.max(0,(skills.size()+1)/2-5),scroll-(int)Math.signum(delta)));return true;}
    /**
     * The same key that opens the binding screen also closes it.
     */
    @Override public boolean m_7933_(int key,int scan,int mods){if(SaoKeybinds.SKILL_BIND_KEY.m_90832_(key,scan)){m_7379_();return true;}return super.m_7933_(key,scan,mods);}
}
