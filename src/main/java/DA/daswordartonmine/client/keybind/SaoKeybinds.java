/*
 * Client-only key handling. On the mod bus it registers six key mappings (skill slots Z, X, C and
 * V, bind B, menu M) and a skill-bar overlay drawn above all others by ClientSkillSlots.hud. The
 * nested Events class listens on the Forge bus at the end of each client tick. It first advances
 * ClientSkillSlots, then drains queued presses of the menu and bind keys, each of which opens its
 * screen. The four slot mappings are not read in this class.
 */
package DA.daswordartonmine.client.keybind;

import DA.daswordartonmine.client.ClientSkillSlots;
import DA.daswordartonmine.client.gui.SaoMenuScreen;
import DA.daswordartonmine.client.gui.SaoSkillBindScreen;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="daswordartonmine",value=Dist.CLIENT,bus=Mod.EventBusSubscriber.Bus.MOD)
public class SaoKeybinds {
    public static final KeyMapping SKILL_SLOT_1=key("skill_slot_1",GLFW.GLFW_KEY_Z), SKILL_SLOT_2=key("skill_slot_2",GLFW.GLFW_KEY_X), SKILL_SLOT_3=key("skill_slot_3",GLFW.GLFW_KEY_C), SKILL_SLOT_4=key("skill_slot_4",GLFW.GLFW_KEY_V);
    public static final KeyMapping SKILL_BIND_KEY=key("skill_bind",GLFW.GLFW_KEY_B), MENU_KEY=key("menu",GLFW.GLFW_KEY_M);
    /**
     * Every mapping uses the key.sao. translation prefix and one shared category.
     */
    private static KeyMapping key(String name,int code){return new KeyMapping("key.sao."+name,code,"key.categories.sao");}
    @SubscribeEvent public static void keys(RegisterKeyMappingsEvent event){for(KeyMapping key:new KeyMapping[]{SKILL_SLOT_1,SKILL_SLOT_2,SKILL_SLOT_3,SKILL_SLOT_4,SKILL_BIND_KEY,MENU_KEY})event.register(key);}
    /**
     * The overlay draws on each frame it is registered for, passing the GUI size to the skill bar.
     */
    @SubscribeEvent public static void overlays(RegisterGuiOverlaysEvent event){event.registerAboveAll("skill_bar",(gui,g,partial,width,height)->ClientSkillSlots.hud(g,width,height));}
    @Mod.EventBusSubscriber(modid="daswordartonmine",value=Dist.CLIENT,bus=Mod.EventBusSubscriber.Bus.FORGE)
    public static class Events {
        /**
         * The phase check runs this once per tick. Each while loop consumes every queued press, so
         * several presses in one tick open a new screen each time, leaving the last one shown. The
         * menu always opens with icon 0 selected.
         */
        @SubscribeEvent public static void tick(TickEvent.ClientTickEvent event){if(event.phase!=TickEvent.Phase.END)return;ClientSkillSlots.tick();while(MENU_KEY.m_90859_())Minecraft.m_91087_().m_91152_(new SaoMenuScreen(0));while(SKILL_BIND_KEY.m_90859_())Minecraft.m_91087_().m_91152_(new SaoSkillBindScreen());}
    }
}
