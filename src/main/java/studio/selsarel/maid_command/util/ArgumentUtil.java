package studio.selsarel.maid_command.util;

import com.mojang.brigadier.StringReader;

import java.util.function.Predicate;

public class ArgumentUtil {

    /**
     * Reads characters while they pass the predicate and returns them. The reader is left on the
     * first character that fails, or at the end of the input.
     */
    public static String readValidString(StringReader reader, Predicate<Character> predicate) {
        StringBuilder result = new StringBuilder();
        while (reader.canRead() && predicate.test(reader.peek())) {
            result.append(reader.peek());
            reader.skip();
        }
        return result.toString();
    }

    public static boolean isStringAllValid(String string, Predicate<Character> predicate) {
        return string.chars().allMatch(c -> predicate.test((char) c));
    }
}
