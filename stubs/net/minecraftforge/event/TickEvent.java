// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraftforge.fml.LogicalSide;

public class TickEvent {
    public static class ServerTickEvent extends TickEvent {
        /**
         * No phase here; Forge posts separate START and END tick events.
         */
        public final LogicalSide side = LogicalSide.SERVER;
    }
}
