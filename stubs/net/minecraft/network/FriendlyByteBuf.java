// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    private int read;

    private static String check(String text, int maxLength) {
        // Minecraft writes a VarInt length and throws encoder or decoder exceptions; here both
        // directions throw IllegalStateException.
        if (text.length() > maxLength) throw new IllegalStateException("String too big (" + text.length() + " > " + maxLength + ")");
        return text;
    }

    /** UTF-8 behind a two-byte length. */
    public FriendlyByteBuf m_130072_(String text, int maxLength) {
        byte[] data = check(text, maxLength).getBytes(StandardCharsets.UTF_8);
        bytes.write(data.length >>> 8); bytes.write(data.length); bytes.writeBytes(data);
        return this;
    }

    public String m_130136_(int maxLength) {
        byte[] data = bytes.toByteArray();
        int length = (data[read] & 0xFF) << 8 | data[read + 1] & 0xFF;
        read += 2 + length;
        return check(new String(data, read - length, length, StandardCharsets.UTF_8), maxLength);
    }
}
