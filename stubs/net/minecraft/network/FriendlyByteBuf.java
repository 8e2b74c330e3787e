// Stand-in for the game's FriendlyByteBuf: ints and UTF-8 strings written to and read from a byte buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 21);
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        buffer.putInt(value);
        return this;
    }

    public int readInt() {
        int value = buffer.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length is a four-byte int here; the real writeUtf writes a VarInt.
        writeInt(bytes.length);
        buffer.put(bytes);
        return this;
    }

    public String m_130277_() {
        int length = readInt();
        String text = new String(buffer.array(), readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return text;
    }
}
