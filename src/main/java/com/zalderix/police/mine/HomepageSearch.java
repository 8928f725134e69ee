/*
 * Shows a search screen with a text box and clear button above a pull-to-refresh list of
 * SearchBean rows. onCreate builds the views first, then fills the list. Each onResume calls
 * autoRefresh. onRefresh then rebuilds five fixed entries into a new list and a new
 * HomepageSearchAdapter before ending the refresh, so each refresh replaces the adapter rather
 * than updating it. The clear button empties the text and also requests a refresh.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HomepageSearch extends Activity implements OnRefreshListener {

    private ImageView backimg;


    private HomepageSearchAdapter homepageSearchAdapter;

    private RecyclerView searchRecyclerView;

    private EditText searchkeyedit;

    private SmartRefreshLayout refreshLayout;

    private TitleBar titleBar;

    private BaseDialog waitDialog;

    private List<SearchBean> searchBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page1search);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        // initview must run first, because setAdapter uses searchRecyclerView, which stays null
        // until initview looks it up.
        initview();
        setAdapter();
    }

    private void initview() {

        backimg = findViewById(R.id.backimg);

        refreshLayout=findViewById(R.id.refreshLayout);
        // The activity handles both manual pulls and autoRefresh calls through its own onRefresh.
        refreshLayout.setOnRefreshListener(this);

        // The listener reads searchkeyedit only when clicked, by which time it has been assigned
        // below. Clearing the text also starts a refresh, which rebuilds the list.
        findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchkeyedit.setText("");
                refreshLayout.autoRefresh();
            }
        });

        searchkeyedit = findViewById(R.id.searchkey);

        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String filterStr = searchkeyedit.getText().toString();
                String filterStr2 = filterStr.toString();
                if (!filterStr.equals(filterStr)) {
                    searchkeyedit.setText(filterStr2);
                    searchkeyedit.setSelection(filterStr2.length());
                }

                // The clear button is made invisible rather than gone, so it keeps its space in
                // the layout. Any nonempty text, even a single space, shows it.
                if ("".equals(filterStr)) {
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchRecyclerView = findViewById(R.id.searchrecyclerview);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Added rows animate in over 300 ms, and removed rows fade out over 1000 ms.
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);
        searchRecyclerView.setLayoutManager(mLayoutManager);
        searchRecyclerView.setItemAnimator(animator);

        titleBar = findViewById(R.id.title);
        titleBar.setTitle("问题搜索");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();

    }

    private String getSearchKey() {
        // Trims the ends, then strips every plain space, so "  a b " becomes "ab". Tabs and other
        // whitespace inside the text stay.
        return searchkeyedit.getText().toString().trim().replaceAll(" ", "");
    }


    /**
     * Each call creates a fresh list and a fresh adapter and attaches it, dropping whatever the
     * RecyclerView held before. Item clicks only write a debug log.
     */
    private void setAdapter() {
        searchBeanList = new ArrayList<>();
        searchBeanList.add(new SearchBean("12", "第一个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个", "第一个内容"));
        searchBeanList.add(new SearchBean("12", "第二阿斯顿发的发的发的个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个", "第一个内容"));
        searchBeanList.add(new SearchBean("12", "第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个", "第一个内容"));
        searchBeanList.add(new SearchBean("12", "第四个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个", "第一个内容"));
        searchBeanList.add(new SearchBean("12", "第五个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个", "第一个内容"));


        homepageSearchAdapter = new HomepageSearchAdapter(this, searchBeanList);
        homepageSearchAdapter.setOnItemClickListener(new HomepageSearchAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
            }

        });
        searchRecyclerView.setAdapter(homepageSearchAdapter);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library sees when this screen
        // is in the foreground.
        MobclickAgent.onResume(this);

        // Runs on every resume, including the first one after onCreate, so the list is rebuilt
        // each time the screen returns.
        refreshLayout.autoRefresh();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setAdapter();
        refreshLayout.finishRefresh();
    }
}
