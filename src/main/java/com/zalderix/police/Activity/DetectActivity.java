/*
 * Shows two detection query pages in a ViewPager linked to a TabLayout. The first page is a web
 * fragment that receives the launching intent's "dectetUrl" extra, and the second is a native
 * fragment. Views are filled by DetectActivity_ViewBinding, initDatas builds the pages, and
 * initListener wires the back button and the help icon. EventBus events of type QUERYPHONESTATUS
 * are only logged, and postUseTimeCollect reports time spent here as a STAYTIME event tagged
 * "JUMP_DETECT".
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.DetectFragment;
import com.zalderix.police.Fragment.DetectWebFragment;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectActivity extends BaseActivity {
    @BindView(R.id.easy_indicator)
    TabLayout tabLayout;
    @BindView(com.zalderix.safety.R.id.view_pager)
    ViewPager viewPager;
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.advanceQuery)
    ImageView advanceQuery;
    /**
     * Index order must match titles: index 0 is the web page shown under titles[0], and index 1 is
     * the native page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"有感查询", "无感查询"};

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // Null when the extra is absent; it is handed to the web fragment unchanged.
        String dectetUrl = getIntent().getStringExtra("dectetUrl");
        DetectFragment detectFragment = new DetectFragment();
        DetectWebFragment detectWebFragment = new DetectWebFragment();
        Bundle webBundle = new Bundle();
        webBundle.putString("dectetUrl",dectetUrl);
        detectWebFragment.setArguments(webBundle);
        fragments.add(detectWebFragment);
        fragments.add(detectFragment);

        // With two pages, a limit of one keeps both fragments created while switching tabs.
        viewPager.setOffscreenPageLimit(1);
        /*给TabLayout插入指示器*/
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Only the visible page is resumed; the other is held at STARTED, so page code that relies
        // on onResume runs only when its tab is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The same two instances are returned each time, and the list length equals
                // titles.length, so position stays in range for getPageTitle too.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
            /*标题必须重写，否则不显示*/
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Passing false means tabs are not rebuilt automatically if the adapter changes, which is
        // fine because the page list is fixed.
        tabLayout.setupWithViewPager(viewPager, false);

    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(view -> {
            onPause();
            finish();
        });
        advanceQuery.setOnClickListener(view ->{
            // Opens the help document page at Constant.HELPDOC with the "sjzt" suffix.
            Utils.goWeb(this, Constant.HELPDOC + "sjzt","帮助文档");
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case QUERYPHONESTATUS:
                LogUtils.iTag("无感探测","onEventMainThread: "+event.getContent());
                break;
        }
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_detect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }

    @Override
    public void onBackPressed() {
        onPause();
        super.onBackPressed();
    }
    @Override
    protected void postUseTimeCollect(long useTime) {
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.STAYTIME, "JUMP_DETECT", useTime));
    }

}
