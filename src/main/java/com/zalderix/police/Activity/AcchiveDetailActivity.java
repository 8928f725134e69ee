package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.Moudle.UserDetailBeanResponse;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.Httphelper2;

import java.util.HashMap;

/**
 * One archive of ArchiveManagerActivity's list (extras id, uphone, uname, type, glrId, count, use,
 * endtime, interval, permission, permissionName): the record, its licence state, and the way on to
 * editing it (ArchiveEditActivity, extra "user") and to the offline check of the person.
 */
public class AcchiveDetailActivity extends AppCompatActivity {
    private String TAG = "AcchiveDetailActivity";
    private String id;
    private UserDetailBeanResponse.DataBean info;
    private TextView name, phone, type, interval, endtime, permission, auther, remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acchive_detail);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(v -> finish());
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        type = findViewById(R.id.type);
        interval = findViewById(R.id.interval);
        endtime = findViewById(R.id.endtime);
        permission = findViewById(R.id.permission);
        auther = findViewById(R.id.auther_content);
        remark = findViewById(R.id.marker);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name.setText(intent.getStringExtra("uname"));
        phone.setText(intent.getStringExtra("uphone"));
        type.setText(intent.getStringExtra("type"));
        interval.setText(intent.getStringExtra("interval"));
        endtime.setText(intent.getStringExtra("endtime"));
        String flag = intent.getStringExtra("permission");
        permission.setText("1".equals(flag) ? getString(R.string.archives_permitted)
                : "2".equals(flag) ? getString(R.string.archives_permitted_by, intent.getStringExtra("permissionName"))
                : getString(R.string.archives_not_permitted));
        auther.setText(getString(R.string.archives_licence, intent.getIntExtra("count", 0), intent.getIntExtra("use", 0)));

        findViewById(R.id.edit).setOnClickListener(v -> {
            if (info == null) {
                Xtoastutils.info(getString(R.string.archives_loading));
                return;
            }
            Intent edit = new Intent(this, ArchiveEditActivity.class);
            edit.putExtra("user", JSON.toJSONString(info));
            startActivity(edit);
        });
        findViewById(R.id.offline).setOnClickListener(v -> {
            Intent offline = new Intent(this, ArchiveOffLineQueryActivity.class);
            offline.putExtra("id", id);
            offline.putExtra("phone", phone.getText().toString());
            offline.putExtra("name", name.getText().toString());
            startActivity(offline);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
        // Loaded on every resume, so the record shows what an edit just saved.
        loadRecord();
    }

    private void loadRecord() {
        String url = Constant.HOST_ARCHIVE_LIST + "/queryById?id=" + id;
        Httphelper2.doGet(this, "", 203, url, new HashMap<>(), UserDetailBeanResponse.class, new HttpCallBack<UserDetailBeanResponse>() {
            @Override
            public void onSuccess(int code, String json, UserDetailBeanResponse bean) {
                if (bean == null || bean.getCode() != 200 || bean.getData() == null) {
                    Xtoastutils.info(bean == null ? "查询失败，请稍后重试" : bean.getMsg());
                    return;
                }
                info = bean.getData();
                name.setText(info.getSname());
                phone.setText(info.getPhone());
                type.setText(info.getType());
                interval.setText(info.getFrequency());
                endtime.setText(info.getEndtime());
                remark.setText(info.getRemark());
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.eTag(TAG, message + "-----" + code);
            }
        });
    }
}
