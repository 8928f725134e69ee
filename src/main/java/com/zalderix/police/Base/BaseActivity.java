/*
 * Base for the app's screens. onCreate runs a fixed sequence: window flags, a loading dialog, the
 * layout from initLayout, registration with ActivityCollector, a transparent status bar with dark
 * icons, view binding, and then the subclass hooks initView, initDatas and initListener in that
 * order. Three flags, set through public setters, decide whether the title and status bar are
 * hidden and whether the activity registers with the default EventBus. onDestroy undoes the
 * collector and EventBus registration. onPause reports elapsed time through an overridable hook,
 * and helpers show toasts and toggle the soft keyboard.
 */
package com.zalderix.police.Base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.R;
import com.zalderix.police.Utils.ActivityCollector;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity at the start of onCreate, so it is null for any code that runs earlier.
     */
    public Context context;
    /**
     * 日志输出标志
     **/
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * The layout resource id returned here goes to setContentView before views are bound.
     */
    protected abstract int initLayout();
    /**
     * Built in onCreate before the layout is set; nothing in this class shows or dismisses it.
     */
    public BaseDialog waitDialog;
    /**
     * Holds an elapsedRealtime reading, which is unaffected by wall-clock changes.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        startTime = SystemClock.elapsedRealtime();
        context = BaseActivity.this;

        initWaitDialog();
        //隐藏title
        if (!isShowTitle) {
            // Window features must be requested before setContentView, so this step and the
            // fullscreen flag come first. setShowTitle and setShowStatusBar only take effect when
            // called before super.onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //隐藏状态栏
        if (!isShowStatusBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        //设置布局
        setContentView(initLayout());

        //把当前的窗口添加至容器集合管理
        ActivityCollector.addActivity(this);
        //添加状态栏白底黑字
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Binding needs the content view in place, and initView runs after it so bound fields are
        // already filled.
        ButterKnife.bind(this);

        initView(savedInstanceState);
        //注册eventbus
        if (isRegisteredEventBus) {
            // EventBus rejects a subscriber that has no @Subscribe methods. A subclass that keeps
            // the default true must declare one, or call setRegisteredEventBus(false) before
            // super.onCreate.
            EventBus.getDefault().register(context);
        }
        //初始化数据

        initDatas();
        //初始化事件

        initListener();


    }

    /**
     * 是否显示标题，默认显示
     **/
    private boolean isShowTitle = true;
    /**
     * 是否显示状态栏，默认显示
     **/
    private boolean isShowStatusBar = true;
    /**
     * 是否注册EventBus，默认注册
     **/
    private boolean isRegisteredEventBus = true;
    /**
     * Toast实例
     **/
    private static Toast toast;

    /**
     * 初始化加载弹窗
     **/
    private void initWaitDialog() {
        waitDialog = new WaitDialog.Builder(this).setMessage(getString(R.string.common_loading)).create();
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Reports the time since onCreate or the previous pause, then resets the mark. For
            // example, created at 1000 ms and paused at 6000 ms posts 5000. Any exception from the
            // hook is swallowed.
            postUseTimeCollect(SystemClock.elapsedRealtime() - startTime);
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
        }

    }
    /**
     * 初始化数据
     **/
    protected abstract void initDatas();

    /**
     * 初始化事件
     **/
    protected abstract void initListener();

    /**
     * 初始化控件
     **/
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 是否显示标题
     **/
    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * 是否注册EventBus
     **/
    public void setRegisteredEventBus(boolean registerEventBus) {
        // onDestroy reads this flag again, so its value at that time decides whether unregister is
        // called.
        isRegisteredEventBus = registerEventBus;
    }

    /**
     * 是否显示状态栏
     **/
    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }


    /**
     * 上报使用时长
     * @param timeCollect 本次使用时长
     */
    protected void postUseTimeCollect(long timeCollect){

    }

    /**
     * Toast弹出信息
     **/
    public void showToast(final String msg) {
        try {
            // The Toast is static and shared by every activity, so a newer message replaces the
            // text instead of stacking another Toast. It holds the application context rather than
            // an activity.
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            // show is posted to the UI thread, so showToast can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
            // Fallback for a thread without a Looper: the Toast is created and shown on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * 隐藏软键盘
     **/
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (this.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     **/
    public void showSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null && inputMethodManager != null) {
            inputMethodManager.showSoftInput(this
                    .getCurrentFocus(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当前的窗口从容器管理中移除
        ActivityCollector.removeActivity(this);
        if (isRegisteredEventBus) {
            //取消注册
            EventBus.getDefault().unregister(this);
        }

    }


}
