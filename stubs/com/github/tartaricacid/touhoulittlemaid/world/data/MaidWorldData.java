// Stand-in for the maid mod's MaidWorldData.
package com.github.tartaricacid.touhoulittlemaid.world.data;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class MaidWorldData {
    /**
     * Kept per level in a static map and never saved, unlike the maid mod's saved world data.
     */
    private static final Map<Level, MaidWorldData> DATA = new HashMap<>();
    private final List<MaidInfo> infos = new ArrayList<>();

    public static MaidWorldData get(Level level) {
        return DATA.computeIfAbsent(level, l -> new MaidWorldData());
    }

    public void add(EntityMaid maid) {
        infos.add(new MaidInfo(maid.m_20148_(), maid.m_21805_(), maid.m_7755_(), new BlockPos(maid.m_20182_())));
    }

    public List<MaidInfo> getInfos(UUID owner) {
        return infos.stream().filter(info -> info.getOwnerId().equals(owner)).toList();
    }
}
