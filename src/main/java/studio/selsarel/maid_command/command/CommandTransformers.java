/*
 * Rewrites Brigadier command trees so that every entity argument gets a sibling argument named
 * maid_<name> that takes a maid name. Each maid branch copies the subtree of the entity argument,
 * and every copied executable node runs CommandHandlers.simpleCommandRewrite. The server form
 * edits the live tree in place. The local form copies into a second root only the top-level
 * commands that contain an entity argument, and then restores redirect aliases that point at them.
 */
package studio.selsarel.maid_command.command;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;

import org.jetbrains.annotations.Nullable;

import studio.selsarel.maid_command.argument.MaidArgument;
import studio.selsarel.maid_command.data.MaidRecord;

public class CommandTransformers {
    /**
     * Argument names in this set get MaidArgument(false), so maids that are not loaded are also
     * accepted.
     */
    protected static final Set<String> COMMAND_ARGUMENT_NO_LOADING_REQUIRE = Set.of("destination");

    public static void transformServerCommands(CommandNode<CommandSourceStack> serverRoot) {
        injectMaidParameter(serverRoot, null);
    }

    /**
     * A null nodeBuilder means node belongs to the live tree and is edited in place. A non-null
     * nodeBuilder means a copy is being built, so every child is cloned into it and recursed.
     */
    public static void injectMaidParameter(CommandNode<CommandSourceStack> node, @Nullable ArgumentBuilder<CommandSourceStack, ?> nodeBuilder) {
        if (nodeBuilder != null && node.getCommand() != null) {
            nodeBuilder.executes(CommandHandlers::simpleCommandRewrite);
        }
        // While walking the live tree, maid nodes are collected here and added after the loop, so
        // node's children are not changed while they are being iterated.
        Stack<RequiredArgumentBuilder<CommandSourceStack, MaidRecord>> pendingMaidSiblings = new Stack<>();
        for (CommandNode<CommandSourceStack> child : node.getChildren()) {
            if (isEntityArg(child)) {
                boolean requireLoad = !COMMAND_ARGUMENT_NO_LOADING_REQUIRE.contains(child.getName());
                RequiredArgumentBuilder<CommandSourceStack, MaidRecord> maidBuilder = Commands.m_82129_("maid_" + child.getName(), new MaidArgument(requireLoad));
                // The maid branch is filled from the entity node's own children, so "kill
                // <targets>" also gains "kill maid_targets <name>" with the same executes rule.
                injectMaidParameter(child, maidBuilder);
                if (nodeBuilder != null) {
                    nodeBuilder.then(maidBuilder);
                } else {
                    pendingMaidSiblings.add(maidBuilder);
                }
            }
            // On the live tree the original child is kept and only recursed. Inside a copy it is
            // cloned so that the copy includes any maid branches deeper down.
            if (nodeBuilder != null) {
                ArgumentBuilder<CommandSourceStack, ?> childBuilder = child.createBuilder();
                injectMaidParameter(child, childBuilder);
                nodeBuilder.then(childBuilder);
            } else {
                injectMaidParameter(child, null);
            }
        }
        while (!pendingMaidSiblings.isEmpty()) {
            node.addChild(pendingMaidSiblings.pop().build());
        }
    }

    public static void transformLocalCommands(RootCommandNode<SharedSuggestionProvider> serverRoot, RootCommandNode<SharedSuggestionProvider> localRoot) {
        Set<String> names = new HashSet<>();
        // The first pass copies the commands that contain an entity argument and records their
        // names. The second pass needs those names to decide which redirect aliases to add.
        for (CommandNode<SharedSuggestionProvider> node : serverRoot.getChildren()) {
            if (hasAnyEntityArgument(node)) {
                var builder = node.createBuilder();
                injectMaidParameter(node, builder, true);
                localRoot.addChild(builder.build());
                names.add(node.getName());
            }
        }
        for (CommandNode<SharedSuggestionProvider> node : serverRoot.getChildren()) {
            CommandNode<SharedSuggestionProvider> redirect = node.getRedirect();
            // An alias is re-added only when its target was copied, and it then redirects to the
            // local copy rather than to the server node.
            if (redirect != null && names.contains(redirect.getName())) {
                localRoot.addChild(
                        ((LiteralArgumentBuilder) Commands.m_82127_(node.getName()))
                                .redirect(localRoot.getChild(redirect.getName())).build()
                );
            }
        }
    }


    protected static boolean isEntityArg(CommandNode<?> child) {
        // Only entity arguments whose f_91444_ flag is false qualify.
        return child instanceof ArgumentCommandNode<?, ?> argumentNode && argumentNode.getType() instanceof EntityArgument entityArgument && !entityArgument.f_91444_;
    }

    /**
     * Unlike hasAnyEntityArgument, this ignores whether the node itself is an entity argument and
     * looks only at its descendants.
     */
    protected static boolean hasAnyEntityArgumentExceptThis(CommandNode<SharedSuggestionProvider> node) {
        return node.getChildren().stream().anyMatch(CommandTransformers::hasAnyEntityArgument);
    }

    protected static boolean hasAnyEntityArgument(CommandNode<SharedSuggestionProvider> node) {
        return isEntityArg(node) || node.getChildren().stream().anyMatch(CommandTransformers::hasAnyEntityArgument);
    }

    /**
     * From transformLocalCommands the flag is always true and it is passed down unchanged, so
     * under that entry every non-maid child is copied and every executable copy gets the rewrite
     * handler.
     */
    protected static void injectMaidParameter(CommandNode<SharedSuggestionProvider> node, @Nullable ArgumentBuilder<SharedSuggestionProvider, ?> nodeBuilder, boolean hasEntityArgument) {

        // nodeBuilder must be non-null whenever this list is non-empty.
        List<CommandNode<SharedSuggestionProvider>> list = node.getChildren().stream().filter(CommandTransformers::isEntityArg).toList();

        // 批量注册女仆参数
        if (!list.isEmpty()) {
            list.forEach(child -> {
                boolean requireLoad = !COMMAND_ARGUMENT_NO_LOADING_REQUIRE.contains(child.getName());
                RequiredArgumentBuilder<SharedSuggestionProvider, MaidRecord> maidBuilder = (RequiredArgumentBuilder) Commands.m_82129_("maid_" + child.getName(), new MaidArgument(requireLoad));
                injectMaidParameter(child, maidBuilder, true);
                nodeBuilder.then(maidBuilder);
            });
        }


        node.getChildren().forEach(child -> {
            // Maid nodes that the server transform already injected are skipped, so the copy does
            // not gain a second maid branch beside the new one.
            if (child instanceof ArgumentCommandNode<?, ?> argumentNode && argumentNode.getType() instanceof MaidArgument) {
                return;
            }
            // When the flag is false, a child is copied only if an entity argument appears
            // somewhere below it.
            if (hasEntityArgument || hasAnyEntityArgumentExceptThis(child)) {
                var newBuilder = child.createBuilder();
                injectMaidParameter(child, newBuilder, hasEntityArgument);
                nodeBuilder.then(newBuilder);
            }
        });

        if (node.getCommand() != null && hasEntityArgument) {
            nodeBuilder.executes(CommandHandlers::simpleCommandRewrite);
        }
    }

}
