// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final UUID id;
    private final String name;
    public Level level;
    public double x, y, z;
    public boolean spectator;

    protected Entity(UUID id, String name, Level level) { this.id = id; this.name = name; this.level = level; }
    public UUID m_20148_() { return id; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public Level m_9236_() { return level; }
    /**
     * Always true here; Minecraft's check turns false once the entity is removed.
     */
    public boolean m_6084_() { return true; }
    public boolean m_5833_() { return spectator; }
    public float m_20270_(Entity other) { return (float) Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}
