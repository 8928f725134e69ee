/*
 * Hosts a QueryFragment and an HdzdAnalysisFragment in a pager that two radio buttons switch
 * between, and passes both fragments the bill id, view flag and date range from the launching
 * Intent. initView reads the extras, and initDatas packs them into one Bundle. initView must
 * therefore run before initDatas, or the bundle carries nulls and a zero flag. initListener
 * connects the buttons to setTab, a one-time tip is shown on the show view, and an EventBus
 * GOTOJZQUERY event closes the screen.
 */
package com.zalderix.police.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Fragment.HdzdAnalysisFragment;
import com.zalderix.police.Fragment.QueryFragment;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.ContentPage;
import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.View.NoScrollViewPager;
import com.xuexiang.xui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryAnalyseActivity extends BaseActivity {
    @BindView(com.zalderix.safety.R.id.titlebar)
    MyTitleBar titlebar;
    @BindView(com.zalderix.safety.R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.jzQuery)
    RadioButton jzQuery;
    @BindView(R.id.bjQuery)
    RadioButton bjQuery;
    @BindView(com.zalderix.safety.R.id.show)
    TextView show;
    private String billId, TimeMinDate, TimeMaxDate;
    private int viewFlag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every page change in this class goes through setCurrentItem, called from initDatas and
        // setTab.
        mViewPager.setNoScroll(true);
        setRegisteredEventBus(true);
        titlebar.setTitle("账单分析");
        // The tip appears only while the stored flag is still false. The flag is then written as
        // true on every launch, so later launches skip the animation.
        boolean isShowTip = Sputils.get(SpConstant.isShowTip, false);
        billId = getIntent().getStringExtra("billId");
        // Defaults to 0 when the Intent has no viewFlag extra.
        viewFlag = getIntent().getIntExtra("viewFlag", 0);
        TimeMinDate = getIntent().getStringExtra("minDate");
        TimeMaxDate = getIntent().getStringExtra("maxDate");
        if (!isShowTip) {
            Utils.focusWithCustomAnimation(QueryAnalyseActivity.this, show, "长按标题栏可以快速返回啦");
        }
        Sputils.put(SpConstant.isShowTip, true);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_query_anlyse;
    }

    @Override
    protected void initDatas() {
        final List<Fragment> fragments = new ArrayList<>();
        QueryFragment f1 = new QueryFragment();
        Bundle b = new Bundle();
        b.putString("billId", billId);
        b.putInt("viewFlag", viewFlag);
        b.putString("minDate", TimeMinDate);
        b.putString("maxDate", TimeMaxDate);
        f1.setArguments(b);
        fragments.add(f1);

        HdzdAnalysisFragment f2 = new HdzdAnalysisFragment();
        // Both fragments receive the same Bundle instance, so they see identical billId, viewFlag,
        // minDate and maxDate values.
        f2.setArguments(b);
        fragments.add(f2);
        FragmentAdapter<Fragment> tabAdapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(ContentPage.size() - 1);
        mViewPager.setCurrentItem(0);
        jzQuery.setSelected(true);
        bjQuery.setSelected(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons' selected state in step with the page: page 0 marks jzQuery,
                // and any other page marks bjQuery.
                jzQuery.setSelected(position == 0 ? true : false);
                bjQuery.setSelected(position != 0 ? true : false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initListener() {

        titlebar.setLeftClickListener(v -> finish());
        jzQuery.setOnCheckedChangeListener((v, isCheck) -> {
            setTab(isCheck, 0, 1, jzQuery, bjQuery);
        });

        bjQuery.setOnCheckedChangeListener((v, isCheck) -> {
            setTab(isCheck, 1, 0, bjQuery, jzQuery);
        });
    }


    /**
     * Goes to page one when ownButton becomes checked and to page other when it becomes unchecked,
     * then sets the selected states to match. For example, checking bjQuery calls setTab(true, 1,
     * 0, bjQuery, jzQuery), which shows page 1 with only bjQuery selected. If jzQuery then reports
     * unchecked, setTab(false, 0, 1, jzQuery, bjQuery) also lands on page 1 with the same
     * selection.
     */
    private void setTab(boolean isCheck, int one, int other, RadioButton ownButton, RadioButton otherButton) {
        if (isCheck) {
            mViewPager.setCurrentItem(one);
        } else {
            mViewPager.setCurrentItem(other);
        }
        ownButton.setSelected(isCheck ? true : false);
        otherButton.setSelected(isCheck ? false : true);
    }
    //============================EventBus==============================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        // Only GOTOJZQUERY is handled, and it closes this screen; other event types do nothing.
        // ThreadMode.MAIN makes EventBus deliver this on the main thread, so finish is called
        // there.
        switch (event.getType()) {
            case GOTOJZQUERY:
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed and consumed by returning true, so the default key
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
