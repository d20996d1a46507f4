/*
 * Mirrors owned maids to clients as MaidRecord packets. Maids that join a level or are tamed are
 * sent as loaded and remembered together with their name. Each server tick, the tracked list is
 * scanned for flagged maids, which get remove or modify packets, and for renamed maids, which are
 * re-sent. On login, a player receives a full list built from the maid world data plus the owned
 * maids in their level. The tracking list is static and shared by all handlers.
 */
package studio.selsarel.maid_command.event;

import com.github.tartaricacid.touhoulittlemaid.api.event.MaidTamedEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.world.data.MaidInfo;
import com.github.tartaricacid.touhoulittlemaid.world.data.MaidWorldData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

import oshi.util.tuples.Pair;

import studio.selsarel.maid_command.data.MaidRecord;
import studio.selsarel.maid_command.network.ModifyMaidDataPacket;
import studio.selsarel.maid_command.network.RemoveMaidDataPacket;
import studio.selsarel.maid_command.network.SyncMaidDataPacket;

@Mod.EventBusSubscriber(modid = "maid_command", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MaidDataSyncEvent {

    /**
     * Each pair holds a maid and the name last sent for it, so a rename shows up as a mismatch.
     */
    protected static List<Pair<EntityMaid, Component>> tracking = new ArrayList<>();

    @SubscribeEvent
    public static void onAdd(EntityJoinLevelEvent event) {
        // Handling stops when the level's f_46443_ flag is set. Only maids with a non-null owner,
        // the value fromMaid stores as ownerUUID, are sent and tracked.
        if (event.getLevel().f_46443_) return;
        if (event.getEntity() instanceof EntityMaid maid) {
            if (maid.m_21805_() != null) {
                ModifyMaidDataPacket.send(MaidRecord.fromMaid(maid, true));
                tracking.add(new Pair<>(maid, maid.m_7755_()));
            }
        }
    }

    @SubscribeEvent
    public static void checkRemove(TickEvent.ServerTickEvent event) {
        if (event.side == LogicalSide.CLIENT) return;
        for (Pair<EntityMaid, Component> maidName : tracking) {
            EntityMaid maid = maidName.getA();
            // If a maid flagged by m_213877_ has an m_146911_ value that reports m_146965_, its
            // entityId goes out in a remove packet. Otherwise it is re-sent as unloaded, which
            // captures its last position.
            if (maid.m_213877_()) {
                if (maid.m_146911_() != null && maid.m_146911_().m_146965_()) {
                    RemoveMaidDataPacket.send(maid.m_20148_());
                } else {
                    ModifyMaidDataPacket.send(MaidRecord.fromMaid(maid, false));
                }
            }
        }
        // Flagged maids are dropped only after the loop, so the for-each above never modifies the
        // list it is iterating.
        tracking.removeIf(t -> t.getA().m_213877_());

        // Each remaining maid's current name is compared with the stored one. On a change, the
        // pair is replaced in place and a loaded record with the new name is sent.
        for (int i = tracking.size() - 1; i >= 0; i--) {
            Pair<EntityMaid, Component> maidName = tracking.get(i);
            var maid = maidName.getA();
            if (!maid.m_7755_().equals(maidName.getB())) {
                tracking.set(i, new Pair<>(maid, maid.m_7755_()));
                ModifyMaidDataPacket.send(MaidRecord.fromMaid(maid, true));
            }
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer sp) {
            if (sp.m_9236_() instanceof ServerLevel level) {
                MaidWorldData data = MaidWorldData.get(level);
                List<MaidRecord> records = new ArrayList<>();
                // Maids recorded in the world data under this player's UUID are added as unloaded,
                // with an empty internal name and a position derived from their chunk position.
                // Missing data or missing infos leave this part empty.
                if (data != null) {
                    List<MaidInfo> infos = data.getInfos(sp.m_20148_());
                    if (infos != null) {
                        infos.forEach(info -> {
                            records.add(new MaidRecord(
                                    info.getEntityId(),
                                    info.getOwnerId(),
                                    false,
                                    info.getName(),
                                    "",
                                    info.getChunkPos().m_252807_().m_252839_()
                            ));
                        });
                    }
                }
                // Owned maids present in the player's current level are then added as loaded
                // records built by fromMaid.
                level.m_143280_(
                        EntityTypeTest.m_156916_(EntityMaid.class),
                        t -> t.m_21805_() != null
                ).forEach(maid -> {
                    records.add(MaidRecord.fromMaid(maid, true));
                });
                SyncMaidDataPacket.send(sp, records);
            }
        }
    }

    @SubscribeEvent
    public static void onTame(MaidTamedEvent event) {
        // Skipped when the entity's level reports m_5776_. Otherwise, the tamed maid is sent as
        // loaded and its name starts being tracked.
        if (event.getEntity().m_9236_().m_5776_()) return;
        ModifyMaidDataPacket.send(MaidRecord.fromMaid(event.getMaid(), true));
        tracking.add(new Pair<>(event.getMaid(), event.getMaid().m_7755_()));
    }
}
