// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class LivingHurtEvent extends net.minecraftforge.eventbus.api.Event {
    private final Entity entity;
    private final DamageSource source;
    private final float amount;

    public LivingHurtEvent(Entity entity, DamageSource source, float amount) { this.entity = entity; this.source = source; this.amount = amount; }
    public Entity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
    /**
     * No setter, so listeners cannot change the amount as in Forge.
     */
    public float getAmount() { return amount; }
}
