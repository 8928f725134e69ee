/*
 * Builds a feedback home screen with two vertical lists, common questions and past submissions,
 * filled from hard-coded beans, plus buttons for new feedback and search. onCreate starts the
 * Questionfeedback form and calls finish() right away, so this screen forwards straight to the
 * form. finish() only schedules the close, so the rest of onCreate still runs. initview must run
 * before setAdapter, which attaches adapters to the recycler views found there. Tapping a common
 * question passes text through static fields of Questionfeedbackcommon rather than Intent extras.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.R;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class QuestionfeedbackHome extends Activity {

    private TitleBar titleBar;
    private LinearLayout searchhead;
    private Button applyquestion;
    /**
     * Wait dialog built at the end of initview; this class never shows it.
     */
    public BaseDialog waitDialog;

    private QuestionfeedbackcommonItmeAdapter questionfeedbackcommonItmeAdapter;
    private QuestionfeedbackhistorylistItmeAdapter questionfeedbackhistorylistItmeAdapter;
    private RecyclerView commonRecyclerView,historyRecyclerView;
    private List<QFBCBean> qfbcBeanList;
    private List<QFBHBean> qfbhBeanList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionfeedbackhome);

        startActivity(new Intent(QuestionfeedbackHome.this, Questionfeedback.class));
        finish();

        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);

        initview();
        setAdapter();

    }

    private void setAdapter() {

        // Both lists are rebuilt from hard-coded entries each time setAdapter runs, and their
        // strings are displayed as written.
        qfbcBeanList = new ArrayList<>();
        qfbhBeanList = new ArrayList<>();

        qfbcBeanList.add(new QFBCBean("12","第一个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第二阿斯顿发的发的发的个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第四个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));
        qfbcBeanList.add(new QFBCBean("12","第五个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容"));

        // History beans add a timestamp before the common fields and a status text after them,
        // either pending or solved.
        qfbhBeanList.add(new QFBHBean("2023-08-08 10:23:26","12","第一个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容","待解决"));
        qfbhBeanList.add(new QFBHBean("2023-08-03 10:23:26","12","第二阿斯顿发的发的发的个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容","已解决"));
        qfbhBeanList.add(new QFBHBean("2023-08-01 10:23:26","12","第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容","待解决"));
        qfbhBeanList.add(new QFBHBean("2023-07-08 10:23:26","12","第四个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容","待解决"));
        qfbhBeanList.add(new QFBHBean("2023-06-08 10:23:26","12","第五个第三奥德赛安慰法大法师打发的发送到发送到发送到撒的发生的发多少阿斯顿发斯蒂芬阿斯顿发斯蒂芬个","第一个内容","已解决"));


        questionfeedbackcommonItmeAdapter = new QuestionfeedbackcommonItmeAdapter(this,qfbcBeanList);
        questionfeedbackcommonItmeAdapter.setOnItemClickListener(new QuestionfeedbackcommonItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                // These static fields are assigned before startActivity, so they already hold the
                // new values when Questionfeedbackcommon starts. position is not used, so every
                // item sets the same text.
                Questionfeedbackcommon.TITLET = "从首页进来";
                Questionfeedbackcommon.CONTEXT = "从首页进来从首页进来从首页进来从首页进来从首页进来从首页进来从首页进来从首页进来从首页进来从首页进来";


                startActivity(new Intent(QuestionfeedbackHome.this, Questionfeedbackcommon.class));
            }
        });
        commonRecyclerView.setAdapter(questionfeedbackcommonItmeAdapter);

        questionfeedbackhistorylistItmeAdapter = new QuestionfeedbackhistorylistItmeAdapter(this,qfbhBeanList);
        questionfeedbackhistorylistItmeAdapter.setOnItemClickListener(new QuestionfeedbackhistorylistItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                // Every history item opens the same history screen; no position or bean is passed
                // along.
                startActivity(new Intent(QuestionfeedbackHome.this, Questionfeedbackhistory.class));

            }
        });
        historyRecyclerView.setAdapter(questionfeedbackhistorylistItmeAdapter);
    }


    private void initview() {


        applyquestion=findViewById(R.id.applyquestion);
        applyquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuestionfeedbackHome.this, Questionfeedback.class));
            }
        });

        searchhead = findViewById(R.id.searchhead);
        searchhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(QuestionfeedbackHome.this, QuestionfeedbackSearch.class));
            }
        });


        commonRecyclerView = findViewById(R.id.commonrecyclerview);
        historyRecyclerView = findViewById(R.id.historyrecyclerview);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds animate over 300 ms and removals over 1000 ms. The history list below repeats this
        // setup with its own objects, because a LayoutManager can be attached to only one
        // RecyclerView.
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        commonRecyclerView.setLayoutManager(layoutManager);
        commonRecyclerView.setItemAnimator(defaultItemAnimator);

        LinearLayoutManager layoutManagerh = new LinearLayoutManager(this);
        DefaultItemAnimator defaultItemAnimatorh = new DefaultItemAnimator();
        defaultItemAnimatorh.setAddDuration(300);
        defaultItemAnimatorh.setRemoveDuration(1000);
        historyRecyclerView.setLayoutManager(layoutManagerh);
        historyRecyclerView.setItemAnimator(defaultItemAnimatorh);


        titleBar = findViewById(R.id.title);
        titleBar.setTitle("用户反馈");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The wait dialog shows the common loading string.
        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
    }

    //友盟统计
    @Override
    protected  void onResume() {
        // Umeng's session timing pairs this call with MobclickAgent.onPause in onPause below.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //友盟统计
    @Override
    protected  void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
