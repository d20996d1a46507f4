// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public class TamableAnimal extends Entity {
    public UUID owner;

    public TamableAnimal(Component typeName) {
        super(typeName, UUID.randomUUID());
    }

    public UUID m_21805_() {
        return owner;
    }

    public Entity m_269323_() {
        // Finds any entity by UUID; Minecraft searches only players.
        return owner == null ? null : level.m_8791_(owner);
    }
}
