// Stand-in for the maid mod's EntityMaid.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.ai.manager.entity.MaidAIChatManager;
import com.github.tartaricacid.touhoulittlemaid.world.data.MaidWorldData;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.TamableAnimal;

public class EntityMaid extends TamableAnimal {
    private final String modelId;

    /**
     * Takes only a model id and names each maid Maid, unlike the maid mod's type-and-level
     * constructor.
     */
    public EntityMaid(String modelId) {
        super(Component.literal("Maid"));
        this.modelId = modelId;
    }

    public String getModelId() {
        return modelId;
    }

    public MaidAIChatManager getAiChatManager() {
        return new MaidAIChatManager(this);
    }

    @Override
    public void remove(RemovalReason reason) {
        if (!reason.m_146965_() && owner != null) {
            MaidWorldData.get(level).add(this);
        }
        super.remove(reason);
    }
}
