/*
 * Drawing helpers shared by the mod's screens. A single static flag, flipped by toggle, chooses
 * between two colour sets in every colour method, so one toggle changes all screens at once.
 */
package DA.daswordartonmine.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Every colour follows the light or dark theme.
 */
public class SaoUi {
    private static boolean dark;
    public static void toggle(){dark=!dark;}
    public static int text(){return dark?0xFFEEEEEE:0xFF222222;}
    public static int muted(){return dark?0xFF999999:0xFF777777;}
    public static int row(){return dark?0xCC333333:0xCCE8E8E8;}
    /**
     * Half-open test: the left and top edges hit, the right and bottom edges miss; with x 12 and w
     * 32, mx 43.9 hits but 44 misses.
     */
    public static boolean hit(double mx,double my,int x,int y,int w,int h){return mx>=x&&my>=y&&mx<x+w&&my<y+h;}
    /**
     * tr("floor", "1") resolves the key gui.sao.ui.floor with "1" as its argument.
     */
    public static String tr(String key,Object... args){return Component.m_237110_("gui.sao.ui."+key,args).getString();}
    public static void panel(GuiGraphics g,int x,int y,int w,int h){g.m_280509_(x,y,x+w,y+h,dark?0xEE1E1E1E:0xEEF7F7F7);}
    /**
     * Selected takes precedence over hover, and the selected colour is the same in both themes.
     */
    public static void row(GuiGraphics g,int x,int y,int w,int h,boolean selected,boolean hover){g.m_280509_(x,y,x+w,y+h,selected?0xFFEBA601:hover?(dark?0xCC4A4A4A:0xCCFFFFFF):row());}
    /**
     * The label is centred by its font width but starts at least 4 px in; a width of 100 with a 40
     * px label starts at x + 30.
     */
    public static void button(GuiGraphics g,String label,int x,int y,int w,boolean hover){row(g,x,y,w,20,false,hover);text(g,label,x+Math.max(4,(w-Minecraft.m_91087_().f_91062_.m_92895_(label))/2),y+6,w-8,text());}
    public static void text(GuiGraphics g,String text,int x,int y,int width,int colour){Font font=Minecraft.m_91087_().f_91062_;g.m_280056_(font,font.m_92834_(text,width),x,y,colour,false);}
}
