// Stand-in for Minecraft.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements com.mojang.brigadier.arguments.ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    /**
     * Matches an exact player name only; Minecraft also parses selectors.
     */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String wanted = context.getArgument(name, String.class);
        for (ServerPlayer p : context.getSource().m_81375_().m_20194_().m_6846_().players) if (p.m_7755_().getString().equals(wanted)) return p;
        throw new CommandSyntaxException("No player was found");
    }
}
