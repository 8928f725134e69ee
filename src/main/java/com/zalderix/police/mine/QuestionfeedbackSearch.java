/*
 * Shows a searchable list of common questions. onCreate builds the views and an adapter over five
 * fixed entries. Each onResume, and each tap on the clear button, calls autoRefresh, whose
 * onRefresh callback rebuilds that list and adapter and then ends the refresh. Typing only toggles
 * the clear button's visibility, and the refresh does not read the search text. Tapping an entry
 * writes a title and body into Questionfeedbackcommon's static fields and then starts that
 * activity, which reads them in its onResume, so the fields must be set before startActivity.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class QuestionfeedbackSearch extends Activity implements OnRefreshListener {
    public BaseDialog waitDialog;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView searchRecyclerView;
    private ImageView backimg;
    private EditText searchkeyedit;
    private TitleBar titleBar;
    private QuestionfeedbackcommonItmeAdapter questionfeedbackcommonItmeAdapter;
    /**
     * Replaced by a new list on every setAdapter call, so after each refresh it holds the same
     * five fixed entries.
     */
    private List<QFBCBean> qfbcBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbacksearch);

        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        // initview must run first, because setAdapter attaches the adapter to searchRecyclerView,
        // which initview looks up.
        initview();
        setAdapter();
    }

    private void initview() {
        backimg = (ImageView) findViewById(R.id.backimg);
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionfeedbackSearch.this.finish();
            }
        });
        // This id comes from com.zalderix.safety.R, not this module's R, so the inflated layout must
        // contain a view with that id.
        refreshLayout = (SmartRefreshLayout) findViewById(com.zalderix.safety.R.id.refreshLayout);
        // The activity itself is the listener, so every autoRefresh call on this layout leads to
        // onRefresh below.
        refreshLayout.setOnRefreshListener(this);

        findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Setting empty text also fires the text watcher, which hides this button; autoRefresh
            // then rebuilds the list through onRefresh.
            searchkeyedit.setText("");
            refreshLayout.autoRefresh();
            }
        });
        searchkeyedit = (EditText) findViewById(R.id.searchkey);
        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = searchkeyedit.getText().toString();
                String str = editable.toString();
                if (!editable.equals(str)) {
                    searchkeyedit.setText(str);
                    //设置新的光标所在位置
                    searchkeyedit.setSelection(str.length());
                }
                // INVISIBLE hides the clear button but keeps its space in the layout, unlike GONE.
                if ("".equals(editable)) {
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchRecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // 设置item动画
        defaultItemAnimator.setAddDuration(300);
        // Durations are in milliseconds: rows animate in over 300 ms and out over 1000 ms.
        defaultItemAnimator.setRemoveDuration(1000);
        searchRecyclerView.setLayoutManager(mLayoutManager);
        searchRecyclerView.setItemAnimator(defaultItemAnimator);

        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("问题搜索");
        //设置左按钮的点击事件
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionfeedbackSearch.this.finish();
            }
        });
        waitDialog = new WaitDialog.Builder(QuestionfeedbackSearch.this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }

    private String getSearchKey() {
        String searchKey = searchkeyedit.getText().toString();
        // trim drops leading and trailing whitespace, then every remaining space is removed, so "
        // a b " gives "ab"; tabs between words are kept.
        searchKey = searchKey.trim().replaceAll(" ", "");
        return searchKey;
    }

    private void setAdapter() {
        // Each call makes a new list and a new adapter and swaps them in, rather than notifying
        // the existing adapter.
        qfbcBeanList = new ArrayList<>();
        qfbcBeanList.add(new QFBCBean("12","第一个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第二阿斯顿发的发的发的个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第四个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第五个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        questionfeedbackcommonItmeAdapter = new QuestionfeedbackcommonItmeAdapter(QuestionfeedbackSearch.this, qfbcBeanList);
        questionfeedbackcommonItmeAdapter.setOnItemClickListener(new QuestionfeedbackcommonItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
               LogUtils.d("itemclick","");
                // Both statics are written before startActivity because Questionfeedbackcommon
                // reads them in onResume; the same fixed text is used whichever position was
                // tapped.
                Questionfeedbackcommon.TITLET="从搜索进来";
                Questionfeedbackcommon.CONTEXT="从搜索进来从搜索进来从搜索进来从搜索进来从搜索进来从搜索进来从搜索进来从搜索进来从搜索进来从搜索进来";
                startActivity(new Intent(QuestionfeedbackSearch.this,Questionfeedbackcommon.class));
            }
        });
        searchRecyclerView.setAdapter(questionfeedbackcommonItmeAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every return to this screen, including the first one right after onCreate, so
        // the list is rebuilt each time.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The rebuild is synchronous, so the refresh can be finished straight away.
        setAdapter();
        refreshlayout.finishRefresh();
    }
}
