/*
 * Lists people in a vertical recycler view. An add button opens PersionAddActivity, and tapping an
 * item shows a toast with the row position and opens PersionDetailActivity. viewInit builds the
 * adapter around the still-empty beanList and sets its item listener. dataInit must run after it:
 * it fills beanList and only then attaches the adapter. The title bar's left action closes the
 * screen, and every resume reruns the login-user check.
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
import com.zalderix.police.Adapter.PersionRecyAdapter;
import com.zalderix.police.Moudle.PersionManagerBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员管理
 */
public class PersionManagerActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView addarchive;
    private EmptyRecyclerView emptyRecyclerView;
    private FrameLayout empty;
    private TitleBar titleBar;
    private PersionRecyAdapter persionRecyAdapter;
    /**
     * This list is passed to PersionRecyAdapter in viewInit while it is still empty, and dataInit
     * fills it afterward.
     */
    private List<PersionManagerBean>  beanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_persion);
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
       // The add button's id comes from com.lihang.R, and onClick matches against that same id.
       addarchive = (TextView) findViewById(com.lihang.R.id.add);
       addarchive.setOnClickListener(this);
       emptyRecyclerView = (EmptyRecyclerView) findViewById(com.zalderix.safety.R.id.recyclerView);
       empty = (FrameLayout) findViewById(com.zalderix.safety.R.id.empty);
       emptyRecyclerView.setEmptyView(empty);
       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
       emptyRecyclerView.setLayoutManager(linearLayoutManager);
       DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        emptyRecyclerView.setItemAnimator(defaultItemAnimator);
        persionRecyAdapter = new PersionRecyAdapter(beanList, this);
        // The listener receives the clicked position and bean. Only the position is used, in toast
        // text such as 点击0 for the first row, and the detail screen is started with an Intent that
        // carries no extras.
        persionRecyAdapter.setOnItemClickListener(new PersionRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, PersionManagerBean persionManagerBean) {
                Xtoastutils.info("点击"+position);
                startActivity(new Intent(PersionManagerActivity.this,PersionDetailActivity.class));
            }
        });
    }

    private void dataInit() {
        // Counts down from 25 to 1, so the types run from "25" to "1" as strings. For i = 25 the
        // phone is 133333333325 and the monitor value is 425, and for i = 1 they are 13333333331
        // and 41.
        for (int i = 25; i>0; i--){
            PersionManagerBean persionManagerBean = new PersionManagerBean();
            persionManagerBean.setId("aaaaaaaaaaaa");
            persionManagerBean.setName("张三"+i);
            persionManagerBean.setPhone("1333333333"+i);
            persionManagerBean.setType(i+"");
            persionManagerBean.setMonitor("4"+i);
            beanList.add(persionManagerBean);
        }
        // The adapter is attached only after the loop, once beanList holds all 25 entries.
        emptyRecyclerView.setAdapter(persionRecyAdapter);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case com.lihang.R.id.add:
                startActivity(new Intent(this,PersionAddActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }
}
