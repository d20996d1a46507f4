// Stand-in for Minecraft's client, with Forge's client command handling.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public CommandDispatcher<SharedSuggestionProvider> commands;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ClientPacketListener m_91403_() {
        return f_91074_ == null ? null : f_91074_.f_108617_;
    }

    public void login(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(name);
        f_91074_ = new LocalPlayer(name, new ClientPacketListener(server, player));
        server.join(player);
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
    }

    public void chat(String command) {
        try {
            // Runs with a null source, where Forge passes a client command source stack.
            commands.execute(command, null);
        } catch (CommandSyntaxException e) {
            var errors = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
            if (e.getType() == errors.dispatcherUnknownCommand() || e.getType() == errors.dispatcherUnknownArgument()) {
                m_91403_().m_246623_(command);
            } else {
                // Prints the error to standard output, where Forge shows it to the player in chat.
                System.out.println(e.getMessage());
            }
        }
    }
}
