// Stand-in for the maid mod's MaidTamedEvent.
package com.github.tartaricacid.touhoulittlemaid.api.event;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.player.Player;

public record MaidTamedEvent(EntityMaid getMaid, Player getEntity) {
}
