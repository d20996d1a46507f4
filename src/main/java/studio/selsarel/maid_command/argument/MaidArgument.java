package studio.selsarel.maid_command.argument;

import com.google.gson.JsonObject;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

import studio.selsarel.maid_command.Config;
import studio.selsarel.maid_command.data.LocalMaids;
import studio.selsarel.maid_command.data.MaidRecord;
import studio.selsarel.maid_command.util.ArgumentUtil;

/**
 * A command argument that reads a maid name, either quoted or up to the next whitespace, and
 * resolves it to a MaidRecord through LocalMaids. It also lists matching names as suggestions. Its
 * only state is the loadedOnly flag, which it passes to every LocalMaids lookup. Rec and Info
 * carry that flag when the argument is sent over the network or written to JSON.
 */
public class MaidArgument implements ArgumentType<MaidRecord> {
    private final boolean loadedOnly;

    public MaidArgument(boolean loadedOnly) {
        this.loadedOnly = loadedOnly;
    }

    @Override
    public MaidRecord parse(StringReader reader) throws CommandSyntaxException {
        // Input that is empty or starts with '@' is rejected, so selector syntax never resolves as
        // a maid name.
        if (!reader.canRead() || reader.peek() == '@') {
            throw new CommandSyntaxException(CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument(), Component.m_237115_("command.exception.not_a_maid_name"));
        } else {
            String name;
            // A leading quote character lets a name contain spaces, as in "Little Reimu".
            // Otherwise the predicate stops the read at the first whitespace character.
            if (StringReader.isQuotedStringStart(reader.peek())) {
                name = reader.readQuotedString();
            } else {
                name = ArgumentUtil.readValidString(reader, t -> !Character.isWhitespace(t));
            }
            // matchFor returns null when nothing matches, and the error message then names the
            // text that was typed.
            return Optional.ofNullable(LocalMaids.matchFor(name, loadedOnly))
                    .orElseThrow(
                            () -> new CommandSyntaxException(
                                    CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument(),
                                    Component.m_237110_("command.exception.no_such_maid", name)
                            )
                    );
        }
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Matching uses startsWith, so it is case-sensitive. With the prefix "Re", a maid named
        // "Reimu" with the internal name "reimu" offers only "Reimu".
        String prefix = builder.getRemaining();
        LocalMaids.getAll(loadedOnly).forEach(
                r -> {
                    if (r.getNameString().startsWith(prefix)) {
                        builder.suggest(r.getNameString());
                    }

                    // An internal name is offered only when the option is on, the name is not
                    // blank and it differs from the display name, so the same text is never
                    // suggested twice.
                    if (Config.showInternalName && r.getInternalName().startsWith(prefix)  && !r.getInternalName().equals(r.getNameString()) && !r.getInternalName().isBlank()) {
                        builder.suggest(r.getInternalName());
                    }
                }
        );
        return builder.buildFuture();
    }


    /**
     * A template that holds only the loadedOnly flag; it rebuilds an equal MaidArgument and points
     * back to Info.INSTANCE.
     */
    public record Rec(boolean loadedOnly) implements ArgumentTypeInfo.Template<MaidArgument> {
        @Override
        public MaidArgument m_213879_(CommandBuildContext commandBuildContext) {
            return new MaidArgument(loadedOnly);
        }

        @Override
        public ArgumentTypeInfo<MaidArgument, ?> m_213709_() {
            return Info.INSTANCE;
        }
    }


    /**
     * Serializes the template as a single boolean. The write and read methods must keep the same
     * single-field layout, or the two sides will disagree about the argument.
     */
    public static class Info implements ArgumentTypeInfo<MaidArgument, Rec> {
        public static ArgumentTypeInfo<MaidArgument, Rec> INSTANCE = new Info();

        @Override
        public void m_214155_(Rec rec, FriendlyByteBuf friendlyByteBuf) {
            friendlyByteBuf.writeBoolean(rec.loadedOnly);
        }

        @Override
        public Rec m_213618_(FriendlyByteBuf friendlyByteBuf) {
            return new Rec(friendlyByteBuf.readBoolean());
        }

        @Override
        public void m_213719_(Rec rec, JsonObject jsonObject) {
            jsonObject.addProperty("loadedOnly", rec.loadedOnly);
        }

        /**
         * This is the reverse of Rec's builder: it takes the flag from a live argument.
         */
        @Override
        public Rec m_214163_(MaidArgument maidArgument) {
            return new Rec(maidArgument.loadedOnly);
        }
    }
}
