// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> sends = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored and messages are keyed by class.
        sends.put(type, (message, buffer) -> {
            encoder.accept(type.cast(message), buffer);
            // Handled at once on this thread rather than sent over the network.
            handler.accept(decoder.apply(buffer.flip()), NetworkEvent.Context::new);
        });
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        if (!sends.containsKey(message.getClass())) {
            throw new IllegalStateException("Unregistered message " + message.getClass().getName());
        }
        if (target.player() == null || ((Entity) target.player().get()).m_20148_().equals(Minecraft.m_91087_().f_91074_.m_20148_())) {
            sends.get(message.getClass()).accept(message, new FriendlyByteBuf());
        }
    }
}
