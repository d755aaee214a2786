package com.torvolio.ecgcard.algorithm10s.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame layout, little-endian: bytes 0-1 hold the data offset, 2-3 the sample width (2 or 3), and
 * 4-5 the channel count. Next come a width-byte key, then the lower limit, upper limit and sample
 * count (4 bytes each), then a 2-byte index.
 */
public final class EcgFrameParser {
    public static EcgFrame parseFrame(byte[] frame) {
        if (frame == null || frame.length < 6) {
            throw new IllegalArgumentException("Frame too short");
        }
        // offset of the first sample in the frame
        int dataOffset = readUnsigned(frame, 0, 2);
        int len = readUnsigned(frame, 2, 2);
        int channel = readUnsigned(frame, 4, 2);
        if (len != 2 && len != 3) {
            throw new IllegalArgumentException("Unaccepted length " + len + "!");
        }

        int infoOffset = 4 + 2 + len;
        if (infoOffset + 14 > frame.length) {
            throw new IllegalArgumentException("Frame too short");
        }
        int lowerLimit = readUnsigned(frame, infoOffset, 4);
        int upperLimit = readUnsigned(frame, infoOffset + 4, 4);
        int rate = readUnsigned(frame, infoOffset + 8, 4);
        int index = readUnsigned(frame, infoOffset + 12, 2);
        // rate reads negative when its top byte is set. The long math keeps the size product from
        // overflowing int.
        if (rate < 0 || (long) dataOffset + (long) rate * channel * len > frame.length) {
            throw new IllegalArgumentException("Frame size does not match header");
        }

        byte[] key = new byte[len];
        System.arraycopy(frame, 6, key, 0, key.length);

        float[][] data = new float[channel][rate];
        byte[] channelData = new byte[len];
        int length = len * channel;
        for (int i = 0; i < rate; i++) {
            for (int j = 0; j < channel; j++) {
                // Samples are interleaved by channel. With width 3 and two channels, sample 1 of
                // channel 1 starts at dataOffset + 6 + 3.
                System.arraycopy(frame, dataOffset + i * length + j * len, channelData, 0, len);
                data[j][i] = decodeSample(channelData, key, lowerLimit, upperLimit, len);
            }
        }

        List<List<Float>> channelData1 = new ArrayList<>();
        for (int i = 0; i < channel; i++) {
            List<Float> list = new ArrayList<>();
            for (int j = 0; j < data[i].length; j++) {
                list.add(data[i][j]);
            }
            channelData1.add(i, list);
        }

        return new EcgFrame(index, data, channelData1);
    }

    /**
     * Any length other than 2 reads four bytes, and values at or above 2^31 come back negative.
     */
    private static int readUnsigned(byte[] data, int offset, int length) {
        if (length == 2) {
            return ((data[offset + 1] << 8) & 0xFF00) |
                    (data[offset] & 0xFF);
        } else {
            return ((data[offset + 3] << 24) & 0xFF000000) |
                    ((data[offset + 2] << 16) & 0x00FF0000) |
                    ((data[offset + 1] << 8) & 0x0000FF00) |
                    (data[offset] & 0x000000FF);
        }
    }

    private static byte[] xorBytes(byte[] data, byte[] key, int length) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
        return result;
    }

    private static float decodeSample(byte[] data, byte[] key, int lowerLimit, int upperLimit, int length) {
        byte[] result = xorBytes(data, key, length);

        return toVoltage(result, upperLimit - lowerLimit, length);
    }

    /**
     * Offset binary: subtract the midpoint from n, halve it, divide by full scale, then scale by
     * ampRange. For width 2 and n = 49152, (16384 × 0.5) / 32768 gives 0.25 × ampRange. Outputs
     * span from -0.5 to just under +0.5 of ampRange.
     */
    private static float toVoltage(byte[] data, int ampRange, int length) {
        float value;
        float denominator;
        if (length == 3) {
            int n = ((data[0] & 0xFF) | ((data[1] << 8) & 0xFF00) |
                    ((data[2] << 16) & 0xFF0000)) & 0xFFFFFF;
            value = (n - 8388608) * 0.5f;
            denominator = (1 << 23);
        } else if (length == 2) {
            int n = ((data[0] & 0xFF) | ((data[1] << 8) & 0xFF00)) & 0xFFFF;
            value = (n - 32768) * 0.5f;
            denominator = 1 << 15;
        } else {
            throw new RuntimeException("Unaccepted length " + length + "!");
        }

        return value / denominator * ampRange;
    }

    public static final class EcgFrame {
        private final int sampleCount;
        private final float[][] samples;
        public final List<List<Float>> channelData;

        EcgFrame(int sampleCount, float[][] samples, List<List<Float>> channelData) {
            this.sampleCount = sampleCount;
            this.samples = samples;
            this.channelData = channelData;
        }
    }
}
