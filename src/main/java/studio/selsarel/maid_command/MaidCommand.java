/*
 * The mod entry point: it registers the argument types on the mod event bus and registers
 * Config.SPEC as a client config.
 */
package studio.selsarel.maid_command;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import studio.selsarel.maid_command.argument.ArgumentRegistry;

@Mod(MaidCommand.MODID)
public class MaidCommand {

    public static final String MODID = "maid_command";

    public MaidCommand() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ArgumentRegistry.init(modBus);

        // The CLIENT type ties these options to the client side, which is where MaidArgument reads
        // Config.showInternalName while it builds suggestions.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }

}
