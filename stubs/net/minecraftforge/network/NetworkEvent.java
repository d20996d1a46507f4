// Stand-in for Forge's NetworkEvent; one thread plays both sides, so queued work runs at once.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
        }

        public ServerPlayer getSender() {
            return Minecraft.m_91087_().m_91403_().player;
        }
    }
}
