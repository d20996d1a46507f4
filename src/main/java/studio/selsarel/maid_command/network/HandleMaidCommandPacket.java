/*
 * Carries a command request from the client to the server: a handler id, the target maid's UUID
 * and a data tag. The static send helpers build the tag and post the packet to the server. When it
 * arrives, handle finds the maid in the sender's level and passes everything to CommandHandlers
 * under the given id.
 */
package studio.selsarel.maid_command.network;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

import studio.selsarel.maid_command.command.CommandHandlers;

public class HandleMaidCommandPacket {
    public final UUID maid;
    public final CompoundTag data;
    public final ResourceLocation id;

    public HandleMaidCommandPacket(ResourceLocation id, UUID maid, CompoundTag data) {
        this.id = id;
        this.maid = maid;
        this.data = data;
    }

    /**
     * Reads id, maid and data in the same order toBytes writes them, so changing one side without
     * the other breaks decoding.
     */
    public HandleMaidCommandPacket(FriendlyByteBuf buffer) {
        this.id = buffer.m_130281_();
        this.maid = buffer.m_130259_();
        this.data = buffer.m_130260_();
    }

    /**
     * The caller fills an empty tag through tagGenerator before the packet is built.
     */
    public static void send(ResourceLocation id, UUID maid, Consumer<CompoundTag> tagGenerator) {
        CompoundTag tag = new CompoundTag();
        tagGenerator.accept(tag);
        Network.INSTANCE.send(PacketDistributor.SERVER.noArg(), new HandleMaidCommandPacket(id, maid, tag));
    }

    public static void sendCommand(ResourceLocation id, UUID maid, String command) {
        send(id, maid, t -> t.m_128359_("command", command));
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130085_(this.id);
        buffer.m_130077_(this.maid);
        buffer.m_130079_(this.data);
    }

    /**
     * Does nothing if the sender's level is not a ServerLevel or if the UUID does not resolve to
     * an EntityMaid there, so a maid in another level or one already gone is ignored without
     * error.
     */
    public static void handle(ServerPlayer player, HandleMaidCommandPacket packet) {
        if (player.m_9236_() instanceof ServerLevel level) {
            if (level.m_8791_(packet.maid) instanceof EntityMaid maid) {
                CommandHandlers.call(packet.id, player, maid, packet.data);
            }
        }
    }
}
