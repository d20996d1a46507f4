// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    /**
     * A plain map here; Forge exposes a registry object.
     */
    public static final Map<ResourceLocation, ArgumentTypeInfo<?, ?>> COMMAND_ARGUMENT_TYPES = new HashMap<>();
}
