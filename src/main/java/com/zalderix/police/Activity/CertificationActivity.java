package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.LoginUtils;

/**
 * Certification start screen. One button opens the first step, and the other (回首页) goes on as
 * the police login does: the talk login of the registered phone (LoginUtils.hxglogin), which asks a
 * phone without a guard-post registration for it first and then opens the main screen.
 */
public class CertificationActivity extends BaseActivity {

    @BindView(R.id.nowCer)
    ImageView nowCer;
    @BindView(R.id.goHome)
    ImageView goHome;

    @Override
    protected int initLayout() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This screen has no subscriber methods, so event-bus registration is turned off.
        setRegisteredEventBus(false);

    }

    @Override
    protected void initListener() {

        nowCer.setOnClickListener(v -> {
            startActivity(new Intent(this, CertificationStep1Activity.class));
        });

        goHome.setOnClickListener(v -> {
            LoginUtils.hxglogin(CertificationActivity.this);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
