/*
 * Displays one question and its answer, taken from the static TITLET and CONTEXT fields that a
 * caller sets before starting this activity. onResume copies them into the two text views each
 * time, so values changed while the activity was in the background show on return.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class Questionfeedbackcommon extends Activity {
    public BaseDialog waitDialog;
    /**
     * Shared by every caller; while still empty, both views show empty text.
     */
    public static String TITLET="";
    public static String CONTEXT="";
    private TextView title;
    private TextView contexttext;

    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbackcommon);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
    }
    private void initview(){
        title=(TextView)findViewById(R.id.question);
        contexttext=(TextView)findViewById(R.id.contents);
        // Lets long answer text scroll inside the text view itself.
        contexttext.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("常见问题");
        //设置左按钮的点击事件
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Questionfeedbackcommon.this.finish();
            }
        });
        waitDialog = new WaitDialog.Builder(Questionfeedbackcommon.this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        title.setText(TITLET);
        contexttext.setText(CONTEXT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
