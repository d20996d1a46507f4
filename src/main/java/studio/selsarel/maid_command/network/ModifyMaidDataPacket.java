/*
 * Broadcasts one changed MaidRecord from the server to every connected client, and handle adds it
 * to that client's LocalMaids.
 */
package studio.selsarel.maid_command.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.PacketDistributor;

import studio.selsarel.maid_command.data.LocalMaids;
import studio.selsarel.maid_command.data.MaidRecord;

public class ModifyMaidDataPacket {
    private final MaidRecord data;

    public ModifyMaidDataPacket(MaidRecord data) {
        this.data = data;
    }

    /**
     * Reads the six record fields in exactly the order toBytes writes them. Any change to one side
     * must be mirrored in the other and in SyncMaidDataPacket, which encodes records the same way.
     */
    public ModifyMaidDataPacket(FriendlyByteBuf buffer) {
        this.data = new MaidRecord(
                buffer.m_130259_(),
                buffer.m_130259_(),
                buffer.readBoolean(),
                buffer.m_130238_(),
                buffer.m_130277_(),
                buffer.m_269394_()
        );
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130077_(this.data.entityId());
        buffer.m_130077_(this.data.ownerUUID());
        buffer.writeBoolean(this.data.loaded());
        buffer.m_130083_(this.data.name());
        buffer.m_130070_(this.data.internalName());
        buffer.m_269582_(this.data.unloadedPos());
    }

    public static void send(MaidRecord data) {
        Network.INSTANCE.send(PacketDistributor.ALL.noArg(), new ModifyMaidDataPacket(data));
    }

    public static void handle(ModifyMaidDataPacket packet) {
        LocalMaids.add(packet.data);
    }
}
