// Stand-in for Minecraft's MessageArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;

public class MessageArgument implements ArgumentType<MessageArgument.Message> {
    public static MessageArgument m_96832_() {
        return new MessageArgument();
    }

    @Override
    public Message parse(StringReader reader) {
        // Selectors in the text are not resolved, unlike the game.
        Message message = new Message(reader.getRemaining());
        reader.setCursor(reader.getCursor() + message.m_169112_().length());
        return message;
    }

    public record Message(String m_169112_) {
    }
}
