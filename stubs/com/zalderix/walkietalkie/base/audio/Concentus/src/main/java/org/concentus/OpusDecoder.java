/* Stand-in for the Concentus Opus codec (org.concentus, vendored by the app under this path; not served): only what this app calls. */
package com.zalderix.walkietalkie.base.audio.Concentus.src.main.java.org.concentus;

/** Concentus's decoder API; reads the packets of the stand-in OpusEncoder (16-bit samples, little-endian). */
public class OpusDecoder {

    private final int channels;

    public OpusDecoder(int Fs, int channels) {
        this.channels = channels;
    }

    /**
     * Decodes the packet in_data[in_data_offset, +len) into out_pcm (from out_pcm_offset), at most
     * frame_size samples per channel; the samples per channel decoded.
     */
    public int decode(byte[] in_data, int in_data_offset, int len, short[] out_pcm, int out_pcm_offset, int frame_size, boolean decode_fec) {
        int samples = Math.min(len / 2, frame_size * channels);
        for (int i = 0; i < samples; i++) {
            int lo = in_data[in_data_offset + 2 * i] & 0xff;
            int hi = in_data[in_data_offset + 2 * i + 1];
            out_pcm[out_pcm_offset + i] = (short) ((hi << 8) | lo);
        }
        return samples / channels;
    }
}
