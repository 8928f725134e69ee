/*
 * Turns volume-key broadcasts into push-to-talk signals while the screen is locked. Each accepted
 * volume change posts "Touch_DOWN2" or "Touch_UP" in turn on the "FABstate" bus. setVoice resets
 * the music and ring volume to the level VolumeChangeService saved at screen-off, so the keys stay
 * usable. onReceive gates on islock and a 500 ms window, then compares each reported value with
 * the previous one; sendState adds a 1 s gate and the down/up toggle.
 */
package com.zalderix.walkietalkie.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

public class VolumeChangeReceiver extends BroadcastReceiver {
    private int maxVolume;
    private AudioManager mAudioManager;
    /**
     * -1 means no volume event has been seen yet.
     */
    private int lastVolume = -1;
    private long lastCallTime = 0;
    private static final long CALL_INTERVAL = 500;
    /**
     * True means the next accepted press posts down; false means it posts up.
     */
    private boolean flag = true;
    private long lastRequestTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentTime = System.currentTimeMillis();
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 获取系统最大音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //避免重复调用
        if ((currentTime - lastCallTime) >= CALL_INTERVAL) {
            // islock is written by the service's screen callbacks, so volume events are ignored
            // while the screen is unlocked.
            if (!VolumeChangeService.islock) {
                return;
            }

            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                int volumeValue = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                //音量是否达到最大值
                if (volumeValue == maxVolume) {
                    lastCallTime = currentTime;
                    setVoice();
                    lastVolume = lastVolume - 2;
                    //打印内容
                    Log.e("aasdasdasf", "按下了音量1+" + volumeValue + "---**" + lastVolume);

                } else if (volumeValue != lastVolume && lastVolume != -1) {
                    sendState();
                    setVoice();
                } else if (lastVolume == -1) {
                    // The first event seen sends a state without restoring the volume.
                    sendState();
                }
                lastVolume = volumeValue;
            }
        }
    }

    /*
    * 发送按键信息 -- 短促
    * */
    private void sendState() {
        // 通知并处理事件
        boolean leaveTheRoom = GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue();
        if (!leaveTheRoom) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // 检查时间间隔
        if (currentTime - lastRequestTime >= 1000) { // 1秒间隔
            if (flag) {
                Log.e("aasdasdasf0", "111111111111111****");
                LiveEventBus.get("FABstate").post("Touch_DOWN2");

                // Blocks the thread delivering the broadcast for 500 ms.
                SystemClock.sleep(500);

                flag = false;
            } else {
                Log.e("aasdasdasf0", "222222222222");
                LiveEventBus.get("FABstate").post("Touch_UP");
                Log.e("kkjdfjgkldjflgdfg", "--------Touch_UP----3----");
                flag = true;
            }
            // 更新最后一次请求时间
            lastRequestTime = currentTime;
        }
    }

    /*
    * 设置当前音量
    * */
    private void setVoice() {
        // With nothing saved and a maximum of 15, this gives 12.
        int defaultValue = (int) (maxVolume * 0.8);
        int currentVolume = MMKVUtil.get("currentVolume", defaultValue);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        mAudioManager.setStreamVolume(AudioManager.STREAM_RING, currentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }
}
