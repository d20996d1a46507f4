/*
 * Declares two client options, owner_only and show_internal_name, both defaulting to true, and
 * builds them into one SPEC. On each config event it copies their values into the static fields
 * that the rest of the mod reads.
 */
package studio.selsarel.maid_command;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = MaidCommand.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.ConfigValue<Boolean> OWNER_ONLY = BUILDER
            .comment("Shortcut list only display maids that are owned by this player")
            .define("owner_only", true);

    public static final ForgeConfigSpec.ConfigValue<Boolean> SHOW_INTERNAL_NAME = BUILDER
            .comment("Transform model id for more faster input.")
            .define("show_internal_name", true);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean ownerOnly;

    public static boolean showInternalName;

    /**
     * Until the first ModConfigEvent arrives, ownerOnly and showInternalName keep the Java default
     * false, even though both spec defaults are true.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        ownerOnly = OWNER_ONLY.get();
        showInternalName = SHOW_INTERNAL_NAME.get();
    }

}
