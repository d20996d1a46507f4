// Stand-in for Minecraft's EntitySelector.
package net.minecraft.commands.arguments.selector;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public record EntitySelector(boolean self, int limit, Predicate<Entity> predicate) {
    public List<Entity> find(CommandSourceStack source) {
        Entity player = source.m_81375_();
        // Searches only the sender's level, unsorted, while the game's selector can search all
        // levels and sort.
        Stream<Entity> candidates = self ? Stream.of(player) : player.m_9236_().entities.stream();
        return candidates.filter(predicate).limit(limit).toList();
    }
}
