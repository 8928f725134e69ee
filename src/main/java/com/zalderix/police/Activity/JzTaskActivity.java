/*
 * Lets a collector start and stop a named inspection task and lists the tasks stored for them in a
 * local SQLite database. initDatas opens the database, reads the collector's phone number and
 * restores the screen from the static task state in Utils (isInTask, taskName, taskStartTime),
 * which outlives this activity. The start/stop button writes task rows through TaskInfoDaoImpl and
 * posts a CREATEJZTASK1 event with "1" on start or "0" on stop. A handler refreshes the count and
 * list every second, after a first delay of three seconds, until an exit path clears it; onDestroy
 * then closes the database.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderix.police.Adapter.JzTaskListAdapter;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.sql.Timestamp;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import torvonor.iosdialog.widget.AlertDialog;

//巡检任务，创建巡检任务类
public class JzTaskActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.task_name)
    EditText taskName;
    @BindView(R.id.bt_task_start)
    Button btStart;
    @BindView(R.id.task_numer)
    TextView taskNumber;
    @BindView(R.id.task_list)
    ListView taskList;
    @BindView(com.zalderix.safety.R.id.empty)
    FrameLayout empty;
    @BindView(com.zalderix.safety.R.id.noData)
    TextView noData;
    @BindView(R.id.task_tips)
    LinearLayout taskTips;
    @BindView(R.id.start_tips)
    TextView startTips;
    @BindView(R.id.going_tips)
    TextView goingTips;
    /**
     * Helper for the queue.db file; sdb below is its writable handle, shared by every DAO call in
     * this activity and closed in onDestroy.
     */
    private Dbqhelper db;
    private SQLiteDatabase sdb;
    /**
     * Collector key: the phone number saved under "phone", or an empty string if none is stored;
     * every query, insert and delete here is scoped by it.
     */
    private String cjr;
    private JzTaskListAdapter taskListAdapter;
    /**
     * Rows shown in the list. The click handlers read it by list position, so each refresh
     * replaces it and hands that same list to the adapter.
     */
    private LinkedList<TaskInfo> taskInfos;
    /**
     * Created with the activity, so its callbacks run on the main thread where the views may be
     * touched; the refresh loop is posted here.
     */
    private Handler taskHandler = new Handler();

    @Override
    protected int initLayout() {
        return R.layout.activity_jz_task_create;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns on the base class's EventBus flag so onEventMainThread below receives posted
        // models.
        setRegisteredEventBus(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // Only GOTOJZQUERY is handled: it stops the refresh loop before closing, so no queued
        // cleanTask runs after the screen is gone.
        switch (eventBusModel.getType()) {
            case GOTOJZQUERY:
                taskHandler.removeCallbacksAndMessages(null); //清空所有未发送事件
                finish();
                break;
        }
    }

    @Override
    protected void initDatas() {
        db = new Dbqhelper(this, "queue.db");
        //创建数据库
        sdb = db.getWritableDatabase();
        cjr = Sputils.get("phone", ""); //获取采集人手机号

        // Restores the view from the static Utils state; a task counts as running only when
        // isInTask is set and taskName is non-empty.
        if (!Utils.isInTask || TextUtils.isEmpty(Utils.taskName)) {
            //不在巡检过程中，或当前巡检任务名为空
            startTips.setVisibility(View.INVISIBLE);
            startTips.setText("");
            goingTips.setText("点击开始任务采集");
        } else {
            //正在巡检过程中,在巡检listView重现，同时修改采集按钮显示
            taskName.setText(Utils.taskName);
            btStart.setText("停止采集");
            startTips.setText(Utils.taskStartTime);
            goingTips.setText("任务采集中");
            startTips.setVisibility(View.VISIBLE);
        }

        noData.setText("暂无数据");
        // Count and rows are both queried with the collector and the current Utils.taskName, so
        // the list shows only what that filter matches.
        int count = TaskInfoDaoImpl.getInstance().getCount1(sdb, cjr, Utils.taskName);
        taskNumber.setText(count + "");
        taskInfos = TaskInfoDaoImpl.getInstance().findAll1(sdb, cjr, Utils.taskName);
        taskListAdapter = new JzTaskListAdapter(this, taskInfos);
        taskList.setAdapter(taskListAdapter);
        // A zero count swaps the list for the empty view whose text was set just above.
        if (count == 0) {
            taskList.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            taskList.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
        // Starts the refresh loop: the first pass comes after 3 s, then taskRunnable reposts
        // itself every 1 s.
        taskHandler.postDelayed(taskRunnable, 3000);
    }

    ///////////////////////////////实时刷新状态///////////////////////////
    private Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-queries and redraws, then reschedules itself; the loop ends only when
            // taskHandler's callbacks are removed.
            cleanTask();
            taskHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onBackPressed() {
        taskHandler.removeCallbacksAndMessages(null); //清空所有未发送事件
        finish();
        super.onBackPressed();
    }

    @Override
    protected void initListener() {
        // Tapping anywhere on the title bar leaves the screen, stopping the refresh loop first.
        titleBar.setOnClickListener(v -> {
            //返回上一页面
            taskHandler.removeCallbacksAndMessages(null); //清空所有未发送事件
            finish();
        });

        btStart.setOnClickListener((view) -> {
            // The button toggles on the shared Utils.isInTask flag: true stops the current task,
            // false tries to start a new one.
            if (Utils.isInTask) {
                //任务采集中，停止任务
                TaskInfoDaoImpl.getInstance().updateTime(sdb, Utils.taskName, cjr);
                Utils.isInTask = false;
                btStart.setText("开始");
                taskName.setText("");
                taskName.setHint("请输入任务名称");
                goingTips.setText("任务已结束");
                //屏蔽按钮功能
                btStart.setEnabled(false);
                // Re-enables the button and resets the tips after 1 s; it is posted on its own
                // Handler, so clearing taskHandler does not cancel it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btStart.setEnabled(true);
                        startTips.setVisibility(View.INVISIBLE);
                        startTips.setText("");
                        goingTips.setText("点击开始任务采集");
                    }
                }, 1000);
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.CREATEJZTASK1, "0"));
            } else {
                //当前没有进行任务采集
                String jzTaskName = taskName.getText().toString().replace(" ", "");
                //任务名检测,判断是否存在相同的任务名
                if (TaskInfoDaoImpl.getInstance().checkAdd(sdb, jzTaskName, cjr)) {
                    Xtoastutils.info("该任务名已经存在，请更换");
                } else {
                    // Reached only for a name checkAdd did not reject. Every space is stripped
                    // first (" a b " becomes "ab"), so a name of only spaces lands here, focuses
                    // the field and opens the keyboard instead of starting a task.
                    if (TextUtils.isEmpty(jzTaskName)) {
                        taskName.setFocusable(true);
                        taskName.setFocusableInTouchMode(true);
                        taskName.setSelection(0);
                        //获取焦点
                        taskName.requestFocus();
                        //弹出输入框，输入任务名
                        KeyboardUtils.showSoftInput();
                    } else {
                        // Stores the name and the running flag in the static Utils state that
                        // initDatas reads when this screen is reopened and that cleanTask uses for
                        // its queries.
                        Utils.taskName = jzTaskName;
                        //当前还未进入巡检任务，输入任务名后开始任务
                        Utils.isInTask = true;
                        //切换按钮功能为停止
                        btStart.setText("停止采集");
                        //隐藏输入键盘
                        if (KeyboardUtils.isSoftInputVisible(this))
                            KeyboardUtils.hideSoftInput(this);
                        //获得时间戳
                        Timestamp now = new Timestamp(System.currentTimeMillis());
                        // Timestamp.toString always ends in fractional seconds (at least ".0"), so
                        // cutting at the last dot leaves seconds precision, e.g. "...
                        // 10:15:30.123" becomes "... 10:15:30".
                        String nowText = String.valueOf(now);
                        Utils.taskStartTime = nowText.substring(0, nowText.lastIndexOf("."));
                        // Passes the start time in both time positions of the new row; the stop
                        // path later calls updateTime for this name.
                        TaskInfo taskInfo = new TaskInfo(0, jzTaskName, Utils.taskStartTime, Utils.taskStartTime, 0,cjr);
                        TaskInfoDaoImpl.getInstance().insert(sdb, taskInfo);
                        startTips.setText(Utils.taskStartTime);
                        goingTips.setText("任务采集中");
                        //显示开始时间，显示正在进行巡检
                        startTips.setVisibility(View.VISIBLE);
                        //通知开始采集
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.CREATEJZTASK1, "1"));
                    }
                }
            }
        });
        // Long press asks for confirmation and, on confirm, deletes the task row plus its JzInfo
        // and Wifi rows for this collector, then refreshes; returning true consumes the press so
        // no item click follows.
        taskList.setOnItemLongClickListener((adapterView, view, position, id) -> {
            new AlertDialog(context)
                    .builder()
                    .setTitle("温馨提示")
                    .setMsg("确定要删除该任务下所有数据吗")
                    .setNegativeButton("取消", cancelView -> {
                    })
                    .setPositiveButton("确定", confirmView -> {
                        String taskName = taskInfos.get(position).getName();
                        TaskInfoDaoImpl.getInstance().deleteByName(sdb, taskName, cjr);
                        //删掉后切换任务点和wifi
                        JzInfoDaoImpl.getInstance().deleteByTask(sdb, taskName, cjr);
                        WifiInfoDaoImpl.getInstance().deleteByTask(sdb, taskName, cjr);
                        //删除成功后
                        Xtoastutils.info("该条数据已删除");
                        // cleanTask re-queries; if no rows remain it only hides the list and shows
                        // the empty view.
                        cleanTask();
                    })
                    .show();
            return true;
        });
        // Opens JzDetailActivity with the tapped task's start time, end time, name and collector
        // as extras.
        taskList.setOnItemClickListener((adapterView, view, position, id) -> {
            String startT = taskInfos.get(position).getStartTime();
            String endT = taskInfos.get(position).getEndTime();
            String name = taskInfos.get(position).getName();
            //跳到任务采集详情页面
            Intent taskDetailIntent = new Intent(this, JzDetailActivity.class);
            taskDetailIntent.putExtra("startT", startT);
            taskDetailIntent.putExtra("endT", endT);
            taskDetailIntent.putExtra("taskName", name); //任务唯一标识
            taskDetailIntent.putExtra("cjr", cjr);
            startActivity(taskDetailIntent);
        });
    }

    /**
     * Shared refresh used by the timer and after deletes: it always updates the count text, but
     * re-reads rows and hands them to the adapter only when the count is positive; otherwise the
     * adapter keeps its old items and the list is just hidden.
     */
    private void cleanTask() {
        int count = TaskInfoDaoImpl.getInstance().getCount1(sdb, cjr, Utils.taskName);
        taskNumber.setText(count + "");
        if (count <= 0) {
            taskList.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            taskInfos = TaskInfoDaoImpl.getInstance().findAll1(sdb, cjr, Utils.taskName);
            taskListAdapter.addItems(taskInfos);
            taskList.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        taskHandler.removeCallbacksAndMessages(null); //清空所有未发送事件
        // The loop is cleared above before the database handles close, so no queued cleanTask can
        // query a closed database.
        sdb.close();
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through onBackPressed, which stops the loop, and returning true
            // consumes the event.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
