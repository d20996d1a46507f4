// Stand-in for Forge's EntitySelectorManager.
package net.minecraftforge.common.command;

import java.util.HashMap;
import java.util.Map;

public class EntitySelectorManager {
    public static final Map<String, IEntitySelectorType> TYPES = new HashMap<>();

    public static void register(String name, IEntitySelectorType type) {
        TYPES.put(name, type);
    }
}
