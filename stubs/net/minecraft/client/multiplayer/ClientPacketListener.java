// Stand-in for Minecraft's ClientPacketListener; the command tree is the server's own.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final MinecraftServer server;
    public final ServerPlayer player;

    public ClientPacketListener(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public void m_246623_(String command) {
        System.out.println("> " + command);
        server.runCommand(player, command);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public CommandDispatcher<SharedSuggestionProvider> m_105146_() {
        return (CommandDispatcher) server.commands.dispatcher;
    }

    /**
     * Read on each call from the player entities in the server level, while the game keeps a list
     * filled from packets.
     */
    public Collection<PlayerInfo> m_105142_() {
        return server.level.entities.stream().filter(ServerPlayer.class::isInstance)
                .map(player -> new PlayerInfo(new GameProfile(player.m_7755_().getString()))).toList();
    }
}
