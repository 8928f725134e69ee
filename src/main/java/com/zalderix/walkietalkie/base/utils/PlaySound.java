package com.zalderix.walkietalkie.base.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The push-to-talk cues, created once by GlobalService: a beep when the mic opens (playDown), an
 * acknowledgement when it closes (playUp), an error tone when the mic is refused or the talk
 * times out (playError) and a ring for an incoming video call (playRedDing). The tones come from
 * the system tone generator on the music stream, the stream the received voice plays on.
 */
public class PlaySound {

    private static final int TONE_MS = 150;
    private static final int RING_MS = 1000;

    private ToneGenerator toneGenerator;

    public void initSoundPool(Context context) {
        release();
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        } catch (RuntimeException e) {
            // The tone generator cannot be created while the audio system is unavailable; the
            // cues are then silent.
            toneGenerator = null;
        }
    }

    public void playDown() {
        play(ToneGenerator.TONE_PROP_BEEP, TONE_MS);
    }

    public void playUp() {
        play(ToneGenerator.TONE_PROP_ACK, TONE_MS);
    }

    public void playError() {
        play(ToneGenerator.TONE_PROP_NACK, TONE_MS);
    }

    public void playRedDing() {
        play(ToneGenerator.TONE_SUP_RINGTONE, RING_MS);
    }

    private void release() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void play(int tone, int durationMs) {
        ToneGenerator generator = toneGenerator;
        if (generator != null) {
            generator.startTone(tone, durationMs);
        }
    }
}
