// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * No node requirement is checked while parsing or suggesting, unlike brigadier, which skips nodes
 * the source cannot use.
 */
public class CommandDispatcher<S> {
    private static final CommandSyntaxException.BuiltInExceptions ERRORS = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
    private final RootCommandNode<S> root = new RootCommandNode<>();

    private record Parse<S>(CommandContext<S> context, CommandSyntaxException error, int errorAt) {
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parse(root, new StringReader(input), new CommandContext<>(source, input, 0));
        if (parse.error() != null) {
            throw parse.error();
        }
        if (parse.context().getCommand() == null) {
            throw ERRORS.dispatcherUnknownCommand().create();
        }
        return parse.context().getCommand().run(parse.context());
    }

    /**
     * Brigadier suggests through parse and getCompletionSuggestions; this completes only the text
     * after the last space and returns bare sorted texts, not Suggestions with ranges.
     */
    public SortedSet<String> suggest(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        SortedSet<String> result = new TreeSet<>();
        CommandContext<S> context = new CommandContext<>(source, input, 0);
        CommandNode<S> node = root;
        if (start > 0) {
            Parse<S> parse = parse(root, new StringReader(input.substring(0, start - 1)), context);
            context = parse.context();
            if (parse.error() != null || context.getNodes().isEmpty()) {
                return result;
            }
            node = context.getNodes().get(context.getNodes().size() - 1).getNode();
        }
        for (CommandNode<S> child : (node.getRedirect() != null ? node.getRedirect() : node).getChildren()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                result.addAll(argument.getType().listSuggestions(context, new SuggestionsBuilder(input, start)).join().getList());
            } else if (child.getName().startsWith(input.substring(start))) {
                result.add(child.getName());
            }
        }
        return result;
    }

    private Parse<S> parse(CommandNode<S> node, StringReader reader, CommandContext<S> context) {
        int start = reader.getCursor();
        Parse<S> best = reader.canRead() ? null : new Parse<>(context, null, start);
        String word = reader.getRemaining().split(" ")[0];
        for (CommandNode<S> child : node.getChildren()) {
            boolean literal = child instanceof LiteralCommandNode;
            if (literal ? !word.equals(child.getName()) : best != null && best.error() == null) {
                continue;
            }
            Parse<S> parse = parseChild(child, new StringReader(reader), context.copy());
            if (literal) {
                return parse;
            }
            // The first way without error wins; when all fail, the error furthest into the input.
            if (best == null || parse.error() == null || parse.errorAt() >= best.errorAt()) {
                best = parse;
            }
        }
        if (best == null) {
            var type = node instanceof RootCommandNode ? ERRORS.dispatcherUnknownCommand() : ERRORS.dispatcherUnknownArgument();
            return new Parse<>(context, type.createWithContext(reader), start);
        }
        return best;
    }

    private Parse<S> parseChild(CommandNode<S> child, StringReader reader, CommandContext<S> context) {
        int start = reader.getCursor();
        try {
            Object argument = null;
            if (child instanceof ArgumentCommandNode<S, ?> node) {
                argument = node.getType().parse(reader);
            } else {
                reader.setCursor(start + child.getName().length());
            }
            // Trailing text glued to an argument gives the unknown-argument error here, where
            // brigadier raises its expected-argument-separator error.
            if (reader.canRead() && reader.peek() != ' ') {
                throw ERRORS.dispatcherUnknownArgument().createWithContext(reader);
            }
            context.add(child, new StringRange(start, reader.getCursor()), argument);
        } catch (CommandSyntaxException e) {
            // An error without a position counts as lying just before the argument.
            return new Parse<>(context, e, e.getCursor() < 0 ? start - 1 : e.getCursor());
        }
        if (!reader.canRead()) {
            return new Parse<>(context, null, start);
        }
        reader.skip();
        CommandNode<S> target = child.getRedirect();
        return target == null ? parse(child, reader, context)
                : parse(target, reader, new CommandContext<>(context.getSource(), context.getInput(), reader.getCursor()));
    }
}
