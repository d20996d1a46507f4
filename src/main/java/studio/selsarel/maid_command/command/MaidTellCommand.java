package studio.selsarel.maid_command.command;

import com.github.tartaricacid.touhoulittlemaid.ai.manager.entity.ChatClientInfo;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import studio.selsarel.maid_command.argument.MaidArgument;
import studio.selsarel.maid_command.data.MaidRecord;

public class MaidTellCommand {


    /**
     * Adds "msg <maid> <message>" beside the existing msg arguments. It accepts only loaded maids,
     * and it requires a msg node on the root.
     */
    public static void register(RootCommandNode<CommandSourceStack> root) {
        root.getChild("msg").addChild(
                Commands.m_82129_("maid", new MaidArgument(true))
                        .then(Commands.m_82129_(
                                        "message",
                                        MessageArgument.m_96832_()
                                )
                                .executes(MaidTellCommand::exec)
                        ).build()
        );
    }


    /**
     * Gives the not_your_maid translation key its own exception type for the ownership check in
     * exec.
     */
    public static class NotYourMaidException extends SimpleCommandExceptionType {
        public NotYourMaidException() {
            super(Component.m_237115_("command.exception.not_your_maid"));
        }
    }

    /**
     * Checks ownership twice: first against the owner UUID in the record, then against the live
     * entity found by its entityId in the player's current level. It forwards the message to that
     * maid's AI chat only when both checks pass.
     */
    private static int exec(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        MaidRecord record = ctx.getArgument("maid", MaidRecord.class);
        MessageArgument.Message message = ctx.getArgument("message", MessageArgument.Message.class);
        String messageText = message.m_169112_();

        ServerPlayer player = ctx.getSource().m_81375_();
        // A record with no owner fails this check just as another player's maid does, and the
        // error message names the maid.
        if (record.ownerUUID() == null || !record.ownerUUID().equals(player.m_20148_())) {
            throw new CommandSyntaxException(
                    new NotYourMaidException(),
                    Component.m_237110_("command.exception.not_your_maid", record.name())
            );
        }

        // If the entity is not found in this level, is not an EntityMaid, or fails the second
        // owner check, nothing is sent, and the command still returns 0 without an error.
        if (player.m_9236_() instanceof ServerLevel serverLevel && serverLevel.m_8791_(record.entityId()) instanceof EntityMaid maid) {
            if (player.m_20148_().equals(maid.m_21805_())) {
                // The chat info carries the player's language and display name string, along with
                // an empty list.
                maid.getAiChatManager()
                        .chat(
                                messageText,
                                new ChatClientInfo(player.getLanguage(), player.m_7755_().getString(), List.of()),
                                player
                        );
            }
        }

        return 0;
    }

}
