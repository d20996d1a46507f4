/*
 * Exercises the mod's main jobs end to end: each test starts a server through Play, often seeded
 * with WORLD, then types lines as Steve and compares the captured console text, or inspects the
 * command trees and the client's maid list in LocalMaids. A line starting with ? expects its
 * suggestions as one comma-separated line, and a line starting with / expects the sent command
 * echoed after >. Config flags are static and shared, so a test that changes them restores them in
 * a finally block.
 */
package studio.selsarel.maid_command;

import com.mojang.brigadier.tree.CommandNode;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.TamableAnimal;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import studio.selsarel.maid_command.argument.MaidArgument;
import studio.selsarel.maid_command.data.LocalMaids;
import studio.selsarel.maid_command.data.MaidRecord;
import studio.selsarel.maid_command.network.HandleMaidCommandPacket;
import studio.selsarel.maid_command.network.ModifyMaidDataPacket;
import studio.selsarel.maid_command.network.RemoveMaidDataPacket;
import studio.selsarel.maid_command.network.SyncMaidDataPacket;

import static org.junit.jupiter.api.Assertions.*;

class JobsTest {

    @Test
    void loadingRegistersTheArgumentAndTheConfigFollowsItsEvents() {
        Play play = new Play(Play.WORLD);
        assertTrue(Config.ownerOnly && Config.showInternalName);
        assertSame(MaidArgument.Info.INSTANCE, ArgumentTypeInfos.BY_CLASS.get(MaidArgument.class));
        try {
            // With both flags off, Alex's maid Bob joins the list and the unnamed maid loses its
            // internal name kirisame_marisa from it; compare the list expected in the last test.
            assertEquals("Alex, Alice, Bob, Maid, Steve, 灵梦\n", play.run("config owner_only false", "config show_internal_name false", "?/tp "));
        } finally {
            play.run("config owner_only true", "config show_internal_name true");
        }
    }

    @Test
    void packetsAndArgumentInfoCrossAsBytes() {
        new Play();
        MaidRecord record = new MaidRecord(UUID.randomUUID(), UUID.randomUUID(), false, Component.literal("Sakuya"), "izayoi", new Vector3f(1, 2, 3));
        // The lookups after each send show that the client list took the change: an add, then a
        // removal by entity id, then a full sync.
        ModifyMaidDataPacket.send(record);
        assertEquals(record, LocalMaids.matchFor("Sakuya", false));
        RemoveMaidDataPacket.send(record.entityId());
        assertNull(LocalMaids.matchFor("Sakuya", false));
        SyncMaidDataPacket.send(Minecraft.m_91087_().m_91403_().player, List.of(record));
        assertEquals(record, LocalMaids.matchFor("izayoi", false));
        HandleMaidCommandPacket.sendCommand(new ResourceLocation("maid_command", "tell"), record.entityId(), "hi");
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // m_214155_ fills the buffer from what m_214163_ made of MaidArgument(false), and
        // m_213618_ must read Rec(false) back from the flipped buffer.
        MaidArgument.Info.INSTANCE.m_214155_(MaidArgument.Info.INSTANCE.m_214163_(new MaidArgument(false)), buffer);
        assertEquals(new MaidArgument.Rec(false), MaidArgument.Info.INSTANCE.m_213618_(buffer.flip()));
    }

    @Test
    void theClientsMaidsFollowTheServer() {
        Play play = new Play(Play.WORLD);
        // The dash leaves Sanae without an owner, so nothing is printed and the client does not
        // list her.
        assertEquals("", play.run("maid Sanae - touhou_little_maid:sanae 0 64 0"));
        assertNull(LocalMaids.matchFor("Sanae", false));
        play.run("tame Sanae Steve");
        assertNotNull(LocalMaids.matchFor("Sanae", false));
        play.run("/kill Sanae", "rename Bob Remilia", "unload Alice");
        assertNull(LocalMaids.matchFor("Sanae", false));
        assertNull(LocalMaids.matchFor("Bob", false));
        // Unloading keeps Alice's spawn point 10, 64, 5 exactly; after relog the expected point is
        // 10.5, 64.5, 5.5, half a block further on each axis.
        assertEquals(new Vector3f(10, 64, 5), LocalMaids.matchFor("Alice", false).unloadedPos());
        play.run("relog");
        assertEquals(new Vector3f(10.5f, 64.5f, 5.5f), LocalMaids.matchFor("Alice", false).unloadedPos());
        assertTrue(LocalMaids.matchFor("Remilia", false).loaded());
    }

    @Test
    void serverCommandsGetMaidBranches() {
        CommandNode<CommandSourceStack> root = new Play().server.commands.dispatcher.getRoot();
        CommandNode<CommandSourceStack> teleport = root.getChild("teleport");
        assertNotNull(teleport.getChild("maid_destination"));
        assertNotNull(teleport.getChild("maid_targets").getChild("maid_destination"));
        assertNotNull(teleport.getChild("targets").getChild("maid_destination"));
        assertNotNull(root.getChild("kill").getChild("maid_targets"));
        assertNotNull(root.getChild("msg").getChild("maid").getChild("message"));
        assertNull(root.getChild("msg").getChild("maid_targets"));
    }

    @Test
    void clientCommandsCopyTheServersWithTheirAliases() {
        new Play();
        CommandNode<SharedSuggestionProvider> root = Minecraft.m_91087_().commands.getRoot();
        // tp must still redirect to the very teleport node, and msg is expected to be absent from
        // the client tree.
        assertSame(root.getChild("teleport"), root.getChild("tp").getRedirect());
        assertNotNull(root.getChild("teleport").getChild("maid_targets").getChild("destination"));
        assertNotNull(root.getChild("kill").getChild("maid_targets"));
        assertNull(root.getChild("msg"));
    }

    @Test
    void typedMaidNamesAreSentAsUuidsOrLastPositions() {
        Play play = new Play(Play.WORLD);
        UUID alice = play.get("Alice").m_20148_();
        // The echo after > is the sent command: Alice's name became her UUID, while the player
        // name Alex went out as typed.
        assertEquals("> tp " + alice + " Alex\nTeleported Alice to Alex\n", play.run("/tp Alice Alex"));
        assertEquals("> tp " + alice + " " + play.get("Maid").m_20148_() + "\nTeleported Alice to Maid\n", play.run("/tp Alice kirisame_marisa"));
        // The line above moved Alice to Maid at 20, 64, 5, so once Alice is unloaded, /tp Alice
        // becomes a teleport of Steve to those coordinates.
        assertEquals("> tp 20.0 64.0 5.0\nTeleported Steve to 20.0 64.0 5.0\n", play.run("unload Alice", "/tp Alice"));
        assertEquals("> tp Alex\nTeleported Steve to Alex\n", play.run("/tp Alex"));
    }

    @Test
    void msgReachesTheAiChatOfYourOwnMaidOnly() {
        Play play = new Play(Play.WORLD);
        assertEquals("> msg 灵梦 hello\n灵梦 hears Steve: hello\n", play.run("/msg 灵梦 hello"));
        assertEquals("> msg \"Bob\" hi\nBob is not your maid\n", play.run("/msg \"Bob\" hi"));
        ((TamableAnimal) play.get("灵梦")).owner = null;
        // With 灵梦's owner cleared, only the echo is expected, with neither a reply nor a refusal.
        assertEquals("> msg 灵梦 hello\n", play.run("/msg 灵梦 hello"));
    }

    @Test
    void maidSelectorFiltersByOwner() {
        Play play = new Play(Play.WORLD);
        String alex = play.get("Alex").m_20148_().toString().toUpperCase();
        // Position 17 counts from the k of kill, without the slash, and is where a.b starts.
        assertEquals("Invalid owner name or UUID at position 17\n", play.run("/kill @maid[owner=a.b]"));
        assertEquals("Expected ']' at position 17\n", play.run("/kill @maid[owner=Alex"));
        assertTrue(play.run("/kill @maid[owner=!Alex]").endsWith("]\nKilled Alice\nKilled Maid\nKilled 灵梦\n"));
        assertTrue(play.run("/kill @maid[owner=" + alex + "]").endsWith("]\nKilled Bob\n"));
        // Only the unowned Cirno is left by now, so plain @maid kills her alone.
        assertEquals("> kill @maid\nKilled Cirno\n", play.run("/kill @maid"));
    }

    @Test
    void suggestionsOfferMaidsBesidePlayersAndOwnersInTheOption() {
        Play play = new Play(Play.WORLD);
        assertEquals("Alex, Alice, Maid, Steve, kirisame_marisa, 灵梦\n", play.run("?/tp "));
        assertEquals("Alex\n", play.run("?/kill @maid[owner=A"));
    }
}
