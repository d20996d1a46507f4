/*
 * At common setup on the mod bus, registers a custom "maid" entity selector and an "owner"
 * selector option. The option parser reads a name or UUID, validates it, and adds a filter that
 * keeps only tamable entities whose owner matches. A negated option flips the result for owned
 * entities.
 */
package studio.selsarel.maid_command.event;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.arguments.selector.options.EntitySelectorOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.command.EntitySelectorManager;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import studio.selsarel.maid_command.argument.MaidEntityType;
import studio.selsarel.maid_command.argument.OwnerOptionSuggestion;
import studio.selsarel.maid_command.util.ArgumentUtil;

@Mod.EventBusSubscriber(modid = "maid_command", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AddCommandMiscEvent {

    /**
     * Thrown with the reader rewound to the start of the value when the value is blank or contains
     * characters other than letters, digits, '_' or '-'.
     */
    public static final SimpleCommandExceptionType ERROR_OWNER_NAME_INVALID = new SimpleCommandExceptionType(Component.m_237115_("argument.entity.options.owner.invalid"));

    @SubscribeEvent
    public static void startUp(FMLCommonSetupEvent event) {
        EntitySelectorManager.register("maid", new MaidEntityType());

        EntitySelectorOptions.m_121453_("owner",
                parser -> {
                    // The cursor is saved so both error paths can point at the start of the value
                    // rather than where reading stopped.
                    int cursor = parser.m_121346_().getCursor();
                    boolean invert = parser.m_121330_();
                    String nameOrUUID = ArgumentUtil.readValidString(parser.m_121346_(),
                            c -> c != ',' && c != ']'
                    );
                    // When the input is exhausted, next becomes a space. A valid value at the very
                    // end of the input therefore still fails with the expected-']' error below.
                    char next = parser.m_121346_().canRead() ? parser.m_121346_().peek() : ' ';
                    // Suggestions are installed before validation, so owner completions are still
                    // offered when the typed value is rejected.
                    parser.m_121270_(OwnerOptionSuggestion::getOwnerSuggestions);
                    if (nameOrUUID.isBlank() || !ArgumentUtil.isStringAllValid(nameOrUUID,
                            c -> Character.isLetterOrDigit(c) || c == '_' || c == '-'
                    )) {
                        parser.m_121346_().setCursor(cursor);
                        throw ERROR_OWNER_NAME_INVALID.createWithContext(parser.m_121346_());
                    } else if (next == ',' || next == ']') {
                        parser.m_121272_(e -> {
                            // Entities that are not tamable, or that have no owner, are rejected
                            // even when the option is negated.
                            if (e instanceof TamableAnimal tamable) {
                                if (tamable.m_21805_() != null) {
                                    // The owner matches on its UUID string, compared
                                    // case-insensitively, or on the exact display name when the
                                    // owner is a Player. With invert set, an owner that differs
                                    // gives true != false, so that entity is kept.
                                    boolean ownerMatches = tamable.m_21805_().toString().equalsIgnoreCase(nameOrUUID) || tamable.m_269323_() instanceof Player p && p.m_7755_().getString().equals(nameOrUUID);
                                    return invert != ownerMatches;
                                }
                            }
                            return false;
                        });
                    } else {
                        parser.m_121346_().setCursor(cursor);
                        throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.readerExpectedSymbol().createWithContext(parser.m_121346_(), "]");
                    }
                },
                options -> options.f_121204_,
                Component.m_237115_("argument.entity.options.owner.description")
        );
    }
}
