// Stand-in for Minecraft's Commands, with vanilla teleport, tp, kill and msg.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.List;

import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Commands {
    private static final SimpleCommandExceptionType NO_ENTITY = new SimpleCommandExceptionType(() -> "No entity was found");
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        // No permission requirement is set on any command here, unlike vanilla, which requires
        // level 2 for teleport and kill.
        CommandNode<CommandSourceStack> teleport = m_82127_("teleport")
                .then(m_82129_("destination", new EntityArgument(false)).executes(c -> teleport(List.of(c.getSource().m_81375_()), c, "destination")))
                .then(m_82129_("location", new Vec3Argument()).executes(c -> teleport(List.of(c.getSource().m_81375_()), c, "location")))
                .then(m_82129_("targets", new EntityArgument(false))
                        .then(m_82129_("destination", new EntityArgument(false)).executes(c -> teleport(entities(c, "targets"), c, "destination")))
                        .then(m_82129_("location", new Vec3Argument()).executes(c -> teleport(entities(c, "targets"), c, "location"))))
                .build();
        dispatcher.getRoot().addChild(teleport);
        dispatcher.getRoot().addChild(m_82127_("tp").redirect(teleport).build());
        // Vanilla kill also runs with no argument and then kills the source, but here targets are
        // required.
        dispatcher.getRoot().addChild(m_82127_("kill").then(m_82129_("targets", new EntityArgument(false)).executes(c -> {
            for (Entity target : entities(c, "targets")) {
                target.remove(Entity.RemovalReason.KILLED);
                System.out.println("Killed " + target.m_7755_().getString());
            }
            return 1;
        })).build());
        dispatcher.getRoot().addChild(m_82127_("msg").then(m_82129_("targets", new EntityArgument(true))
                .then(m_82129_("message", MessageArgument.m_96832_()).executes(c -> {
                    for (Entity target : entities(c, "targets")) {
                        System.out.println(c.getSource().m_81375_().m_7755_().getString() + " whispers to " + target.m_7755_().getString()
                                + ": " + c.getArgument("message", MessageArgument.Message.class).m_169112_());
                    }
                    return 1;
                }))).build());
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    private static List<Entity> entities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<Entity> found = context.getArgument(name, EntitySelector.class).find(context.getSource());
        if (found.isEmpty()) {
            throw NO_ENTITY.create();
        }
        return found;
    }

    private static int teleport(List<Entity> targets, CommandContext<CommandSourceStack> context, String to) throws CommandSyntaxException {
        // The first entity found becomes the destination, while vanilla rejects a destination
        // selector that matches more than one entity.
        Entity destination = to.equals("destination") ? entities(context, to).get(0) : null;
        Vec3 pos = destination != null ? destination.pos : context.getArgument(to, Vec3.class);
        String where = destination != null ? destination.m_7755_().getString() : pos.x() + " " + pos.y() + " " + pos.z();
        for (Entity target : targets) {
            target.pos = pos;
            System.out.println("Teleported " + target.m_7755_().getString() + " to " + where);
        }
        return 1;
    }
}
