// Stand-in for Minecraft's EntitySelectorOptions.
package net.minecraft.commands.arguments.selector.options;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.network.chat.Component;

public class EntitySelectorOptions {
    public static final Map<String, Option> OPTIONS = new HashMap<>();

    public interface Modifier {
        void handle(EntitySelectorParser parser) throws CommandSyntaxException;
    }

    public record Option(Modifier modifier, Predicate<EntitySelectorParser> applies) {
    }

    public static void m_121453_(String name, Modifier modifier, Predicate<EntitySelectorParser> applies, Component description) {
        // The description is dropped, while the game keeps it as the option's suggestion tooltip.
        OPTIONS.put(name, new Option(modifier, applies));
    }
}
