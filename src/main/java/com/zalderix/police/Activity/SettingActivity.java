/*
 * Shows either the settings page or a feedback form, chosen by the boolean extra showSuggest, and
 * wires up each settings row. onCreate binds the fields before initview reads them. Push state is
 * stored under the MMKV key isopenpush, and the switch is checked only when that value is 2. The
 * value is rewritten in onResume and whenever the switch is turned on. mHandler updates the cache
 * label and runs the delayed feedback step, and onDestroy clears it.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.DataCleanManager;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.utils.Util;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import torvonor.iosdialog.widget.AlertDialog;

public class SettingActivity extends AppCompatActivity {
    public BaseDialog waitDialog;
    private EditText editText;
    private Button apply;
    private LinearLayout normalLayout;
    private NestedScrollView suggestLayout;
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.clean)
    SuperTextView clean;
    @BindView(R.id.super_switch_hd)
    SuperTextView superSwitchHd;
    @BindView(R.id.super_switch_hiddj)
    SuperTextView superAwitchhiddj;
    @BindView(R.id.auto_set)
    SuperTextView autoSet;
    @BindView(R.id.qxset)
    SuperTextView qxset;
    @BindView(R.id.policy)
    SuperTextView policy;
    @BindView(R.id.logout)
    SuperTextView logout;
    private String total;
    /**
     * With no looper argument, this handler binds to the looper of the thread that creates it,
     * here the main thread. A message with what 0 marks the cache as cleared, and other values are
     * ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                try {
                    clean.setRightString("已清理");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        // Binding must come before initview, which dereferences the bound fields. addActivity here
        // is paired with removeActivity in onDestroy.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);

        initview();
    }

    private void initview() {
        normalLayout = (LinearLayout) findViewById(R.id.normalLayout);
        suggestLayout = (NestedScrollView) findViewById(R.id.suggestLayout);
        try {
            if (getIntent().getBooleanExtra("showSuggest", false)) {
                normalLayout.setVisibility(View.GONE);
                suggestLayout.setVisibility(View.VISIBLE);
                titlebar.setTitle("投诉反馈");
                initSuggest();
            } else {
                normalLayout.setVisibility(View.VISIBLE);
                suggestLayout.setVisibility(View.GONE);
                titlebar.setTitle("应用设置");
            }
            // The label first shows the current cache size, and it is replaced when mHandler
            // receives message 0.
            total = DataCleanManager.getTotalCacheSize(this);
            clean.setRightString(total);
            // Only the value 2 turns the switch on. A value of 0, a value of 1 or a missing key
            // leaves it off.
            if (App.mmkv.getInt("isopenpush", 0) == 2) {
                superSwitchHd.setSwitchIsChecked(true);
            } else {
                superSwitchHd.setSwitchIsChecked(false);
            }
            titlebar.setLeftClickListener(v -> {
                finish();
            });
        //推送开关的提示和修改
            superSwitchHd.setSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Only turning the switch on has an effect; turning it off changes neither the
                    // stored value nor the system setting. When the state read is 0 or 1, a dialog
                    // appears and the switch is set back off. Cancel stores 0, OK opens the system
                    // notification page for this package, and onResume reads the state again when
                    // the user returns.
                    if (isChecked) {

                        int isopennotifaction = Utils.isopennotifaction(SettingActivity.this);
                        App.mmkv.putInt("isopenpush", isopennotifaction);
                        //弹出没有推送通知的对话框
                        if (isopennotifaction == 0 || isopennotifaction == 1) {
                            new AlertDialog(SettingActivity.this).builder()
                                    .setTitle(("温馨提示"))
                                    .setMsg(("请开启推送通知。包括消息推送，桌面图标角标，声音和震动提醒等。可在手机设置中修改"))
                                    .setNegativeButton(("取消"), v -> App.mmkv.putInt("isopenpush", 0))
                                    .setPositiveButton(("确定"), v -> {
                                        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                                        startActivity(intent);
                                    }).show();
                            superSwitchHd.setSwitchIsChecked(false);
                        }
                    }
                }
            });
            // Defaults to true when nothing has been stored yet. Each toggle writes the new state
            // straight back.
            boolean openYljSwitch = App.mmkv.getBoolean("openYljSwitch",true);
            superAwitchhiddj.setSwitchIsChecked(openYljSwitch);
            superAwitchhiddj.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
                App.mmkv.putBoolean("openYljSwitch",isChecked);
            });
        }catch (Exception e){
            e.printStackTrace();
        }


        //清理缓存
        clean.setOnSuperTextViewClickListener(v -> {
            // The dialog receives mHandler, and message 0 on that handler sets the label to the
            // cleared text.
            new AlertDialogs(SettingActivity.this).cleanHc(mHandler);
        });
        //进入隐私协议
        policy.setOnSuperTextViewClickListener(v -> {
            Utils.goWeb(SettingActivity.this, Constant.PRIVACY_POLICY_URL, null);
        });
        //注销功能
        logout.setRightIcon(R.mipmap.deb_ic_right_icon_blue);
        logout.setOnSuperTextViewClickListener(v -> startActivity(new Intent(this, LogoutActivity.class)));
        //自启动
        autoSet.setOnSuperTextViewClickListener(v -> Util.startToAutoStartSetting(this));
        //权限设置
        qxset.setVisibility(View.GONE);
        qxset.setOnSuperTextViewClickListener(v -> {
        });
    }

    private void initSuggest() {
        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
        apply = (Button) findViewById(R.id.applyquestion);

        // editText is read only when the button is clicked, so assigning it a few lines below is
        // early enough. Only spaces are removed before the empty check: "   " becomes "" and gives
        // the warning, while a tab or newline still passes. After 2000 ms the wait dialog closes,
        // the field is cleared and a toast confirms. onDestroy removes the step if it is still
        // pending.
        apply.setOnClickListener(view -> {
            if ("".equals(editText.getText().toString().replaceAll(" ", ""))) {
                GlobalFun.INSTANCE.Toast("反馈不能为空！");
            } else {
                waitDialog.show();
                mHandler.postDelayed(() -> runOnUiThread(() -> {
                    waitDialog.dismiss();
                    editText.setText("");
                    GlobalFun.INSTANCE.Toast("问题已提交，请耐心等待。");
                }), 2000);
            }
        });
        editText = (EditText) findViewById(R.id.question);
        // While a finger is on the field, the parent may not intercept touches, so scrolling
        // inside the text stays with the field. The lock is released on ACTION_UP, and ACTION_MASK
        // strips the pointer-index bits before that check. Returning false lets the EditText
        // handle the event as usual.
        editText.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        // Removing every message and callback keeps a pending feedback step from touching views
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is read again on every resume because notification permission can change in
        // system settings, for example after the dialog's OK button sends the user there.
        App.mmkv.putInt("isopenpush", Utils.isopennotifaction(this));

        superSwitchHd.setSwitchIsChecked(App.mmkv.getInt("isopenpush", 0) == 2);

        MobclickAgent.onResume(this);
        Utils.checkIsloginUser(this, false);

    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }
}
