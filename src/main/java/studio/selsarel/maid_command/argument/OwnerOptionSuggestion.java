/*
 * Gives completions for an owner option from the players in the client's online list, matched
 * against the builder's remaining input.
 */
package studio.selsarel.maid_command.argument;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.SharedSuggestionProvider;

public class OwnerOptionSuggestion {

    public static CompletableFuture<Suggestions> getOwnerSuggestions(SuggestionsBuilder suggestionsBuilder, Consumer<SuggestionsBuilder> suggestionsBuilderConsumer) {
        // Reads the player list through the client instance, so this only works on a client that
        // is connected to a world.
        Collection<PlayerInfo> onlinePlayers = Minecraft.m_91087_().m_91403_().m_105142_();
        return SharedSuggestionProvider.m_82981_(onlinePlayers.stream().map(PlayerInfo::m_105312_).map(GameProfile::getName), suggestionsBuilder);
    }
}
