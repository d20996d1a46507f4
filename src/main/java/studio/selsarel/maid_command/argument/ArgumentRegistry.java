/*
 * Registers the "maid" command argument type through a deferred register, and links MaidArgument's
 * class to its serializer.
 */
package studio.selsarel.maid_command.argument;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import studio.selsarel.maid_command.MaidCommand;

public class ArgumentRegistry {
    static final DeferredRegister<ArgumentTypeInfo<?, ?>> REGISTRY = DeferredRegister.create(ForgeRegistries.COMMAND_ARGUMENT_TYPES, MaidCommand.MODID);

    /**
     * The supplier runs only when the deferred register fires, so registerByClass is called then
     * and not when the class loads.
     */
    public static final RegistryObject<ArgumentTypeInfo<?, ?>> MAID = REGISTRY.register(
            "maid",
            () -> ArgumentTypeInfos.registerByClass(MaidArgument.class, MaidArgument.Info.INSTANCE)
    );

    /**
     * This must be called with the mod bus during construction, or MAID is never registered.
     */
    public static void init(IEventBus modBus) {
        REGISTRY.register(modBus);
    }
}
