// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public final boolean f_91444_;

    public EntityArgument(boolean playersOnly) {
        this.f_91444_ = playersOnly;
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        // The players-only flag is not checked on the result, unlike the game, which rejects a
        // selector that can match non-players.
        return new EntitySelectorParser(reader).parse();
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        StringReader reader = new StringReader(builder.getInput());
        reader.setCursor(builder.getStart());
        EntitySelectorParser parser = new EntitySelectorParser(reader);
        try {
            parser.parse();
        } catch (CommandSyntaxException ignored) {
            // What was read before the error decides the suggestions.
        }
        return parser.fillSuggestions(builder, names -> SharedSuggestionProvider.m_82981_(
                Minecraft.m_91087_().m_91403_().m_105142_().stream().map(player -> player.m_105312_().getName()), names));
    }
}
