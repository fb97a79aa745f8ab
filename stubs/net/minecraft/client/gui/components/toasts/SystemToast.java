// Stand-in for Minecraft.
package net.minecraft.client.gui.components.toasts;

import java.util.List;
import net.minecraft.network.chat.Component;

public record SystemToast(Component title, Component message) {
    public enum SystemToastIds { PERIODIC_NOTIFICATION }

    /**
     * Always appends; Minecraft replaces a same-id toast.
     */
    public static void m_94855_(List<SystemToast> toasts, SystemToastIds id, Component title, Component message) { toasts.add(new SystemToast(title, message)); }
}
