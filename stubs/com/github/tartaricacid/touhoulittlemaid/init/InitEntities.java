// Stand-in for the maid mod's InitEntities.
package com.github.tartaricacid.touhoulittlemaid.init;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;

public class InitEntities {
    /**
     * Wraps the type directly; the maid mod registers it through a deferred register.
     */
    public static final RegistryObject<EntityType<EntityMaid>> MAID = new RegistryObject<>(new EntityType<>(EntityMaid.class));
}
