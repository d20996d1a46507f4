/*
 * An immutable snapshot of one maid that holds its ids, owner, loaded state, display name, a
 * humanized model id and a position. fromMaid builds one from a live maid entity.
 */
package studio.selsarel.maid_command.data;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public record MaidRecord(
        UUID entityId,
        UUID ownerUUID,
        boolean loaded,
        Component name,
        String internalName,
        Vector3f unloadedPos) {

    public String getNameString() {
        return name.getString();
    }

    public String getInternalName() {
        return internalName;
    }

    public static MaidRecord fromMaid(EntityMaid maid, boolean loaded) {
        // The internal name is the humanized model id, but it is blanked when m_8077_ reports
        // true.
        String iName = humanize(maid.getModelId());
        if (maid.m_8077_()) {
            iName = "";
        }
        // The position is captured only when loaded is false. Loaded records carry the constant
        // Vec3.f_82478_ instead.
        Vector3f pos = Vec3.f_82478_.m_252839_();
        if (!loaded) {
            pos = maid.m_20182_().m_252839_();
        }
        return new MaidRecord(
                maid.m_20148_(),
                maid.m_21805_(),
                loaded,
                maid.m_7755_(),
                iName,
                pos
        );
    }

    /**
     * Dots become underscores, then everything up to and including the first colon is dropped. For
     * example, "ns:a.b" becomes "ns:a_b" and then "a_b". An id without a colon gets only the dot
     * replacement.
     */
    protected static String humanize(String modelId) {
        String replace = modelId.replace(".", "_");
        if (replace.contains(":")) {
            return replace.substring(replace.indexOf(":") + 1);
        } else {
            return replace;
        }
    }
}
