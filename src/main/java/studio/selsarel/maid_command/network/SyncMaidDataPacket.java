/*
 * Sends a full list of MaidRecords to one player, whose client passes it to LocalMaids.init rather
 * than adding records one at a time as ModifyMaidDataPacket does.
 */
package studio.selsarel.maid_command.network;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import studio.selsarel.maid_command.data.LocalMaids;
import studio.selsarel.maid_command.data.MaidRecord;

public class SyncMaidDataPacket {
    private final List<MaidRecord> data;

    public SyncMaidDataPacket(List<MaidRecord> data) {
        this.data = data;
    }

    /**
     * The per-record reader must match the writer lambda in toBytes field for field and in the
     * same order, or every record after the first mismatch is misread.
     */
    public SyncMaidDataPacket(FriendlyByteBuf buffer) {
        this.data = buffer.m_236845_(b -> new MaidRecord(
                b.m_130259_(),
                b.m_130259_(),
                b.readBoolean(),
                b.m_130238_(),
                b.m_130277_(),
                b.m_269394_()
        ));
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_236828_(this.data, (b, record) -> {
            b.m_130077_(record.entityId());
            b.m_130077_(record.ownerUUID());
            b.writeBoolean(record.loaded());
            b.m_130083_(record.name());
            b.m_130070_(record.internalName());
            b.m_269582_(record.unloadedPos());
        });
    }

    /**
     * Targets only sp, unlike the modify and remove packets, which go to all players.
     */
    public static void send(ServerPlayer sp, List<MaidRecord> maidRecords) {
        Network.INSTANCE.send(PacketDistributor.PLAYER.with(() -> sp), new SyncMaidDataPacket(maidRecords));
    }

    public static void handle(SyncMaidDataPacket packet) {
        LocalMaids.init(packet.data);
    }
}
