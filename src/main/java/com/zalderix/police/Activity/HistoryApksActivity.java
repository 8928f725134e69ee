/*
 * Lists earlier app versions, stored as a JSON array string in shared preferences under
 * "historyVersions", in an expandable list. onCreate turns each complete entry into one string
 * whose fields are joined with "&&&&" and hands the list to ExpandableListAdapter. The activity
 * adds itself to ActivityCollector on create and removes itself on destroy. It also reports resume
 * and pause to MobclickAgent.
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Adapter.xuirecyclerview.ExpandableListAdapter;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HistoryApksActivity extends AppCompatActivity {

    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_recycleview);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WidgetUtils.initRecyclerView(recyclerView);
        List<String> list = new ArrayList<>();
        String versions = Sputils.get("historyVersions", "");
        LogUtils.iTag("历史数据",versions);
        JSONArray jsonArray = JSON.parseArray(versions);
        // If parsing yields null, an empty array is used instead, and the loop below then adds
        // nothing.
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = JSONObject.parseObject(jsonArray.get(i).toString());
            // An entry is skipped if any of the four fields is missing or equals the empty string.
            if (jsonObject.get("version_name") != null && !"".equals(jsonObject.get("version_name"))
                    && jsonObject.get("app_description") != null && !"".equals(jsonObject.get("app_description"))
                    && jsonObject.get("app_url") != null && !"".equals(jsonObject.get("app_url"))
                    && jsonObject.get("app_size") != null && !"".equals(jsonObject.get("app_size"))) {
                // The item is built as version name, description, URL, instruction text and size,
                // in that order, joined by "&&&&". Example: name "2.1" and size "30M" give
                // "2.1&&&&" + description + "\r\n&&&&" + url + "&&&&\r\n" + text + "&&&&30M".
                String downurl = jsonObject.get("app_description").toString() + "\r\n" + "&&&&" + jsonObject.get("app_url") + "&&&&" + "\r\n" + "长按此下拉蓝色模块即可下载安装包到手机根目录/YJZSAPP/。下载完成后先卸载本机版本再安装低版本" + "&&&&" + jsonObject.get("app_size");
                list.add(jsonObject.get("version_name")+"&&&&"+downurl);
            }
        }
        final ExpandableListAdapter listAdapter = new ExpandableListAdapter(recyclerView,list,this);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Login state is checked again each time the activity comes back to the foreground.
        Utils.checkIsloginUser(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
