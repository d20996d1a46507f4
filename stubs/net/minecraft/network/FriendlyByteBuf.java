// Stand-in for Minecraft's FriendlyByteBuf: real bytes; a Component crosses as its text.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class FriendlyByteBuf {
    /**
     * The buffer has a fixed size of 64 KiB, so writing past its end throws
     * BufferOverflowException, while the game's buffer grows as needed.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);

    public FriendlyByteBuf flip() {
        buffer.flip();
        return this;
    }

    public boolean readBoolean() {
        return buffer.get() != 0;
    }

    public void writeBoolean(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public UUID m_130259_() {
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    public void m_130077_(UUID uuid) {
        buffer.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
    }

    public String m_130277_() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The length goes as a 4-byte int and no maximum length is checked, while the game writes a
     * VarInt length and enforces a limit.
     */
    public void m_130070_(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length).put(bytes);
    }

    public Component m_130238_() {
        return Component.literal(m_130277_());
    }

    public void m_130083_(Component component) {
        m_130070_(component.getString());
    }

    public Vector3f m_269394_() {
        return new Vector3f(buffer.getFloat(), buffer.getFloat(), buffer.getFloat());
    }

    public void m_269582_(Vector3f vector) {
        buffer.putFloat(vector.x).putFloat(vector.y).putFloat(vector.z);
    }

    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) {
        List<T> list = new ArrayList<>();
        for (int i = buffer.getInt(); i > 0; i--) {
            list.add(reader.apply(this));
        }
        return list;
    }

    public <T> void m_236828_(Collection<T> list, BiConsumer<FriendlyByteBuf, T> writer) {
        buffer.putInt(list.size());
        list.forEach(element -> writer.accept(this, element));
    }

    public ResourceLocation m_130281_() {
        String[] id = m_130277_().split(":", 2);
        return new ResourceLocation(id[0], id[1]);
    }

    public void m_130085_(ResourceLocation id) {
        m_130070_(id.toString());
    }

    public CompoundTag m_130260_() {
        CompoundTag tag = new CompoundTag();
        m_236845_(buffer -> buffer.m_130277_().split("\0", 2)).forEach(entry -> tag.m_128359_(entry[0], entry[1]));
        return tag;
    }

    public void m_130079_(CompoundTag tag) {
        m_236828_(tag.values.entrySet(), (buffer, entry) -> buffer.m_130070_(entry.getKey() + "\0" + entry.getValue()));
    }
}
