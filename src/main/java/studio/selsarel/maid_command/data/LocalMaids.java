/*
 * Keeps a static, client-side list of maid records and answers lookups over it. add replaces any
 * record with the same entityId, remove drops records by entityId, and init replaces the whole
 * list. matchFor and getAll read the list and apply the loaded flag and the Config switches.
 */
package studio.selsarel.maid_command.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;

import studio.selsarel.maid_command.Config;

public class LocalMaids {
    protected static final List<MaidRecord> maidRecords = new ArrayList<>();

    public static void add(MaidRecord data) {
        // Removing any record with the same entityId first keeps one entry per maid. The new
        // record is appended, so an updated maid moves to the end of the list.
        maidRecords.removeIf(record -> record.entityId().equals(data.entityId()));
        maidRecords.add(data);
    }

    public static void remove(UUID entityId) {
        maidRecords.removeIf(record -> record.entityId().equals(entityId));
    }

    public static void init(List<MaidRecord> data) {
        maidRecords.clear();
        maidRecords.addAll(data);
    }

    /**
     * Returns the first record in list order whose display name matches name exactly, or whose
     * internal name matches when Config.showInternalName is set. Returns null when nothing
     * matches; Config.ownerOnly is not applied here.
     */
    public static MaidRecord matchFor(String name, boolean loadedOnly) {
        for (MaidRecord record : maidRecords) {
            if (!record.loaded() && loadedOnly) continue;
            if (record.getNameString().equals(name) || Config.showInternalName && record.getInternalName().equals(name))
                return record;
        }
        return null;
    }

    public static List<MaidRecord> getAll(boolean loadedOnly) {
        Stream<MaidRecord> result = maidRecords.stream();
        // uuid is read from Minecraft.m_91087_().f_91074_ through the same accessor fromMaid uses
        // for entityId, and is compared with each record's ownerUUID.
        var uuid = Minecraft.m_91087_().f_91074_.m_20148_();
        if (Config.ownerOnly) {
            result = result.filter(t -> uuid.equals(t.ownerUUID()));
        }
        if (loadedOnly) {
            result = result.filter(MaidRecord::loaded);
        }
        // Stream.toList returns an unmodifiable list.
        return result.toList();
    }
}
