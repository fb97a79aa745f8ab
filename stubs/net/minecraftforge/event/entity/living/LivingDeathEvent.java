// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

public record LivingDeathEvent(net.minecraft.world.entity.Entity getEntity) {}
