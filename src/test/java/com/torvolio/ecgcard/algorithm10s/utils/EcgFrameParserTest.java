/*
 * Checks EcgFrameParser.parseFrame on hand-built frames. Each frame has a header with offset,
 * sample width, channel count, XOR key, lower and upper bounds, sample count and index, followed
 * by channel-interleaved little-endian samples XORed with the key. The cases cover two- and
 * three-byte samples and rejection of short or inconsistent frames.
 */
package com.torvolio.ecgcard.algorithm10s.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import org.junit.Test;

public class EcgFrameParserTest {

    /** Header for width 2: offset, width, channels, key, lower, upper, sample count, index. */
    private static byte[] frame(int channels, int samples, int lower, int upper, byte[] key, int... raw) {
        // The key's length doubles as the sample width, so each sample uses one key byte per byte.
        int offset = 6 + key.length + 14;
        byte[] f = new byte[offset + raw.length * key.length];
        put(f, 0, offset, 2);
        put(f, 2, key.length, 2);
        put(f, 4, channels, 2);
        System.arraycopy(key, 0, f, 6, key.length);
        int info = 6 + key.length;
        put(f, info, lower, 4);
        put(f, info + 4, upper, 4);
        put(f, info + 8, samples, 4);
        // Index fixed at 7.
        put(f, info + 12, 7, 2);
        for (int i = 0; i < raw.length; i++) {
            for (int b = 0; b < key.length; b++) {
                f[offset + i * key.length + b] = (byte) (((raw[i] >> (8 * b)) & 0xFF) ^ key[b]);
            }
        }
        return f;
    }

    private static void put(byte[] f, int at, int value, int len) {
        for (int i = 0; i < len; i++) f[at + i] = (byte) (value >> (8 * i));
    }

    @Test
    public void decodesInterleavedChannelsThroughTheKey() {
        // two channels, two samples each: ch0 = 49152, 32768; ch1 = 16384, 65535
        byte[] f = frame(2, 2, 0, 1000, new byte[]{0x5A, (byte) 0xA5}, 49152, 16384, 32768, 65535);
        EcgFrameParser.EcgFrame frame = EcgFrameParser.parseFrame(f);
        // The expected values follow (n − 2^(8w−1)) × (upper − lower) / 2^(8w): 49152 gives 250,
        // 32768 gives 0, 16384 gives -250 and 65535 gives 499.98.
        assertEquals(Arrays.asList(250f, 0f), frame.channelData.get(0));
        assertEquals(-250f, frame.channelData.get(1).get(0), 1e-3);
        assertEquals(499.98f, frame.channelData.get(1).get(1), 0.01);
    }

    @Test
    public void decodesThreeByteSamples() {
        // Three-byte width: 0xC00000 is 2^22 above 2^23, a quarter of 2^24, times the range 200
        // gives 50.
        byte[] f = frame(1, 1, 100, 300, new byte[]{1, 2, 3}, 0xC00000);
        assertEquals(50f, EcgFrameParser.parseFrame(f).channelData.get(0).get(0), 1e-3);
    }

    @Test
    public void rejectsBadFrames() {
        // Five bytes cannot hold the header.
        assertThrows(IllegalArgumentException.class, () -> EcgFrameParser.parseFrame(new byte[5]));
        byte[] wrongWidth = frame(1, 1, 0, 10, new byte[]{0, 0}, 1);
        // The width field now says 4 while the key and samples are 2 bytes.
        put(wrongWidth, 2, 4, 2);
        assertThrows(IllegalArgumentException.class, () -> EcgFrameParser.parseFrame(wrongWidth));
        byte[] tooManySamples = frame(1, 1, 0, 10, new byte[]{0, 0}, 1);
        // The sample count at byte 16 now claims 2 samples while the data holds one.
        put(tooManySamples, 6 + 2 + 8, 2, 4);
        assertThrows(IllegalArgumentException.class, () -> EcgFrameParser.parseFrame(tooManySamples));
    }
}
