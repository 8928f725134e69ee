/* Stand-in for the Concentus Opus codec (org.concentus, vendored by the app under this path; not served): only what this app calls. */
package com.zalderix.walkietalkie.base.audio.Concentus.src.main.java.org.concentus;

/** What the encoder is tuned for. */
public enum OpusApplication {
    OPUS_APPLICATION_VOIP,
    OPUS_APPLICATION_AUDIO,
    OPUS_APPLICATION_RESTRICTED_LOWDELAY
}
