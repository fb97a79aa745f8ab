// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.event.entity.living.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
    private final MinecraftServer server;
    public final List<String> messages = new ArrayList<>();
    public int permissionLevel;
    private float health = 20;

    public ServerPlayer(MinecraftServer server, String name) { super(UUID.nameUUIDFromBytes(name.getBytes()), name, server.m_129783_()); this.server = server; }
    public MinecraftServer m_20194_() { return server; }
    /**
     * A plain field here; Minecraft takes the level from the server's operator list.
     */
    public boolean m_20310_(int level) { return permissionLevel >= level; }
    public float m_21223_() { return health; }
    public float m_21233_() { return 20; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(20, health)); }
    @Override public boolean m_6084_() { return health > 0; }
    public void m_213846_(Component message) { messages.add(message.getString()); if (Minecraft.m_91087_().f_91074_ == this) EVENT_BUS.post(new ClientChatReceivedEvent(message)); }

    /** Damage is applied unless LivingHurtEvent is cancelled; LivingDeathEvent follows at 0. */
    public void m_6469_(DamageSource source, float amount) {
        // No armor, resistance or invulnerability time reduces the amount here, as they do in
        // Minecraft.
        if (!m_6084_() || EVENT_BUS.post(new LivingHurtEvent(this, source, amount))) return;
        m_21153_(health - amount);
        if (!m_6084_()) EVENT_BUS.post(new LivingDeathEvent(this));
    }
}
