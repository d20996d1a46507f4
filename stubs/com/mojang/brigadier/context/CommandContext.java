// Stand-in for brigadier's CommandContext.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Built in place, not through brigadier's CommandContextBuilder.
 */
public class CommandContext<S> {
    private final S source;
    private final String input;
    private final int start;
    private final Map<String, Object> arguments = new HashMap<>();
    private final List<ParsedCommandNode<S>> nodes = new ArrayList<>();
    private Command<S> command;

    public CommandContext(S source, String input, int start) {
        this.source = source;
        this.input = input;
        this.start = start;
    }

    public CommandContext<S> copy() {
        CommandContext<S> copy = new CommandContext<>(source, input, start);
        copy.arguments.putAll(arguments);
        copy.nodes.addAll(nodes);
        copy.command = command;
        return copy;
    }

    public void add(CommandNode<S> node, StringRange range, Object argument) {
        nodes.add(new ParsedCommandNode<>(node, range));
        arguments.put(node.getName(), argument);
        command = node.getCommand();
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    public List<ParsedCommandNode<S>> getNodes() {
        return nodes;
    }

    public Command<S> getCommand() {
        return command;
    }

    public StringRange getRange() {
        return new StringRange(start, nodes.isEmpty() ? start : nodes.get(nodes.size() - 1).getRange().getEnd());
    }

    /**
     * An unknown name gives null and a wrong class a ClassCastException, where brigadier throws
     * IllegalArgumentException for both.
     */
    public <V> V getArgument(String name, Class<V> clazz) {
        return clazz.cast(arguments.get(name));
    }
}
