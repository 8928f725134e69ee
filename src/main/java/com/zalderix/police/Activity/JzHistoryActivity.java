/*
 * Shows two history lists, JzHistoryFragment and JdHistoryFragment, in a ViewPager whose page
 * stays in step with a two-button RadioGroup. Checking a button moves the pager, and swiping the
 * pager updates the buttons' checked and selected states. Leaving through the title bar's left
 * button or the back key posts CONTINUELOCATION on the default EventBus before finishing. On each
 * resume it checks whether the user is logged in elsewhere.
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.JdHistoryFragment;
import com.zalderix.police.Fragment.JzHistoryFragment;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JzHistoryActivity extends BaseActivity {
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.jzQuery)
    RadioButton jzQuery;
    @BindView(R.id.latQuery)
    RadioButton latQuery;
    @BindView(com.zalderix.safety.R.id.viewpager)
    ViewPager viewpager;
    private long startTime;
    /**
     * List position is the page index: 0 is the JzHistoryFragment matching jzQuery, and 1 is the
     * JdHistoryFragment matching latQuery.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is switched off here and switched back on in initDatas, once the pages
        // exist.
        setRegisteredEventBus(false);
        // 记录Activity的启动时间
        startTime = SystemClock.elapsedRealtime();//自开机那一刻起开始计算的时间 包括休眠

    }

    @Override
    protected void initDatas() {
        // The first page is shown at start, so its button is marked selected; selection here is
        // separate from the RadioGroup's checked state.
        jzQuery.setSelected(true);
        setRegisteredEventBus(true);
        Fragment jzFragment=new JzHistoryFragment();
        Fragment jdFragment=new JdHistoryFragment();
        fragments.add(jzFragment);
        fragments.add(jdFragment);
        viewpager.setAdapter(new FragmentAdapter<Fragment>(getSupportFragmentManager(),fragments));
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than jzQuery goes to page 1. That includes -1, which the group reports
            // when it is cleared.
            if (checkedId==R.id.jzQuery){
                viewpager.setCurrentItem(0);
            }else {
                viewpager.setCurrentItem(1);
            }
        });
        // Handles swipes, so the buttons follow a page change that did not start from the
        // RadioGroup.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both the selected and the checked state follow the page. A checked change fires
                // radioGroup's listener, which only asks for the page already shown.
                if (position==0){
                    jzQuery.setSelected(true);
                    latQuery.setSelected(false);
                    jzQuery.setChecked(true);
                }else {
                    jzQuery.setSelected(false);
                    latQuery.setSelected(true);
                    latQuery.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The left button leaves the same way the back key does, so both exits post
        // CONTINUELOCATION.
        titlebar.setLeftClickListener(view -> {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.CONTINUELOCATION));
            finish();
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_jz_history;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eb) {
        switch (eb.getType()) {
            default:
                break;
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
        // Posts CONTINUELOCATION before finishing, matching the title bar's left button.
        onPause();
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.CONTINUELOCATION));
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
