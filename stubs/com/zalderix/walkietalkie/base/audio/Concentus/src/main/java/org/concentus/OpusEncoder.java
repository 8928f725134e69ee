/* Stand-in for the Concentus Opus codec (org.concentus, vendored by the app under this path; not served): only what this app calls. */
package com.zalderix.walkietalkie.base.audio.Concentus.src.main.java.org.concentus;

/**
 * Concentus's encoder API. This stand-in does not compress: a packet is the frame's 16-bit samples
 * as they are (little-endian), which its OpusDecoder reads back, so two copies of the app hear each
 * other at the cost of a larger packet.
 */
public class OpusEncoder {

    private final int channels;

    public OpusEncoder(int Fs, int channels, OpusApplication application) {
        this.channels = channels;
    }

    /**
     * Encodes frame_size samples per channel of in_pcm (from pcm_offset) into out_data (from
     * out_data_offset); the packet's length in bytes.
     */
    public int encode(short[] in_pcm, int pcm_offset, int frame_size, byte[] out_data, int out_data_offset, int max_data_bytes) {
        int samples = frame_size * channels;
        if (samples * 2 > max_data_bytes) {
            throw new IllegalArgumentException("output buffer too small: " + max_data_bytes + " < " + samples * 2);
        }
        for (int i = 0; i < samples; i++) {
            short s = in_pcm[pcm_offset + i];
            out_data[out_data_offset + 2 * i] = (byte) s;
            out_data[out_data_offset + 2 * i + 1] = (byte) (s >> 8);
        }
        return samples * 2;
    }
}
