/*
 * A five-icon rail whose drawing is done by SaoChatScreen.rail, given the selected index and the
 * layout computed in init.
 */
package DA.daswordartonmine.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The ring menu: the chat screen's icon rail.
 */
public class SaoMenuScreen extends Screen {
    private int selected,iconSize,iconY;
    public SaoMenuScreen(int selected){super(Component.m_237115_("gui.sao.ui.menu"));this.selected=selected;}
    /**
     * Icon size is (height - 40) / 6, held between 18 and 32, and the rail is centred with an 8 px
     * gap per icon; for a height of 480 this gives size 32 and iconY (480 - 200) / 2 = 140.
     */
    @Override protected void m_7856_(){iconSize=Math.max(18,Math.min(32,(f_96544_-40)/6));iconY=(f_96544_-5*(iconSize+8))/2;}
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float partial){SaoChatScreen.rail(g,selected,mx,my,iconY,iconSize);}
    /**
     * Only left clicks count. Icons 1 and 4 only move the highlight; icons 0, 2 and 3 also open a
     * screen. A hit consumes the click.
     */
    @Override public boolean m_6375_(double mx,double my,int button){for(int i=0;i<5;i++)if(button==0&&SaoUi.hit(mx,my,12,iconY+i*(iconSize+8),iconSize,iconSize)){selected=i;if(i==0)f_96541_.m_91152_(new SaoSkillBindScreen(this));else if(i==2)f_96541_.m_91152_(new SaoChatScreen());else if(i==3)f_96541_.m_91152_(new SaoMapScreen());return true;}return super.m_6375_(mx,my,button);}
}
