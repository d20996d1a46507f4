/*
 * Tells every connected client to drop the maid with the given UUID from LocalMaids. That UUID is
 * the packet's only payload.
 */
package studio.selsarel.maid_command.network;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.PacketDistributor;

import studio.selsarel.maid_command.data.LocalMaids;

public class RemoveMaidDataPacket {
    private final UUID data;

    public RemoveMaidDataPacket(UUID data) {
        this.data = data;
    }

    /**
     * Reads back the single UUID that toBytes writes.
     */
    public RemoveMaidDataPacket(FriendlyByteBuf buffer) {
        this.data = buffer.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130077_(this.data);
    }

    public static void send(UUID data) {
        Network.INSTANCE.send(PacketDistributor.ALL.noArg(), new RemoveMaidDataPacket(data));
    }

    public static void handle(RemoveMaidDataPacket packet) {
        LocalMaids.remove(packet.data);
    }
}
