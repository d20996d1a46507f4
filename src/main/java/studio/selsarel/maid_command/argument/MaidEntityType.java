/*
 * Builds an entity selector that is limited to the maid entity type from InitEntities. It then
 * hands parsing to its own parser methods, with an optional bracketed section when the input
 * continues with '['.
 */
package studio.selsarel.maid_command.argument;

import com.github.tartaricacid.touhoulittlemaid.init.InitEntities;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.commands.arguments.selector.EntitySelectorParser;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.command.IEntitySelectorType;

public class MaidEntityType implements IEntitySelectorType {
    @Override
    public EntitySelector build(EntitySelectorParser parser) throws CommandSyntaxException {
        parser.m_121279_(true);
        parser.m_121241_(InitEntities.MAID.get());

        parser.m_121237_(Integer.MAX_VALUE);

        parser.m_121270_(parser::m_121333_);
        // The '[' is consumed before the parser continues, so the next parser call starts at the
        // first character inside the brackets.
        if (parser.m_121346_().canRead() && parser.m_121346_().peek() == '[') {
            parser.m_121346_().skip();
            parser.m_121270_(parser::m_121347_);
            parser.m_121317_();
        }

        return parser.m_121230_();
    }

    /**
     * The tooltip is a translation key, so its text comes from the language files.
     */
    @Override
    public Component getSuggestionTooltip() {
        return Component.m_237115_("argument.entity.selector.maid");
    }
}
