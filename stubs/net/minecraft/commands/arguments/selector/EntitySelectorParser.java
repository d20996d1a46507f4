// Stand-in for Minecraft's EntitySelectorParser.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.selector.options.EntitySelectorOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.command.EntitySelectorManager;
import net.minecraftforge.common.command.IEntitySelectorType;

public class EntitySelectorParser {
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(() -> "Invalid name, UUID or selector");
    private static final SimpleCommandExceptionType UNKNOWN_OPTION = new SimpleCommandExceptionType(() -> "Unknown or inapplicable option");
    private final StringReader reader;
    public boolean f_121204_;
    private boolean self;
    private int limit = Integer.MAX_VALUE;
    private Predicate<Entity> predicate = entity -> f_121204_ || entity instanceof Player;
    private BiFunction<SuggestionsBuilder, Consumer<SuggestionsBuilder>, CompletableFuture<Suggestions>> suggestions;

    public EntitySelectorParser(StringReader reader) {
        this.reader = reader;
    }

    public EntitySelector parse() throws CommandSyntaxException {
        int start = reader.getCursor();
        m_121270_((builder, names) -> {
            SuggestionsBuilder offset = builder.createOffset(start);
            names.accept(offset);
            return offset.buildFuture();
        });
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            String name = reader.readUnquotedString();
            IEntitySelectorType type = EntitySelectorManager.TYPES.get(name);
            self = name.equals("s");
            if (type != null) {
                return type.build(this);
            }
            // Of the game's selector letters only s is known here, so p, a, r and e fail, and no
            // [options] are read after s.
            if (!self) {
                throw invalid(start);
            }
            return m_121230_();
        }
        String name = reader.readUnquotedString();
        try {
            UUID uuid = UUID.fromString(name);
            m_121279_(true);
            m_121272_(entity -> entity.m_20148_().equals(uuid));
        } catch (IllegalArgumentException e) {
            if (!name.matches("\\w{1,16}")) {
                throw invalid(start);
            }
            m_121272_(entity -> entity.m_7755_().getString().equals(name));
        }
        return m_121230_();
    }

    private CommandSyntaxException invalid(int start) {
        reader.setCursor(start);
        return INVALID.createWithContext(reader);
    }

    public CompletableFuture<Suggestions> fillSuggestions(SuggestionsBuilder builder, Consumer<SuggestionsBuilder> names) {
        return suggestions.apply(builder.createOffset(reader.getCursor()), names);
    }

    public void m_121279_(boolean includesEntities) {
        f_121204_ = includesEntities;
    }

    public void m_121241_(EntityType<?> type) {
        m_121272_(type.entityClass()::isInstance);
    }

    public void m_121237_(int limit) {
        this.limit = limit;
    }

    public void m_121270_(BiFunction<SuggestionsBuilder, Consumer<SuggestionsBuilder>, CompletableFuture<Suggestions>> suggestions) {
        this.suggestions = suggestions;
    }

    public CompletableFuture<Suggestions> m_121333_(SuggestionsBuilder builder, Consumer<SuggestionsBuilder> names) {
        return builder.suggest("[").buildFuture();
    }

    public CompletableFuture<Suggestions> m_121347_(SuggestionsBuilder builder, Consumer<SuggestionsBuilder> names) {
        // All registered options are offered, even inapplicable ones, which the game leaves out.
        return SharedSuggestionProvider.m_82981_(EntitySelectorOptions.OPTIONS.keySet().stream().map(option -> option + "="), builder);
    }

    public StringReader m_121346_() {
        return reader;
    }

    public void m_121317_() throws CommandSyntaxException {
        while (reader.canRead() && reader.peek() != ']') {
            int start = reader.getCursor();
            EntitySelectorOptions.Option option = EntitySelectorOptions.OPTIONS.get(reader.readUnquotedString());
            // One error covers an unknown option, an inapplicable option and a missing '=', while
            // the game gives each case its own message.
            if (option == null || !option.applies().test(this) || !reader.canRead() || reader.peek() != '=') {
                reader.setCursor(start);
                throw UNKNOWN_OPTION.createWithContext(reader);
            }
            reader.skip();
            option.modifier().handle(this);
            // Spaces around options are not skipped here, unlike the game.
            if (reader.canRead() && reader.peek() == ',') {
                reader.skip();
            }
        }
        if (!reader.canRead()) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.readerExpectedSymbol().createWithContext(reader, "]");
        }
        reader.skip();
    }

    public EntitySelector m_121230_() {
        return new EntitySelector(self, limit, predicate);
    }

    public boolean m_121330_() {
        boolean invert = reader.canRead() && reader.peek() == '!';
        if (invert) {
            reader.skip();
        }
        return invert;
    }

    public void m_121272_(Predicate<Entity> predicate) {
        this.predicate = this.predicate.and(predicate);
    }
}
