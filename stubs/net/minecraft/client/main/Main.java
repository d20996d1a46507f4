// Stand-in for the game's start: plays the input lines.
package net.minecraft.client.main;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidTamedEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Replaces the game's launcher entry point, which reads launch options and opens the client, with
 * a line player: each standard input line is a slash command, a ?/ suggestion query or a word
 * command (player, maid, tame, rename, unload, relog, config), and the server ticks after each.
 */
public class Main {
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        Minecraft.m_91087_().login(server, "Steve");
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(line -> play(server, line));
    }

    /** Carries out one input line; then the server ticks. */
    public static void play(MinecraftServer server, String line) {
        Minecraft client = Minecraft.m_91087_();
        // A quoted run becomes one word without its quotes, so "a b" fills a single argument.
        List<String> words = WORD.matcher(line).results().map(m -> m.group(m.group(1) != null ? 1 : 2)).toList();
        try {
            if (line.startsWith("/")) {
                client.chat(line.substring(1));
            } else if (line.startsWith("?/")) {
                String partial = line.substring(2);
                boolean local = client.commands.getRoot().getChild(partial.split(" ")[0]) != null;
                System.out.println(String.join(", ", local ? client.commands.suggest(partial, null)
                        : server.commands.dispatcher.suggest(partial, new CommandSourceStack(client.m_91403_().player))));
            } else {
                switch (words.get(0)) {
                    case "player" -> server.join(new ServerPlayer(words.get(1)));
                    case "maid" -> {
                        EntityMaid maid = new EntityMaid(words.get(3));
                        maid.customName = words.get(1).equals("-") ? null : Component.literal(words.get(1));
                        maid.owner = words.get(2).equals("-") ? null : find(server, words.get(2)).m_20148_();
                        maid.pos = new Vec3(Double.parseDouble(words.get(4)), Double.parseDouble(words.get(5)), Double.parseDouble(words.get(6)));
                        server.level.add(maid);
                    }
                    case "tame" -> {
                        EntityMaid maid = (EntityMaid) find(server, words.get(1));
                        Player player = (Player) find(server, words.get(2));
                        maid.owner = player.m_20148_();
                        MinecraftForge.EVENT_BUS.post(new MaidTamedEvent(maid, player));
                    }
                    case "rename" -> find(server, words.get(1)).customName = Component.literal(words.get(2));
                    case "unload" -> find(server, words.get(1)).remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
                    case "relog" -> {
                        client.m_91403_().player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
                        client.login(server, client.m_91403_().player.m_7755_().getString());
                    }
                    case "config" -> {
                        ModLoadingContext.get().clientConfig.set(words.get(1), words.get(2));
                        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
                    }
                    default -> System.out.println("Unknown input: " + line);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot play '" + line + "': " + e.getMessage());
        }
        server.tick();
    }

    private static Entity find(MinecraftServer server, String name) {
        return server.level.entities.stream().filter(entity -> entity.m_7755_().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("nothing is named " + name));
    }
}
