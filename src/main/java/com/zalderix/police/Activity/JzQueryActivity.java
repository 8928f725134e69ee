/*
 * Hosts two pages in a NoScrollViewPager: FragmentJzQuery at 0 and Fragmentjzinfo at 1. They are
 * switched by two checkboxes that act as an exclusive pair and also change the title, the
 * advanceQuery icon and the task link. When started with jumpType "H5Query", it hands the intent's
 * JzQBean to the query fragment's surrounding-area popup after a delay. Both exits post
 * GOTOJZQUERY, clear the stored inputLac and inputTac and mark the tip as shown. This class also
 * finishes itself when it receives GOTOJZQUERY.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.DB.model.JzQBean;
import com.zalderix.police.Fragment.FragmentJzQuery;
import com.zalderix.police.Fragment.Fragmentjzinfo;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.ContentPage;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.View.NoScrollViewPager;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:基站查询主页面
 */
public class JzQueryActivity extends BaseActivity {


    @BindView(R.id.advanceQuery)
    ImageView advanceQuery;
    @BindView(com.zalderix.safety.R.id.titlebar)
    MyTitleBar titlebar;
    @BindView(R.id.jzQuery)
    CheckBox jzQuery;
    @BindView(R.id.bjQuery)
    CheckBox bjQuery;
    @BindView(com.zalderix.safety.R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(com.zalderix.safety.R.id.show)
    TextView show;

    /**
     * Read only from the launching intent in initDatas.
     */
    private String jumpType;
    @BindView(R.id.tv_jz_task)
    TextView tvJzTask;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewPager.setNoScroll(false);
        setRegisteredEventBus(true);
        // The tip appears only while the stored flag is still false, its default. It is set to
        // true right after, so later launches skip it.
        if (!Sputils.get(SpConstant.isShowTip, false)) {
            Utils.focusWithCustomAnimation(this, show, "长按标题栏可以快速返回啦");
        }
        Sputils.put(SpConstant.isShowTip, true);

    }

    @Override
    protected void initDatas() {
        List<Fragment> fragmentList = new ArrayList<>();
        FragmentJzQuery jzQueryFragment = new FragmentJzQuery();
        fragmentList.add(jzQueryFragment);
        fragmentList.add(new Fragmentjzinfo());
        FragmentAdapter<Fragment> fragmentFragmentAdapter = new FragmentAdapter<>(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentFragmentAdapter);
        // 将所有页面加入缓存
        mViewPager.setOffscreenPageLimit(ContentPage.size() - 1);
        // Starts hidden because page 0, the query page, is shown first. It becomes visible only
        // while bjQuery is checked.
        tvJzTask.setVisibility(View.GONE);
        //查询周边
        try {
            // Any exception while reading the extras is caught and ignored, leaving the page
            // without the popup. A null or empty jumpType fails the TextUtils check, so no popup
            // is scheduled.
            jumpType = getIntent().getStringExtra("jumpType");
            if (!TextUtils.isEmpty(jumpType) && jumpType.equals("H5Query")) {
                JzQBean jzQBean = getIntent().getParcelableExtra("JzBean");
                // jzQBean is passed as read, so it is null when the intent has no JzBean extra.
                new Handler().postDelayed(() -> jzQueryFragment.showAroundPop(jzQBean),2500);
            }
        } catch (Exception e) {

        }


    }

    /**
     * 检查权限
     */
    private void checkPer() {
        if (!PermissionUtils.isGranted(PermissionConstants.STORAGE, PermissionConstants.LOCATION)) {
            new AlertDialogs(this).checkPer(this);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_jz_query;
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOJZQUERY));
            Sputils.put("inputLac", "");
            Sputils.put("inputTac", "");
            onPause();
            Sputils.put(SpConstant.isShowTip,true);
            finish();
        });
        // The pair stays exclusive through its own callbacks. Checking jzQuery shows page 0 and
        // unchecks bjQuery. That fires bjQuery's listener with false, which keeps page 0, hides
        // the task link and sets jzQuery to true again. Because jzQuery is already true there, no
        // further callback fires and the chain stops.
        jzQuery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mViewPager.setCurrentItem(0);
                titlebar.setTitle("基站查询");
            }else
            {
                mViewPager.setCurrentItem(1);
                titlebar.setTitle("本机路测");
            }

            // The advanced-query icon is shown only on the query page.
            advanceQuery.setVisibility(isChecked?View.VISIBLE:View.GONE);
            jzQuery.setChecked(isChecked);
            bjQuery.setChecked(!isChecked);
        });
        bjQuery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mViewPager.setCurrentItem(1);
                tvJzTask.setVisibility(View.VISIBLE);
            }else
            {
                mViewPager.setCurrentItem(0);
                tvJzTask.setVisibility(View.GONE);
            }

            bjQuery.setChecked(isChecked);
            jzQuery.setChecked(!isChecked);
        });
        // Posts ADVANCEQUERY with the clicked view only while the query page is active, so taps
        // are ignored on the other page.
        advanceQuery.setOnClickListener(view -> {
            if (jzQuery.isChecked()){
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.ADVANCEQUERY,view));
            }

        });
        // Opens JzTaskActivity only while bjQuery is checked, the same state in which the link is
        // visible.
        tvJzTask.setOnClickListener(view -> {
            if (bjQuery.isChecked()){
                startActivity(new Intent(this, JzTaskActivity.class));
            }

        });

    }

    /**
     * Finishes on GOTOJZQUERY. Because both exits post that event, every registered instance of
     * this screen closes with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eb) {
        switch (eb.getType()) {
            case GOTOJZQUERY:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning cancelled from the GPSCODE request, REFRESHMAP is posted.
        if ((resultCode == RESULT_CANCELED) && (requestCode == FragmentJzQuery.GPSCODE)) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHMAP));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查是否已在其他地方登录
        Utils.checkIsloginUser(this, false);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the rest still executes while the activity is finishing. It
        // performs the same stored-value resets as the title bar's left button.
        super.onBackPressed();
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOJZQUERY));
        this.finish();
        Sputils.put("inputLac", "");
        Sputils.put("inputTac", "");
        Sputils.put(SpConstant.isShowTip, true);
        onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed by returning true, so the default
        // key handling does not run a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void postUseTimeCollect(long useTime) {
        // Reports the given useTime as a STAYTIME event tagged "JUMP_STATION".
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME, "JUMP_STATION", useTime));
    }


}
