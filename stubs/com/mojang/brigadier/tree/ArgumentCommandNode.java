// Stand-in for brigadier's ArgumentCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, CommandNode<S> redirect) {
        super(name, command, redirect);
        this.type = type;
    }

    public ArgumentType<T> getType() {
        return type;
    }

    @Override
    public RequiredArgumentBuilder<S, T> createBuilder() {
        // Brigadier also copies the requirement, fork and custom suggestions, which this stub does
        // not have.
        return new RequiredArgumentBuilder<S, T>(getName(), type).executes(getCommand()).redirect(getRedirect());
    }
}
