// Stand-in for brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String name, Command<S> command, CommandNode<S> redirect) {
        super(name, command, redirect);
    }

    @Override
    public LiteralArgumentBuilder<S> createBuilder() {
        // No requirement or fork is copied, unlike brigadier.
        return new LiteralArgumentBuilder<S>(getName()).executes(getCommand()).redirect(getRedirect());
    }
}
