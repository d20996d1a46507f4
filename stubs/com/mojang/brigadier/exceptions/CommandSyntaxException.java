// Stand-in for brigadier's CommandSyntaxException and BuiltInExceptions.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public static final BuiltInExceptions BUILT_IN_EXCEPTIONS = new BuiltInExceptions();
    private final Object type;
    private final Message message;
    private final int cursor;

    public CommandSyntaxException(Object type, Message message) {
        this(type, message, -1);
    }

    public CommandSyntaxException(Object type, Message message, int cursor) {
        this.type = type;
        this.message = message;
        this.cursor = cursor;
    }

    public Object getType() {
        return type;
    }

    public int getCursor() {
        return cursor;
    }

    @Override
    public String getMessage() {
        // Adds only the position; brigadier also appends the nearby input ending in <--[HERE].
        return message.getString() + (cursor < 0 ? "" : " at position " + cursor);
    }

    public static class BuiltInExceptions {
        private final SimpleCommandExceptionType unknownCommand = new SimpleCommandExceptionType(() -> "Unknown command");
        private final SimpleCommandExceptionType unknownArgument = new SimpleCommandExceptionType(() -> "Incorrect argument for command");
        private final DynamicCommandExceptionType expectedSymbol = new DynamicCommandExceptionType(symbol -> () -> "Expected '" + symbol + "'");

        public SimpleCommandExceptionType dispatcherUnknownCommand() {
            return unknownCommand;
        }

        public SimpleCommandExceptionType dispatcherUnknownArgument() {
            return unknownArgument;
        }

        public DynamicCommandExceptionType readerExpectedSymbol() {
            return expectedSymbol;
        }
    }
}
