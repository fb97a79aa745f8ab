/*
 * Shows a full-screen chat panel with a message feed, a clickable list of online players, and an
 * input box. A Forge client event fills a static history capped at 250 messages, and the feed
 * re-wraps that history every frame. The player list is rebuilt from the connection on init and
 * then every 20 ticks. Pressing Enter sends public chat, a slash command, or a "msg" command to
 * the chosen player. The icon rail opens the other panels, and logging out clears the history
 * together with other client-side session data.
 */
package DA.daswordartonmine.client.gui;

import DA.daswordartonmine.client.ClientCodexData;
import DA.daswordartonmine.client.ClientFloorData;
import DA.daswordartonmine.client.ClientSaoData;
import DA.daswordartonmine.client.ClientSkillSlots;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端聊天面板
 */
public class SaoChatScreen extends Screen {
    /**
     * Static, so the history outlives each screen instance and keeps collecting while the panel is
     * closed.
     */
    private static final List<Component> HISTORY = new ArrayList<>();
    @Mod.EventBusSubscriber(modid="daswordartonmine",value=Dist.CLIENT,bus=Mod.EventBusSubscriber.Bus.FORGE)
    public static class Events {
        /**
         * Once more than 250 entries are stored, the oldest one is dropped.
         */
        @SubscribeEvent
        public static void message(ClientChatReceivedEvent event) { HISTORY.add(event.getMessage().m_6881_()); if (HISTORY.size()>250) HISTORY.remove(0); }
        /**
         * Resets per-session client data on logout: chat, the pending duel request, the floor
         * label, the codex and the skill cooldowns; the last also forces the skill slots to
         * reload.
         */
        @SubscribeEvent
        public static void logout(ClientPlayerNetworkEvent.LoggingOut event) { HISTORY.clear(); ClientSaoData.duelRequestPending=false; ClientSaoData.duelChallengerName=""; ClientFloorData.label=""; ClientCodexData.clear(); ClientSkillSlots.clearCooldowns(); }
    }
    /**
     * ICONS order matches the rail index that mouse clicks use: index 2 is this chat screen and
     * index 3 is the map.
     */
    private static final String[] ICONS={"ringed_man","ringed_men","ringed_message","ringed_location","ringed_config"}; private int x,y,w,h,side,iconSize,iconY,scroll,playerScroll,ticks; private String recipient=""; private EditBox input; private final List<String> players=new ArrayList<>();
    /**
     * The five icons, lit when selected or hovered; the menu draws the same rail.
     */
    static void rail(GuiGraphics g,int selected,int mx,int my,int iconY,int iconSize){for(int i=0;i<5;i++){int iy=iconY+i*(iconSize+8);boolean on=i==selected,hover=SaoUi.hit(mx,my,12,iy,iconSize,iconSize);g.m_280411_(new ResourceLocation("daswordartonmine","textures/gui/icons/"+ICONS[i]+(on||hover?"_on":"")+".png"),12,iy,iconSize,iconSize,0,0,2000,2000,2000,2000);if(on)for(int n=0;n<5;n++)g.m_280509_(14+iconSize+n,iy+iconSize/2-4+n,15+iconSize+n,iy+iconSize/2+5-n,0xFFEBA601);}}
    public SaoChatScreen(){super(Component.m_237115_("gui.sao.ui.chat"));}
    /**
     * Lists every player except the local one, sorted ignoring case. A recipient who has left is
     * dropped, which falls back to public chat. Without a connection or player the list stays
     * empty.
     */
    private void refresh(){players.clear(); if(f_96541_.m_91403_()==null||f_96541_.f_91074_==null)return;for(PlayerInfo player:f_96541_.m_91403_().m_105142_())if(!player.m_105312_().getId().equals(f_96541_.f_91074_.m_20148_()))players.add(player.m_105312_().getName());players.sort(String.CASE_INSENSITIVE_ORDER);if(!recipient.isEmpty()&&!players.contains(recipient))recipient="";}
    /**
     * Keeps the typed draft when the screen is initialised again, e.g. on resize. Icons are sized
     * from 18 to 32 by screen height and centred vertically; the player column is at most 132 wide
     * or a third of the panel. Input is limited to 220 characters.
     */
    @Override protected void m_7856_(){String draft=input==null?"":input.m_94155_();x=54;y=20;w=Math.max(120,f_96543_-66);h=f_96544_-40;side=Math.min(132,w/3);iconSize=Math.max(18,Math.min(32,(f_96544_-40)/6));iconY=(f_96544_-5*(iconSize+8))/2;input=new EditBox(f_96547_,x+10,y+h-28,w-20,18,Component.m_237115_("gui.sao.ui.message"));input.m_94199_(220);input.m_94144_(draft);input.m_94182_(false);input.m_257771_(Component.m_237115_("gui.sao.ui.message"));m_142416_(input);m_264313_(input);refresh();}
    /**
     * Rebuilds the player list every 20 ticks so joins and leaves appear while the screen is open.
     */
    @Override public void m_86600_(){input.m_94120_();if(++ticks%20==0)refresh();} @Override public boolean m_7043_(){return false;}
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float partial){g.m_280509_(0,0,f_96543_,f_96544_,0x22000000);SaoUi.panel(g,x,y,w,h);SaoUi.text(g,SaoUi.tr("chat"),x+10,y+10,w-170,SaoUi.text());SaoUi.button(g,SaoUi.tr("theme"),x+w-140,y+5,70,SaoUi.hit(mx,my,x+w-140,y+5,70,20));SaoUi.button(g,SaoUi.tr("back"),x+w-65,y+5,55,SaoUi.hit(mx,my,x+w-65,y+5,55,20));rail(g,2,mx,my,iconY,iconSize);
        int feedW=w-side-26; List<FormattedCharSequence> lines=new ArrayList<>(); for(Component message:HISTORY)lines.addAll(f_96547_.m_92923_(message,Math.max(24,feedW))); int rows=Math.max(1,(h-100)/11); scroll=Math.max(0,Math.min(scroll,Math.max(0,lines.size()-rows))); int start=Math.max(0,lines.size()-rows-scroll); g.m_280588_(x+8,y+35,x+w-side-10,y+h-63); for(int i=start;i<Math.min(lines.size(),start+rows);i++)g.m_280649_(f_96547_,lines.get(i),x+10,y+38+(i-start)*11,SaoUi.text(),false); if(lines.isEmpty())SaoUi.text(g,SaoUi.tr("chat_empty"),x+10,y+38,feedW,SaoUi.muted()); g.m_280618_();
        // The player column has a fixed "public" row, then (h-125)/23 player rows starting at
        // playerScroll. The selected row is drawn with dark text.
        int sx=x+w-side;SaoUi.row(g,sx,y+35,side-10,22,recipient.isEmpty(),SaoUi.hit(mx,my,sx,y+35,side-10,22));SaoUi.text(g,SaoUi.tr("public"),sx+6,y+42,side-20,recipient.isEmpty()?0xFF222222:SaoUi.text());int count=Math.max(0,(h-125)/23);playerScroll=Math.max(0,Math.min(playerScroll,Math.max(0,players.size()-count)));for(int i=playerScroll;i<Math.min(players.size(),playerScroll+count);i++){int py=y+62+(i-playerScroll)*23;boolean chosen=recipient.equals(players.get(i));SaoUi.row(g,sx,py,side-10,21,chosen,SaoUi.hit(mx,my,sx,py,side-10,21));SaoUi.text(g,players.get(i),sx+6,py+6,side-22,chosen?0xFF222222:SaoUi.text());}SaoUi.text(g,recipient.isEmpty()?SaoUi.tr("public"):SaoUi.tr("private_to",recipient),x+10,y+h-55,w-20,0xFFEBA601);g.m_280509_(x+6,y+h-34,x+w-6,y+h-7,SaoUi.row());input.m_94202_(SaoUi.text());super.m_88315_(g,mx,my,partial);} 
    /**
     * Hit boxes repeat the coordinates used when rendering. Rail icon 3 opens the map, icon 2 is
     * this screen and is ignored, and the others open the menu on that tab. Picking a player moves
     * focus to the input box.
     */
    @Override public boolean m_6375_(double mx,double my,int button){if(button==0){if(SaoUi.hit(mx,my,x+w-140,y+5,70,20)){SaoUi.toggle();return true;}if(SaoUi.hit(mx,my,x+w-65,y+5,55,20)){m_7379_();return true;}for(int i=0;i<5;i++)if(SaoUi.hit(mx,my,12,iconY+i*(iconSize+8),iconSize,iconSize)){if(i==3)f_96541_.m_91152_(new SaoMapScreen());else if(i!=2)f_96541_.m_91152_(new SaoMenuScreen(i));return true;}int sx=x+w-side;if(SaoUi.hit(mx,my,sx,y+35,side-10,22)){recipient="";return true;}int count=Math.max(0,(h-125)/23);for(int i=playerScroll;i<Math.min(players.size(),playerScroll+count);i++)if(SaoUi.hit(mx,my,sx,y+62+(i-playerScroll)*23,side-10,21)){recipient=players.get(i);m_7522_(input);input.m_93692_(true);return true;}}return super.m_6375_(mx,my,button);} 
    /**
     * Over the player column each wheel notch moves one row; over the feed it moves three lines.
     * Wheeling up shows older lines. Upper limits are applied when rendering.
     */
    @Override public boolean m_6050_(double mx,double my,double delta){if(mx>=x+w-side)playerScroll=Math.max(0,playerScroll-(int)Math.signum(delta));else scroll=Math.max(0,scroll+(int)Math.signum(delta)*3);return true;}
    /**
     * 257 and 335 are the GLFW main and keypad Enter keys. Blank input is consumed without
     * sending. Public text starting with "/" is sent as a command without the slash. A private
     * message goes out only while its recipient is still listed; the box is cleared either way.
     */
    @Override public boolean m_7933_(int key,int scancode,int modifiers){if((key==257||key==335)&&f_96541_.m_91403_()!=null){String text=input.m_94155_().trim();if(text.isEmpty())return true;if(recipient.isEmpty()){if(text.startsWith("/"))f_96541_.m_91403_().m_246623_(text.substring(1)); else f_96541_.m_91403_().m_246175_(text);}else if(players.contains(recipient))f_96541_.m_91403_().m_246623_("msg "+recipient+" "+text);input.m_94144_("");scroll=0;return true;}return super.m_7933_(key,scancode,modifiers);}
    /**
     * Closing returns to the menu on the chat tab instead of going back to the game.
     */
    @Override public void m_7379_(){f_96541_.m_91152_(new SaoMenuScreen(2));}
}
