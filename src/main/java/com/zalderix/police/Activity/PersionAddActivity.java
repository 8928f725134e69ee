/*
 * Shows a form with five text inputs and a submit button under a title bar whose left action
 * closes the activity. onCreate sets the layout, styles the status bar through ImmersionBar and
 * then looks up the views, and every resume reruns the login-user check in Utils.
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class PersionAddActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private Button submit;
    private EditText username;
    private EditText phone;
    private EditText account;
    private EditText role;
    private EditText gov;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_add);
        ImmersionBar.with(this)
                .transparentStatusBar()
                //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                //状态栏字体是深色，不写默认为亮色
                .init();
        // viewInit must come after setContentView, because findViewById searches the layout set
        // there and returns null before it.
        viewInit();
    }


    private void viewInit() {
        // The title bar id comes from com.zalderix.safety.R, while the other fields use
        // com.zalderix.police.R.
        titleBar = (TitleBar) findViewById(com.zalderix.safety.R.id.titlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit = (Button) findViewById(R.id.submit);
        username = (EditText) findViewById(R.id.username);
        phone = (EditText) findViewById(R.id.phone);
        account = (EditText) findViewById(R.id.account);
        role = (EditText) findViewById(R.id.role);
        gov = (EditText) findViewById(R.id.gov);

        // The activity itself is the click listener, so presses on submit arrive in onClick below.
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen returns to the foreground, not only at creation, so the
        // check repeats after the user leaves and comes back.
        Utils.checkIsloginUser(this, false);
    }
}
