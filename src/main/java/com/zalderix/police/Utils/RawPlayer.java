/*
 * Gives feedback for a scan result by playing a short raw-resource sound at low volume and
 * vibrating for 300 ms. The constructor ties the activity's volume keys to the music stream and
 * creates one MediaPlayer. Each play call resets that player, loads the sound, prepares
 * synchronously and starts it. If loading throws an IOException, the player is dropped and later
 * play calls do nothing.
 */
package com.zalderix.police.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.zalderix.police.R;

import java.io.IOException;

public class RawPlayer {

    public enum Scan{
        CORRECT,ERROR
    }

    private Activity context;
    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;
    /**
     * A linear gain of 0.10 on both channels, far below full volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 300L;

    public RawPlayer(Activity c){
        this.context = c;
        if(mediaPlayer==null){
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            initBeepSound();
        }
    }

    private void initBeepSound() {
        context.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(beepListener);
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = mediaPlayer -> {
        // When the beep has finished playing, rewind to queue up another one.
        mediaPlayer.seekTo(0);
    };

    public void play(Scan scan){
        if(mediaPlayer!=null) {
            // reset returns the player to idle so a new data source can be set; without it,
            // setDataSource throws on any call after the first.
            mediaPlayer.reset();
            AssetFileDescriptor file;
            if (Scan.CORRECT.equals(scan)) {
                file = context.getResources().openRawResourceFd(R.raw.success);
            } else {
                file = context.getResources().openRawResourceFd(R.raw.success);
            }
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),file.getStartOffset(),file.getLength());
                // The descriptor can be closed once setDataSource returns, because the player
                // holds its own reference.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME,BEEP_VOLUME);
                mediaPlayer.prepare();
                mediaPlayer.start();
                vibrator.vibrate(VIBRATE_DURATION);
            }catch (IOException ioe){
                // A null player makes every later play a no-op, and vibration is skipped as well
                // because it comes after start.
                mediaPlayer = null;
            }
        }

    }
}
