// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    public void add(Entity entity) {
        entity.level = this;
        entities.add(entity);
        // Posted after the entity is added, unlike Forge, where cancelling this event keeps the
        // entity out.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }

    public <T extends Entity> List<T> m_143280_(EntityTypeTest<T> test, Predicate<? super T> predicate) {
        return entities.stream().map(test::tryCast).filter(Objects::nonNull).filter(predicate).toList();
    }
}
