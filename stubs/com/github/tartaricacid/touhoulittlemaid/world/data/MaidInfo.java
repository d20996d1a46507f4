// Stand-in for the maid mod's MaidInfo.
package com.github.tartaricacid.touhoulittlemaid.world.data;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public record MaidInfo(UUID getEntityId, UUID getOwnerId, Component getName, BlockPos getChunkPos) {
}
