/*
 * Base for screens that draw a fixed-size panel centred on the screen. init computes the panel's
 * corner, and render shifts drawing and the mouse position by that corner, so subclasses draw and
 * hit-test in panel-local coordinates. Clicks and scrolls are shifted the same way before they
 * reach clickPanel and scrollPanel. Closing the screen switches back to the parent screen.
 */
package DA.daswordartonmine.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A centred panel and its title; subclasses work in panel-local coordinates.
 */
public abstract class SaoPanelScreen extends Screen {
    private final Screen parent; private final int panelWidth,panelHeight; private int left,top;
    protected SaoPanelScreen(Screen parent,Component title,int panelWidth,int panelHeight){super(title);this.parent=parent;this.panelWidth=panelWidth;this.panelHeight=panelHeight;}
    @Override protected void m_7856_(){left=(f_96543_-panelWidth)/2;top=(f_96544_-panelHeight)/2;}
    /**
     * The title is clipped to the panel width minus 32. renderPanel gets the mouse position minus
     * the corner; for example, with left at 100, a mouse x of 116 arrives as 16. super draws
     * afterwards, outside the shifted block.
     */
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float partial){g.m_280168_().m_85836_();g.m_280168_().m_252880_(left,top,0);SaoUi.panel(g,0,0,panelWidth,panelHeight);SaoUi.text(g,f_96539_.getString(),16,12,panelWidth-32,SaoUi.text());renderPanel(g,mx-left,my-top,partial);g.m_280168_().m_85849_();super.m_88315_(g,mx,my,partial);}
    protected abstract void renderPanel(GuiGraphics g,int mx,int my,float partial);
    protected boolean clickPanel(double mx,double my,int button){return false;}
    protected boolean scrollPanel(double mx,double my,double delta){return false;}
    /**
     * A click is passed to super only when clickPanel returns false.
     */
    @Override public boolean m_6375_(double mx,double my,int button){return clickPanel(mx-left,my-top,button)||super.m_6375_(mx,my,button);}
    /**
     * Scrolls never reach super, so a panel that does not override scrollPanel ignores them.
     */
    @Override public boolean m_6050_(double mx,double my,double delta){return scrollPanel(mx-left,my-top,delta);}
    @Override public void m_7379_(){f_96541_.m_91152_(parent);}
}
