/*
 * Hosts a web page in an AgentWebFragment, or forwards a deep link through XRouter, and reports
 * time spent for a few named tools. initView picks the path from the launching intent. A data URI
 * is routed, and the activity finishes once routing arrives. A URL extra opens the fragment.
 * Anything else shows an error toast and finishes. A static instance field is set in initView and
 * cleared in onDestroy only if it still points at this activity, while key presses and activity
 * results are handed to the fragment.
 */
package com.zalderix.police.Webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.xuexiang.xrouter.facade.Postcard;
import com.xuexiang.xrouter.facade.callback.NavCallback;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.slideback.SlideBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgentWebActivity extends BaseActivity {

    public static synchronized AgentWebActivity getInstance() {
        if (instance == null) {
            instance = new AgentWebActivity();
        }
        return instance;
    }

    private static AgentWebActivity instance;
    private AgentWebFragment mAgentWebFragment;
    private String appName;
    private String pageName;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one; this method does
        // not run initView again.
        setIntent(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        ActivityCollector.addActivity(this);

        instance = this;
        // appName is read here and used later by postUseTimeCollect to choose a page id.
        appName = getIntent().getStringExtra("name");
        Intent intent = getIntent();


        SlideBack.with(this)
                .haveScroll(true)
                .callBack(() -> finish())
                .register();

        Uri uri = intent.getData();

        if (uri != null) {
            // A data URI takes precedence over the URL extra; finishing in onArrival removes this
            // activity once the routed page has been reached.
            XRouter.getInstance().build(uri).navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            String url = intent.getStringExtra("com.xuexiang.xui.widget.preview.KEY_URL");
            if (url != null) {
                openFragment(url);
            } else {
                Xtoastutils.toast("数据出错！");
                finish();
            }
        }
    }

    @Override
    protected void postUseTimeCollect(long ms) {
        // An empty pageid means no event is posted. For example, appName "IP查询" gives JUMP_IP and
        // posts a STAYTIME event carrying ms, while an unknown or null name posts nothing because
        // the constant-first equals calls handle null.
        String pageid = "";
        if ("IMEI机型".equals(appName)) {
            pageid = "JUMP_IMEI";
        } else if ("IP查询".equals(appName)) {
            pageid = "JUMP_IP";
        }else if ("短信探测".equals(appName)) {
            pageid = "JUMP_SMS";
        }else if ("虚拟号码".equals(appName)) {
            pageid = "JUMP_VIRTUAL_NUMBER";
        }

        if (!pageid.equals("")) {
            LogUtils.iTag("时长统计页面", ms + pageid);
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME, pageid, ms));
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_agent_web;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDatas() {
        // Enables EventBus for this activity; the matching unregister call happens in onDestroy.
        setRegisteredEventBus(true);
    }

    private void openFragment(String url) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is kept in a field so that onKeyDown and onActivityResult can forward
        // events to it.
        mAgentWebFragment = AgentWebFragment.getInstance(url);
        ft.add(R.id.container_frame_layout, mAgentWebFragment);
        ft.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel model) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mAgentWebFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the first chance at each key. Default handling, such as back closing
        // the activity, runs only if the fragment returns false or no fragment was opened.
        return mAgentWebFragment != null ? mAgentWebFragment.onFragmentKeyDown(keyCode, event) || super.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        // The check keeps this activity's destruction from clearing a newer instance stored by a
        // later AgentWebActivity.
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(this);
        SlideBack.unregister(this);
        LogUtils.dTag("销毁", "AgentWebActivity==========");
        super.onDestroy();
    }

}
