// Stand-in for Forge.
package net.minecraftforge.client.event;

public record ClientChatReceivedEvent(net.minecraft.network.chat.Component getMessage) {}
