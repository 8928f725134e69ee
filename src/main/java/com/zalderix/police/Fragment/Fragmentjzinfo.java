package com.zalderix.police.Fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;
import com.zalderix.police.Activity.JzTaskActivity;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机路测: the second page of JzQueryActivity. Pages for the serving and neighbour cells, the Wi-Fi
 * list and the device, and a banner for the running collection task with its station count.
 */
public class Fragmentjzinfo extends Fragment {

    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.easy_indicator)
    EasyIndicator mEasyIndicator;
    @BindView(com.zalderix.safety.R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.task_start_no_end)
    LinearLayout taskLinearlayout;
    @BindView(R.id.task_names)
    TextView taskName;
    @BindView(R.id.task_jzinfos)
    TextView taskJzinfos;
    @BindView(R.id.img_stop_task)
    ImageView imgStopTask;
    @BindView(R.id.task_start_time)
    TextView taskStartTime;
    @BindView(R.id.task_is_stop)
    TextView taskStopTv;

    private Unbinder unbinder;
    private SQLiteDatabase sdb;
    private final Handler taskHandler = new Handler();
    private final Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            showTask();
            taskHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_jzinfo, container, false);
        unbinder = ButterKnife.bind(this, v);
        // JzQueryActivity's own title bar names this page.
        titlebar.setVisibility(View.GONE);
        List<Fragment> pages = new ArrayList<>();
        pages.add(FragmentJzcjnr.newInstance());
        pages.add(FragmentWifi.newInstance());
        pages.add(DirversInfoFragment.newInstance());
        mViewPager.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), pages));
        mViewPager.setOffscreenPageLimit(pages.size() - 1);
        mEasyIndicator.setTabTitles(new String[]{"基站", "WiFi", "设备"});
        mEasyIndicator.setViewPager(mViewPager);
        // The task is stopped where it was started.
        imgStopTask.setOnClickListener(view -> startActivity(new Intent(getActivity(), JzTaskActivity.class)));
        sdb = new Dbqhelper(getContext(), "queue.db").getReadableDatabase();
        taskHandler.post(taskRunnable);
        return v;
    }

    /** Shows the running task, its start time and the stations recorded for it so far. */
    private void showTask() {
        taskLinearlayout.setVisibility(Utils.isInTask ? View.VISIBLE : View.GONE);
        if (!Utils.isInTask) {
            return;
        }
        taskName.setText(Utils.taskName);
        taskStartTime.setText(Utils.taskStartTime);
        taskStopTv.setText("任务采集中");
        int count = JzInfoDaoImpl.getInstance().getCountByTask(sdb, Utils.taskName, Sputils.get("phone", ""));
        taskJzinfos.setText("已采集基站：" + count);
    }

    @Override
    public void onDestroyView() {
        taskHandler.removeCallbacksAndMessages(null);
        sdb.close();
        unbinder.unbind();
        super.onDestroyView();
    }
}
