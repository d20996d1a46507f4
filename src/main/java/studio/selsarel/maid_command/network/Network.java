/*
 * Defines the mod's single SimpleChannel and registers the four packet types on it during client
 * and dedicated server setup. Each handler hands its work to enqueueWork and marks the packet
 * handled. The command packet's handler also passes along the sending player.
 */
package studio.selsarel.maid_command.network;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Network {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version predicates accept any value, so the channel does not reject a peer that reports
     * a different PROTOCOL_VERSION.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("maid_command", "maid_command"),
            () -> PROTOCOL_VERSION,
            v -> true,
            v -> true);

    private static <T> BiConsumer<T, Supplier<NetworkEvent.Context>> wrapHandler(Consumer<T> handler) {
        return (message, context) -> {
            context.get().enqueueWork(() -> handler.accept(message));
            context.get().setPacketHandled(true);
        };
    }

    private static void registerMessage() {
        // Discriminators are given out as 0 to 3 in call order, so both sides must register the
        // same types in the same order. Reordering or inserting a line shifts every later id.
        int c = 0;
        INSTANCE.registerMessage(c++, SyncMaidDataPacket.class, SyncMaidDataPacket::toBytes, SyncMaidDataPacket::new, wrapHandler(SyncMaidDataPacket::handle));
        INSTANCE.registerMessage(c++, ModifyMaidDataPacket.class, ModifyMaidDataPacket::toBytes, ModifyMaidDataPacket::new, wrapHandler(ModifyMaidDataPacket::handle));
        INSTANCE.registerMessage(c++, RemoveMaidDataPacket.class, RemoveMaidDataPacket::toBytes, RemoveMaidDataPacket::new, wrapHandler(RemoveMaidDataPacket::handle));
        INSTANCE.registerMessage(c++, HandleMaidCommandPacket.class, HandleMaidCommandPacket::toBytes, HandleMaidCommandPacket::new, (message, context) -> {
            context.get().enqueueWork(() -> HandleMaidCommandPacket.handle(context.get().getSender(), message));
            context.get().setPacketHandled(true);
        });
    }

    /**
     * Registration runs once on each physical side. The client setup covers single-player, whose
     * integrated server uses the same static channel, and this subscriber covers dedicated
     * servers.
     */
    @Mod.EventBusSubscriber(modid = "maid_command", value = Dist.DEDICATED_SERVER, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Server {
        @SubscribeEvent
        public static void onServerSetup(FMLDedicatedServerSetupEvent event) {
            registerMessage();
        }
    }

    @Mod.EventBusSubscriber(modid = "maid_command", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Client {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            registerMessage();
        }
    }

}
