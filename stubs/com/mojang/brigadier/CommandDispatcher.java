// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        HashMap<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String token : input.trim().split(" +")) {
            ArgumentBuilder<S> parent = node;
            // An argument node takes the raw token as a String here; Brigadier parses it by its
            // argument type.
            node = parent.children.stream().filter(n -> n.type == null && n.name.equals(token)).findFirst()
                    .or(() -> parent.children.stream().filter(n -> n.type != null).findFirst()).orElse(null);
            if (node == null) break;
            if (node.type != null) arguments.put(node.name, token);
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
    }
}
