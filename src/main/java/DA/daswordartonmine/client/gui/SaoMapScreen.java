/*
 * A panel that shows the floor label, or "-" when it is empty, and the player's position. Closing
 * it returns to a new ring menu with icon 3 selected.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientFloorData;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class SaoMapScreen extends SaoPanelScreen {
    public SaoMapScreen(){super(new SaoMenuScreen(3),Component.m_237115_("gui.sao.ui.map"),300,80);}
    @Override protected void renderPanel(GuiGraphics g,int mx,int my,float partial){SaoUi.text(g,SaoUi.tr("floor",ClientFloorData.label.isEmpty()?"-":ClientFloorData.label),16,36,268,SaoUi.text());SaoUi.text(g,SaoUi.tr("position",f_96541_.f_91074_.m_20183_().m_123344_()),16,54,268,SaoUi.muted());}
}
