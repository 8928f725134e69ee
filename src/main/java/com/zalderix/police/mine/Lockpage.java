/*
 * Shows a page that can appear over the lock screen, with a talk image that toggles a push-to-talk
 * state and a button that closes the page. When GlobalViewModel's leaveTheRoom value is true, each
 * accepted tap on the image alternately posts "Touch_DOWN2" and "Touch_UP" on the "FABstate"
 * LiveEventBus channel. The flag field tracks which event comes next, and taps within one second
 * of the last accepted one are dropped.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;

public class Lockpage extends Activity {
    /**
     * True means the next accepted tap posts the press event; false means it posts the release.
     */
    private boolean flag = true;

    /**
     * Milliseconds of the last accepted tap; starting at 0 lets the first tap through.
     */
    private long lastRequestTime = 0;

    private AudioManager mAudioManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockpage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        findViewById(R.id.talkimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("点击了页面","点击了页面");
                sendState();
            }
        });
        findViewById(R.id.talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("点击了页面","退出");
                finish();
            }
        });
    }

    private void sendState(){
        // Unless this value is true, a tap changes nothing, and neither flag nor the throttle time
        // moves.
        if(GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue()) {
            long now = System.currentTimeMillis();
            // Example: an accepted tap at 5000 ms followed by one at 5800 ms gives 800 < 1000, so
            // the second is dropped; a tap at 6100 ms is accepted.
            if (now - lastRequestTime < 1000) {
                return;
            }

            if (flag) {
                LogUtils.e("aasdasdasf0","111111111111111****Touch_DOWN22");
                LiveEventBus.get( "FABstate" ).post( "Touch_DOWN2" );
                SystemClock.sleep( 500 );
                flag = false;
            } else {
                LogUtils.e("aasdasdasf0","222222222222");
                LiveEventBus.get( "FABstate" ).post( "Touch_UP" );
                LogUtils.e("kkjdfjgkldjflgdfg","--------Touch_UP----3----");
                flag = true;
            }
            // now was read before the 500 ms sleep, so the one-second window counts from the tap
            // itself.
            lastRequestTime = now;
        }

    }
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added again on every resume, in addition to onCreate, so the page keeps showing over the
        // lock screen when it comes back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
