// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping mapping) { KeyMapping.ALL.add(mapping); }
}
