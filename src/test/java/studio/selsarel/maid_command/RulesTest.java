/*
 * Checks single rules rather than whole jobs: how MaidArgument reads a name, how LocalMaids
 * replaces and filters records, how MaidRecord is built from a maid, and that removals and renames
 * are reported once. Config is static and shared, so the test that turns showInternalName off
 * turns it back on.
 */
package studio.selsarel.maid_command;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import studio.selsarel.maid_command.argument.MaidArgument;
import studio.selsarel.maid_command.data.LocalMaids;
import studio.selsarel.maid_command.data.MaidRecord;

import static org.junit.jupiter.api.Assertions.*;

class RulesTest {

    /**
     * Every record gets a zero position, so the equality checks compare only the other fields.
     */
    private static MaidRecord record(UUID id, UUID owner, boolean loaded, String name, String internalName) {
        return new MaidRecord(id, owner, loaded, Component.literal(name), internalName, new Vector3f());
    }

    @Test
    void maidArgumentReadsOneNameOrFails() throws CommandSyntaxException {
        new Play();
        LocalMaids.init(List.of(record(UUID.randomUUID(), null, true, "Sakuya Izayoi", ""), record(UUID.randomUUID(), null, false, "Remi", "")));
        StringReader reader = new StringReader("\"Sakuya Izayoi\" now");
        // A quoted name may hold a space, and the reader stops right after the closing quote.
        assertEquals("Sakuya Izayoi", new MaidArgument(true).parse(reader).getNameString());
        assertEquals(" now", reader.getRemaining());
        assertEquals("Remi", new MaidArgument(false).parse(new StringReader("Remi now")).getNameString());
        // With the true flag the unloaded Remi is refused, though the false flag above accepted
        // her.
        assertEquals("No maid named Remi", assertThrows(CommandSyntaxException.class, () -> new MaidArgument(true).parse(new StringReader("Remi"))).getMessage());
        assertEquals("Not a maid name", assertThrows(CommandSyntaxException.class, () -> new MaidArgument(false).parse(new StringReader("@maid"))).getMessage());
    }

    @Test
    void localMaidsReplaceByIdAndFilterByOwnerLoadingAndInternalName() {
        new Play();
        UUID id = UUID.randomUUID();
        MaidRecord renamed = record(id, Minecraft.m_91087_().f_91074_.m_20148_(), false, "Alicia", "hakurei_reimu");
        LocalMaids.init(List.of(record(id, renamed.ownerUUID(), true, "Alice", ""), record(UUID.randomUUID(), UUID.randomUUID(), true, "Bob", "")));
        LocalMaids.add(renamed);
        // add replaced Alice's record by id; Bob, owned by another UUID, is in neither list, and
        // the true flag also drops the unloaded record.
        assertEquals(List.of(renamed), LocalMaids.getAll(false));
        assertEquals(List.of(), LocalMaids.getAll(true));
        assertSame(renamed, LocalMaids.matchFor("hakurei_reimu", false));
        Config.showInternalName = false;
        assertNull(LocalMaids.matchFor("hakurei_reimu", false));
        Config.showInternalName = true;
    }

    @Test
    void recordsOfLoadedMaidsHaveNoPositionAndTheModelIdAsInternalName() {
        EntityMaid maid = new EntityMaid("marisa.2");
        maid.pos = new Vec3(1, 2, 3);
        // The maid's position 1, 2, 3 is not kept for a loaded maid, and the model id marisa.2
        // becomes the internal name marisa_2.
        assertEquals(new MaidRecord(maid.m_20148_(), null, true, maid.m_7755_(), "marisa_2", new Vector3f()), MaidRecord.fromMaid(maid, true));
    }

    @Test
    void eachRemovalAndRenameIsReportedOnce() {
        Play play = new Play(Play.WORLD);
        play.run("rename Alice Alicia", "unload Bob");
        // Both removals come after the rename and unload were reported; the later player line must
        // not report them again, so both stay absent.
        LocalMaids.remove(play.get("Alicia").m_20148_());
        LocalMaids.remove(LocalMaids.matchFor("Bob", false).entityId());
        play.run("player Sanae");
        assertNull(LocalMaids.matchFor("Alicia", false));
        assertNull(LocalMaids.matchFor("Bob", false));
    }
}
