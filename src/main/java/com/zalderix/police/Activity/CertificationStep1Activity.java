/*
 * First step of the certification flow: it shows the phone number and lets the user enter a real
 * name. Both values are read from Sputils under register_name and register_phone and written back
 * there, which carries them across the flow. Pressing next with a non-empty trimmed name saves
 * both values and opens CertificationStep2Activity.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.IntentUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CertificationStep1Activity extends BaseActivity{

    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.login)
    TextView cancelCeri;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.dot4)
    ImageView dot4;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.tips3)
    TextView tips3;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.viewLine)
    View viewLine;

    private String userMobile;


    @Override
    protected int initLayout() {
        return R.layout.activity_certification_step1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
    }

    @Override
    protected void initDatas() {
        // register_phone takes priority, and the phone key is read only when that value is empty,
        // so a number saved earlier in this flow overrides the other one.
        userMobile= Sputils.get("register_phone","");
        if (TextUtils.isEmpty(userMobile))
        {
            userMobile= Sputils.get("phone","");
        }
        String realName1=Sputils.get("register_name","");
        realName.setText(""+realName1);
        mobile.setText(""+userMobile);
        // Focus is requested so the name field is ready for typing when the screen opens.
        realName.setFocusable(true);
        realName.setFocusableInTouchMode(true);
        realName.requestFocus();
    }

    @Override
    protected void initListener() {
        next.setOnClickListener((v)->{
            String realNameStr = realName.getText().toString().trim();
                // A name of only whitespace trims to empty and is rejected with an error toast.
                if (TextUtils.isEmpty(realNameStr) ){
                    Xtoastutils.error("请填写真实姓名");
                } else {
                Sputils.put("register_name",realNameStr);
                //轻触实名认证，要保存一下
                Sputils.put("register_phone",mobile.getText().toString().trim());
                startActivity(new Intent(this, CertificationStep2Activity.class));
                }
        });

        cancelCeri.setOnClickListener((v)->{
            IntentUtils.activitychoose(this);
        });

        titlebar.setLeftClickListener((v)->{
            finish();
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
