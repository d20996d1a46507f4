// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import org.joml.Vector3f;

public record Vec3(double x, double y, double z) {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);

    public Vector3f m_252839_() {
        return new Vector3f((float) x, (float) y, (float) z);
    }
}
