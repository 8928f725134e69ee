/*
 * Displays a vertical list of archive entries built locally in dataInit, with a title bar that
 * closes the screen and an edit button that opens ArchiveAddActivity. onCreate must call viewInit
 * before dataInit, because dataInit attaches the adapter to the recycler view that viewInit finds.
 * The recycler view is an EmptyRecyclerView that is given a frame layout as its empty view, and
 * every resume reruns the login-user check.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Adapter.PersionDetailAdapter;
import com.zalderix.police.Moudle.ArchiveManagerBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PersionDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView edit;
    private EmptyRecyclerView emptyRecyclerView;
    private FrameLayout empty;
    private TitleBar titleBar;
    private PersionDetailAdapter archiveRecyAdapter;
    /**
     * This list is passed to PersionDetailAdapter in dataInit. It starts empty and is filled only
     * there.
     */
    private List<ArchiveManagerBean> archiveManagerBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_detail);
        ImmersionBar.with(this)
                .transparentStatusBar()
                //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                //状态栏字体是深色，不写默认为亮色
                .init();
        viewInit();
        dataInit();
    }

    private void viewInit() {
        titleBar = (TitleBar)findViewById(com.zalderix.safety.R.id.titlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit = (TextView) findViewById(com.zalderix.safety.R.id.edit);
        edit.setOnClickListener(this);
        emptyRecyclerView = (EmptyRecyclerView) findViewById(com.zalderix.safety.R.id.recyclerView);
        empty = (FrameLayout) findViewById(com.zalderix.safety.R.id.empty);
        emptyRecyclerView.setEmptyView(empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        emptyRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // DefaultItemAnimator durations are in milliseconds, so added rows animate for 300 ms and
        // removed rows for 1000 ms.
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        emptyRecyclerView.setItemAnimator(defaultItemAnimator);
    }

    private void dataInit() {
        // Counts down from 25 to 1, so the list holds 25 entries in descending order. For i = 25
        // the name is 张三25, the phone is 133333333325 and the warning is 125, while i = 1 gives
        // phone 13333333331. Every entry gets the same id string.
        for (int i = 25; i>0; i--){
            ArchiveManagerBean archiveManagerBean = new ArchiveManagerBean();
            archiveManagerBean.setId("aaaaaaaaaaaa");
            archiveManagerBean.setName("张三"+i);
            archiveManagerBean.setPhone("1333333333"+i);
            archiveManagerBean.setType("类型："+i);
            archiveManagerBean.setWarning("1"+i);
            archiveManagerBeanList.add(archiveManagerBean);
        }
        archiveRecyAdapter = new PersionDetailAdapter(archiveManagerBeanList, this);
        emptyRecyclerView.setAdapter(archiveRecyAdapter);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Uses the same com.zalderix.safety.R id as the lookup in viewInit, which found the
            // view this listener is set on.
            case  com.zalderix.safety.R.id.edit:
                startActivity(new Intent(this,ArchiveAddActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }
}
