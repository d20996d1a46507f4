// Stand-in for Forge's RegisterClientCommandsEvent.
package net.minecraftforge.client.event;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.SharedSuggestionProvider;

/**
 * Has no getBuildContext, unlike Forge's event.
 */
public record RegisterClientCommandsEvent(CommandDispatcher<SharedSuggestionProvider> getDispatcher) {
}
