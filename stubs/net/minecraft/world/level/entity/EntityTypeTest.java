// Stand-in for Minecraft's EntityTypeTest.
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

public interface EntityTypeTest<T> {
    T tryCast(Entity entity);

    static <T extends Entity> EntityTypeTest<T> m_156916_(Class<T> type) {
        return entity -> type.isInstance(entity) ? type.cast(entity) : null;
    }
}
