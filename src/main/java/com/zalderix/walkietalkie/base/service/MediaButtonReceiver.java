/*
 * Receives media button, Bluetooth headset connection and wired headset plug broadcasts, and sets
 * up the static media session and player that make the app a media button target. A media button
 * release toggles push-to-talk by posting to the FABstate LiveEventBus channel. Connection and
 * plug events become a true or false call on the HeadsetPlugListener given to the constructor.
 * register builds the session, whose callback feeds each button event through a fresh receiver;
 * registerAudioManager sets the starting speaker routing. BtLisService calls register and
 * registerAudioManager at creation and unregisterAudioManager at destruction.
 */
package com.zalderix.walkietalkie.base.service;

import android.Manifest;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.App;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

public class MediaButtonReceiver extends BroadcastReceiver {

    public MediaButtonReceiver() {
        Log.d("MediaButtonReceiver", "MediaButtonReceiver creat");
    }

    public MediaButtonReceiver(MediaButtonReceiver.HeadsetPlugListener headsetPlugListener) {
        this.mHeadsetPlugListener = headsetPlugListener;
    }

    /**
     * Receives the routing decision for connection and plug events; set only by the one-argument
     * constructor.
     */
    private MediaButtonReceiver.HeadsetPlugListener mHeadsetPlugListener;

    /**
     * 媒体会话对象
     */
    public static MediaSessionCompat mMediaSession;

    /**
     * 音频对象
     */
    public static MediaPlayer mMediaPlayer;


    public interface HeadsetPlugListener {
        /**
         * @param headsetPlugged true 时按蓝牙连接状态选择输出，false 时由耳机输出
         */
        void onHeadsetPlug(boolean headsetPlugged);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        Log.e("MediaReceiveronReceive", intent.getAction());
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the key release is acted on, so one press, which sends a down event and an up
            // event, toggles once.
            if (KeyEvent.ACTION_UP == event.getAction()){
                // The headset button drives push-to-talk only while leaveTheRoom is true;
                // Boolean.TRUE.equals also treats a null value as false.
                if (Boolean.TRUE.equals(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue())){
                    // Toggle on the Speacking flag the talk client keeps in App.mmkv, read as false when unset: not set posts
                    // Touch_DOWN2, set posts Touch_UP on the FABstate bus.
                    if (!App.mmkv.getBoolean("Speacking", false)) {
                        Log.e("aasdasdasf0", "111111111111111****22");
                        LiveEventBus.get("FABstate").post("Touch_DOWN2");
                    }else{
                        LiveEventBus.get("FABstate").post("Touch_UP");
                        Log.e("kkjdfjgkldjflgdfg","--------Touch_UP----2----");
                    }
                }
            }
        } else {
            // Every other action, including becoming-noisy, is logged here and then checked by the
            // branches below.
            Log.e("MediaReceiveronfalse",intent.getAction());
        }

        // Reads the adapter's current profile state instead of the intent's extras; states other
        // than connected and disconnected, such as connecting, produce no callback.
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
            // Without the BLUETOOTH permission, the event is ignored.
            if (ActivityCompat.checkSelfPermission(GlobalFun.INSTANCE.getContext(), Manifest.permission.BLUETOOTH) !=
                    PackageManager.PERMISSION_GRANTED)
                return;
            int headsetState = mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
            if (BluetoothHeadset.STATE_CONNECTED == headsetState) {//如果蓝牙耳机已连接
                mHeadsetPlugListener.onHeadsetPlug(true);
            }

            if (BluetoothHeadset.STATE_DISCONNECTED == headsetState) {//如果蓝牙耳机已断开
                mHeadsetPlugListener.onHeadsetPlug(false);
            }

        } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {


            // A plug broadcast without a state extra is ignored, since the default 0 would
            // otherwise read as unplugged.
            if (!intent.hasExtra("state")) {
                return;
            }
            // State 0 means the wired headset was unplugged, so the listener gets true and picks
            // output from the Bluetooth state. State 1 means it was plugged in, so the listener
            // gets false and the speaker goes off.
            if (intent.getIntExtra("state", 0) == 0) {
                mHeadsetPlugListener.onHeadsetPlug(true);
                Log.e("aasdasdasf", "sssssssss\u5916\u653essddddd\u5916\u653eddddd");
            } else if (intent.getIntExtra("state", 0) == 1) {
                mHeadsetPlugListener.onHeadsetPlug(false);
                Log.e("aasdasdasf", "sssssssss\u8033\u673assddddd\u5916\u653eddddd");
            }
        }

    }

    /**
     * 注册媒体通知
     *
     * @param context 上下文
     */
    public static void register(Context context) {
        // Names this receiver class in the app's own package; the component is enabled, used as
        // the target of the button PendingIntent and passed to the session.
        ComponentName componentName = new ComponentName(context.getPackageName(), MediaButtonReceiver.class.getName());
        // 激活MediaButtonReceiver
        context.getPackageManager().setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        // 获取PendingIntent对象
        final Intent btnIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        btnIntent.setComponent(componentName);
        // FLAG_IMMUTABLE is needed for apps targeting Android 12 or later, where every
        // PendingIntent must state its mutability.
        final PendingIntent btnPendingIntent = PendingIntent.getBroadcast(context, 0, btnIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 注册Handler
        Looper looper = Looper.getMainLooper();
        // Session callbacks are delivered on the main thread through this handler.
        Handler handler = new Handler(looper);


        // 获取MediaSession对象
        mMediaSession = new MediaSessionCompat(
                context, "mbr", componentName, null);
        // 设置标志
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        // 设置MediaButtonReceiver
        mMediaSession.setMediaButtonReceiver(btnPendingIntent);
        // 设置数据
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_FAST_FORWARD | PlaybackStateCompat.ACTION_PLAY_PAUSE)
                .build();

        // The advertised actions tell the system which transport controls the session accepts.
        mMediaSession.setPlaybackState(state);
        // 设置回调，媒体按键事件交给一个新的接收器处理
        mMediaSession.setCallback(
                new MediaSessionCompat.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                        Log.e("onMediaButtonEvent", mediaButtonEvent.getAction());
                        // Each button event goes synchronously through onReceive of a new
                        // receiver, so it toggles push-to-talk just as a broadcast would. That
                        // receiver's listener applies routing without any leaveTheRoom check.
                        new MediaButtonReceiver(new MediaButtonReceiver.HeadsetPlugListener() {
                            @Override
                            public void onHeadsetPlug(boolean headsetPlugged) {
                                AudioManager localAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                                localAudioManager.setMode(AudioManager.MODE_NORMAL);
                                if (headsetPlugged) {
                                    BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                                    if (ActivityCompat.checkSelfPermission(GlobalFun.INSTANCE.getContext(), Manifest.permission.BLUETOOTH) ==
                                            PackageManager.PERMISSION_GRANTED) {
                                        if (BluetoothHeadset.STATE_CONNECTED == mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {//如果蓝牙耳机已连接
                                            Log.e("aasdasdasf", "sssssssssssdddddddddd");
                                            localAudioManager.setSpeakerphoneOn(false);

                                        } else if (mBtAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                                            Log.e("aasdasdasf", "sssssssssssddddd\u5916\u653eddddd");
                                            localAudioManager.setSpeakerphoneOn(true);
                                        } else {
                                            localAudioManager.setSpeakerphoneOn(true);
                                            Log.e("aasdasdasf", "sssssssssssddddd\u5916\u653eddddd");
                                        }
                                    }
                                } else {
                                        localAudioManager.setSpeakerphoneOn(false);
                                        Log.e("aasdasdasf", "sssssssssssddddd\u8033\u673a\u8f93\u51faddddd");
                                }
                            }

                        }).onReceive(context, mediaButtonEvent);


                        // After the toggle, the default MediaSessionCompat.Callback handling runs
                        // and its result is returned.
                        return super.onMediaButtonEvent(mediaButtonEvent);
                    }
                }, handler);
        // 再次设置MediaButtonReceiver
        mMediaSession.setMediaButtonReceiver(btnPendingIntent);
        new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        // 激活媒体会话
        mMediaSession.setActive(true);
        if (!mMediaSession.isActive()) {
            mMediaSession.setActive(true);
        }
        initMediaPlayer();

    }

    /***
     * 初始化mMediaPayer
     */
    public static void initMediaPlayer() {
        // The player is created once and shared through the static field; each call then starts
        // and stops it.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.start();
        mMediaPlayer.stop();

    }

    /**
     * 注册监听，并按耳机连接状态设置声音输出
     *
     * @param mContext 上下文
     */
    static public void registerAudioManager(Context mContext) {
        // Registers the component for media buttons with AudioManager as well as through the
        // session, then sets the starting output.
        AudioManager localAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        localAudioManager.registerMediaButtonEventReceiver(new ComponentName(
                mContext.getPackageName(), MediaButtonReceiver.class
                .getName()));
        // Checks run in order: a connected Bluetooth headset turns the speaker off, otherwise a
        // wired headset turns it off, otherwise the speaker turns on. MODE_NORMAL is set in every
        // case.
        if (checkBlueTooth()) {
            Log.e("aasdasdasf", " \u84dd\u7259\u8bbe\u5907\u5df2\u8fde\u63a5\uff0c\u58f0\u97f3\u5185\u653e\uff0c\u4ece\u84dd\u7259\u8bbe\u5907\u8f93\u51fa");
            localAudioManager.setMode(AudioManager.MODE_NORMAL);
            localAudioManager.setSpeakerphoneOn(false);
        } else {
            localAudioManager.setMode(AudioManager.MODE_NORMAL);
            if (localAudioManager.isWiredHeadsetOn()) {
                Log.e("aasdasdasf", "\u7ebf\u8033\u673a\u5df2\u8fde\u63a5\uff0c\u58f0\u97f3\u5185\u653e\uff0c\u4ece\u8033\u673a\u8f93\u51fa");
                localAudioManager.setSpeakerphoneOn(false);
            } else {
                localAudioManager.setSpeakerphoneOn(true);
                Log.e("aasdasdasf", "\u6709\u7ebf\u8033\u673a\u672a\u8fde\u63a5\uff0c\u58f0\u97f3\u5916\u653e");
            }
        }
    }

    /***
     * 关闭监听
     * @param mContext 上下文
     */
    static public void unregisterAudioManager(Context mContext) {
        Log.e("\u540e\u53f0\u6740\u6b7b\u91ca\u653e", "\u540e\u53f0\u6740\u6b7b\u91ca\u653eunregisterAudioManager");
        AudioManager localAudioManager;
        localAudioManager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
        // Leaves the speaker off and the mode normal before removing the media button component
        // that registerAudioManager added.
        localAudioManager.setSpeakerphoneOn(false);
        localAudioManager.setMode(AudioManager.MODE_NORMAL);
        localAudioManager.unregisterMediaButtonEventReceiver(new ComponentName(mContext.getPackageName(), MediaButtonReceiver.class.getName()));
    }

    /**
     * 判断蓝牙耳机是否连接
     */
    public static boolean isBluetoothHeadsetConnected() {

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has a null default adapter, and a disabled adapter counts as
        // not connected; both return false before the profile state is read.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            return false;
        } else {
            return mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
        }
    }


    /***
     * 对蓝牙设备进行判断
     * @return 蓝牙耳机是否已连接
     */
    static public boolean checkBlueTooth() {
        // Only delegates; registerAudioManager calls it to choose the output.
        return isBluetoothHeadsetConnected();
    }


}
