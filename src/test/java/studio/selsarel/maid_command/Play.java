/*
 * Loads the mod once per JVM in the static block, so every Play shares it, while each Play gets
 * its own server with Steve logged in. run feeds lines to Main.play and returns what they printed,
 * captured as UTF-8 text.
 */
package studio.selsarel.maid_command;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;

// The stand-in game with the mod loaded once: a new server, Steve logged in, input lines played.
class Play {
    /**
     * Each maid line is name, owner, model id and x y z, with - for no name or no owner.
     */
    static final String[] WORLD = {
            "player Alex",
            "maid Alice Steve touhou_little_maid:hakurei_reimu 10 64 5",
            "maid - Steve touhou_little_maid:kirisame.marisa 20 64 5",
            "maid Bob Alex touhou_little_maid:remilia 30 64 5",
            "maid 灵梦 Steve touhou_little_maid:reimu 40 64 5",
            "maid Cirno - touhou_little_maid:cirno 50 64 5"
    };

    static {
        try {
            ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    final MinecraftServer server = new MinecraftServer();

    Play(String... lines) {
        Minecraft.m_91087_().login(server, "Steve");
        run(lines);
    }

    String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                Main.play(server, line);
            }
        } finally {
            // Restored in finally, so a line that throws does not leave output captured.
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    Entity get(String name) {
        return server.level.entities.stream().filter(e -> e.m_7755_().getString().equals(name)).findFirst().orElseThrow();
    }
}
