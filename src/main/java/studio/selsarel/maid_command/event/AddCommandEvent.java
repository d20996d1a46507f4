/*
 * Hooks command registration on the Forge bus for both sides. On the client it passes the server's
 * command tree and the client command tree to CommandTransformers.transformLocalCommands. On the
 * server it transforms the dispatcher root and then registers the tell command on that root.
 */
package studio.selsarel.maid_command.event;

import com.mojang.brigadier.tree.RootCommandNode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import studio.selsarel.maid_command.command.CommandTransformers;
import studio.selsarel.maid_command.command.MaidTellCommand;

@Mod.EventBusSubscriber(modid = "maid_command", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AddCommandEvent {

    @SubscribeEvent
    public static void onClientCommand(RegisterClientCommandsEvent event) {
        ClientPacketListener conn = Minecraft.m_91087_().m_91403_();
        // Without a connection there is no server command tree to read, so the client tree is left
        // untouched.
        if (conn == null) return;

        RootCommandNode<SharedSuggestionProvider> root = event.getDispatcher().getRoot();
        RootCommandNode<SharedSuggestionProvider> serverRoot = conn.m_105146_().getRoot();
        CommandTransformers.transformLocalCommands(serverRoot, root);
    }

    @SubscribeEvent
    public static void onServerCommand(RegisterCommandsEvent event) {
        // The transformation runs first, so MaidTellCommand registers onto the root after
        // transformLocalCommands-style changes to it have already been made.
        CommandTransformers.transformServerCommands(event.getDispatcher().getRoot());
        MaidTellCommand.register(event.getDispatcher().getRoot());
    }
}
