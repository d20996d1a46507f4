/*
 * Turns a parsed command that contains maid arguments back into plain command text. It rebuilds
 * the input node by node, putting in the maid's entity id, or its coordinates when the maid is not
 * loaded, and sends the result on from the client.
 */
package studio.selsarel.maid_command.command;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import studio.selsarel.maid_command.argument.MaidArgument;
import studio.selsarel.maid_command.data.MaidRecord;

public class CommandHandlers {

    /**
     * Transformed command nodes use this as their executes handler. When no maid argument is
     * present, it fails with the unknown-command error and sends nothing.
     */
    public static int simpleCommandRewrite(CommandContext<?> ctx) throws CommandSyntaxException {
        String cmd = commandConvert(ctx);
        if (cmd == null) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownCommand().create();
        }

        Minecraft.m_91087_().f_91074_.f_108617_.m_246623_(cmd);

        return 0;
    }

    /**
     * Copies the input before the context range, then appends each parsed node's own text, or the
     * maid's replacement, followed by a space. For example, "kill Reimu" becomes "kill " plus the
     * entity id, or "kill 10.5 64.0 -3.5" when the maid is unloaded. It returns null when no
     * MaidArgument node was parsed.
     */
    public static String commandConvert(CommandContext<?> ctx) {
        boolean foundAny = false;
        StringBuilder cmdBuilder = new StringBuilder();
        String input = ctx.getInput();
        cmdBuilder.append(input, 0, ctx.getRange().getStart());
        for (ParsedCommandNode<?> node : ctx.getNodes()) {
            if (node.getNode() instanceof ArgumentCommandNode<?, ?> argumentNode && argumentNode.getType() instanceof MaidArgument) {
                foundAny = true;
                String argName = node.getNode().getName();
                MaidRecord maidRecord = ctx.getArgument(argName, MaidRecord.class);

                // Unloaded maids are given as x y z coordinates, which fits arguments such as
                // destination that accept a position.
                if (maidRecord.loaded()) {
                    cmdBuilder.append(maidRecord.entityId().toString());
                } else {
                    cmdBuilder.append(maidRecord.unloadedPos().x).append(" ").append(maidRecord.unloadedPos().y).append(" ").append(maidRecord.unloadedPos().z);
                }
            } else {
                cmdBuilder.append(node.getRange().get(input));
            }
            cmdBuilder.append(" ");
        }

        if (!foundAny) {
            return null;
        }

        // The trim removes the trailing space added after the last node.
        return cmdBuilder.toString().trim();

    }



    public static void call(ResourceLocation type, ServerPlayer player, EntityMaid maid, CompoundTag context) {

    }

}
