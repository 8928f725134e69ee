package com.zalderix.police.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;

/**
 * Entry screen (the launcher, and the restart target after the user is cleared). It shows the entry
 * image, picks the start-up advert the last login stored (App.mmkv "openAppImg", shown when
 * "available" is "1") and hands over to SplashActivity with it as the "openImg" extra.
 */
public class WelcomeActivity extends Activity {

    @BindView(R.id.iv_entry)
    ImageView ivEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);

        // Written by SplashActivity.putCallUrl from the menu's "kjgg" entry.
        String openImg = null;
        if ("1".equals(App.mmkv.getString("available", ""))) {
            openImg = App.mmkv.getString("openAppImg", null);
        }
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("openImg", openImg);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
