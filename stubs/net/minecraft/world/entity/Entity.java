// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Component typeName;
    private final UUID uuid;
    private RemovalReason removalReason;
    public Component customName;
    public Level level;
    public Vec3 pos = Vec3.f_82478_;

    public Entity(Component typeName, UUID uuid) {
        this.typeName = typeName;
        this.uuid = uuid;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        return customName != null ? customName : typeName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return pos;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public RemovalReason m_146911_() {
        return removalReason;
    }

    public void remove(RemovalReason reason) {
        removalReason = reason;
        level.entities.remove(this);
    }

    public enum RemovalReason {
        /**
         * Only three of Minecraft's removal reasons; the discarded and changed-dimension reasons
         * are left out.
         */
        KILLED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER;

        public boolean m_146965_() {
            return this == KILLED;
        }
    }
}
