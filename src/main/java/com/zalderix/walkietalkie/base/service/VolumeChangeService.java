/*
 * Runs as a started service that tracks whether the screen is locked and loops an audio clip while
 * it is. onCreate registers VolumeChangeReceiver. onStartCommand publishes serviceHandler through
 * the static handler, opens the msg.mp3 asset and subscribes a ScreenObserver. On screen-off it
 * sets islock, saves the music volume to MMKV and posts PLAY if "openYljSwitch" is on; on
 * screen-on it clears islock and posts STOP, and both messages act only while leaveTheRoom is
 * true. onDestroy releases the player and observer and unregisters the receiver.
 */
package com.zalderix.walkietalkie.base.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;

public class VolumeChangeService extends Service {

    private static final String TAG = "VolumeChangeService";
    public static final int PLAY = 1;
    public static final int STOP = 2;

    //当前音量
    private int currentVolume, maxVolume, minVolume;
    public AudioManager mAudioManager;
    private AssetFileDescriptor fd;
    private Thread volumeChangeThread;
    /**
     * Null until the first start command; other code reaches the service's message loop through
     * getHandler.
     */
    private static Handler handler;

    public static Handler getHandler() {
        return handler;
    }

    private boolean isDestroy;
    private ScreenObserver observer;

    // 是否锁屏
    public static boolean islock;


    /** The volume keys as push-to-talk while the screen is locked (it reads islock, kept below). */
    private VolumeChangeReceiver volumeChangeReceiver;

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate");
        volumeChangeReceiver = new VolumeChangeReceiver();
        // Registered once per service lifetime and unregistered in onDestroy, so the two calls
        // must stay paired.
        registerReceiver(volumeChangeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }


    /**
     * The no-argument Handler binds to the looper of the thread creating the service, which is the
     * main thread, so playback changes run there.
     */
    public Handler serviceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 播放
                case PLAY:
                    try {
                        boolean leaveTheRoom = GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue();
                        // Returning here leaves handleMessage at once, so nothing plays.
                        if (!leaveTheRoom) {
                            return;
                        }

                        Log.e(TAG, "play...");

                        // 释放MediaPlayer资源
                        player.release();

                        // 重新创建一个MediaPlayer实例
                        player = new MediaPlayer();
                        // Uses the descriptor opened in onStartCommand; if it is null, the failure
                        // is caught below and only logged.
                        player.setDataSource(fd);
                        player.prepare();
                        player.start();
                        // Looping keeps the clip playing until STOP or onDestroy.
                        player.setLooping(true); //循环播放
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                    break;
                // 停止播放
                case STOP:
                    try {
                        boolean leaveTheRoom = GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue();
                        if (!leaveTheRoom) {
                            return;
                        }
                        Log.e(TAG, "stop...");
                        if (player != null) {
                            // STOP only stops the player; the next PLAY releases and recreates it.
                            // With no break, this case continues into default, which just breaks.
                            player.stop();
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                default:
                    break;
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command republishes this instance's handler.
        handler = serviceHandler;

        isDestroy = false;
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // 获取系统最大音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前值
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        Log.e(TAG, "onStartCommand...");
        try {
            // A new player and descriptor are made on every start command, replacing the previous
            // ones. If openFd throws, fd keeps its previous value and PLAY fails inside its catch.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            if (fd != null) {
                fd.close();
            }
            fd = this.getAssets().openFd("msg.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (observer != null) {
            // The previous observer is stopped so that repeated start commands do not leave
            // several listeners firing.
            observer.stopScreenStateUpdate();
        }
        observer = new ScreenObserver(this);
        observer.requestScreenStateUpdate(new ScreenObserver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                Log.e("ScreenObserver", "亮屏" + "+" + currentVolume);
                // Once unlocked, the receiver stops acting on volume keys.
                islock = false;
                serviceHandler.sendEmptyMessage(STOP);
                Log.e("asdawangyanna", "startService...2");
            }

            @Override
            public void onScreenOff() {
                islock = true;
                // 仅更新当前值
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Saved under the key that the receiver's setVoice reads back, so volume keys
                // pressed while locked snap back to this level.
                MMKVUtil.put("currentVolume", currentVolume);
                Log.e("ScreenObserver", "锁屏" + "+" + "当前音量" + currentVolume);
                // 是否开启功能
                boolean openYljSwitch = MMKVUtil.get("openYljSwitch", true);
                if (openYljSwitch) {
                    Log.e("ScreenObserver", "锁屏" + "+" + "开启功能");
                    serviceHandler.sendEmptyMessage(PLAY);
                } else {
                    Log.e("ScreenObserver", "锁屏" + "+" + "未开启功能");
                }
            }
        });
        // Returns the base class's restart mode.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Created in onStartCommand and replaced on each PLAY; only the current instance is released
     * on destroy.
     */
    private MediaPlayer player;


    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy");
        isDestroy = true;

        // player is null only if onStartCommand never ran; it plays only after the screen locked.
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
        }
        if (observer != null) {
            observer.stopScreenStateUpdate();
        }
        unregisterReceiver(volumeChangeReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
