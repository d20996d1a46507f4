// Stand-in for Minecraft's Vec3Argument.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3> {
    private static final SimpleCommandExceptionType EXPECTED = new SimpleCommandExceptionType(() -> "Expected three numbers");

    @Override
    public Vec3 parse(StringReader reader) throws CommandSyntaxException {
        String[] numbers = reader.getRemaining().split(" ", 4);
        try {
            // Only plain numbers parse here, while the game also accepts relative ~ and local ^
            // coordinates.
            Vec3 location = new Vec3(Double.parseDouble(numbers[0]), Double.parseDouble(numbers[1]), Double.parseDouble(numbers[2]));
            reader.setCursor(reader.getCursor() + String.join(" ", numbers[0], numbers[1], numbers[2]).length());
            return location;
        } catch (RuntimeException e) {
            throw EXPECTED.createWithContext(reader);
        }
    }
}
