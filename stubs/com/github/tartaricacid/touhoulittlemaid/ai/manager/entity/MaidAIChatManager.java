// Stand-in for the maid mod's AI chat, which asks a language model: prints what the maid hears.
package com.github.tartaricacid.touhoulittlemaid.ai.manager.entity;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.server.level.ServerPlayer;

public record MaidAIChatManager(EntityMaid maid) {
    public void chat(String message, ChatClientInfo clientInfo, ServerPlayer sender) {
        System.out.println(maid.m_7755_().getString() + " hears " + clientInfo.name() + ": " + message);
    }
}
