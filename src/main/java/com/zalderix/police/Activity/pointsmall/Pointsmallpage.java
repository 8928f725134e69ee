/*
 * Shows the user's points balance above a two-tab pager for the points mall and the exchange
 * records, with each tab holding a PointsmalllistFragment built from its title. The balance label
 * first shows the value stored in Sputils under "integral", or "0" if none is stored.
 * getcodenumber then refreshes it from the server and writes the result back to both Sputils and
 * the label. onCreate builds the views and the pager. onResume refreshes the balance again and,
 * through the static pagenumber flag, can jump to the records tab.
 */
package com.zalderix.police.Activity.pointsmall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pointsmallpage extends AppCompatActivity {
    private View parent;
    private TitleBar titleBar;
    private TextView  pointshistorybt,pointnumber;
    private TextView recode;
    /**
     * Public and static so it can be set before this screen resumes; a value of 1 makes onResume
     * show tab 1, after which it is reset to 0.
     */
    public static int pagenumber;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles in order; each title is both the tab label and the argument passed to the
     * fragment at the same index.
     */
    private final String[] tabs = new String[]{"积分商城","兑换记录"};
    /**
     * Filled in tab order inside onCreate; the adapter below serves pages straight from this list,
     * so its size is the page count.
     */
    private final List<PointsmalllistFragment> tabFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pointsmallpagelayout);
        parent = LayoutInflater.from(this).inflate(R.layout.pointsmallpagelayout, null);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        pointnumber=(TextView) findViewById(R.id.pointsnumber);
        recode=(TextView) findViewById(R.id.recode);
        pointshistorybt = (TextView) findViewById(R.id.pointsnumberhistorybt);
        pointnumber.setText(Sputils.get("integral","0"));
        pointshistorybt.setOnClickListener(view -> {
            startActivity(new Intent(Pointsmallpage.this, PayActivity.class));
        });
        recode.setOnClickListener(view -> {
            startActivity(new Intent(Pointsmallpage.this, PointsMallHistorypage.class));
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // A limit of 2 covers both pages, so neither fragment's view is torn down when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);
        titleBar=(TitleBar)findViewById(R.id.pointstitlebar);
        titleBar.setLeftClickListener((v -> finish()));
        // Index i of tabs and of tabFragmentList refer to the same page; getItem and getPageTitle
        // rely on that pairing.
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
            tabFragmentList.add(PointsmalllistFragment.newInstance(tabs[i]));
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen moves to the resumed
        // state; the other kept page stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, and passing false
        // stops it from repopulating them when the adapter changes.
        tabLayout.setupWithViewPager(viewPager,false);
        getcodenumber();
    }

    private void setViewPager(int index) {
        viewPager.setCurrentItem(index);
    }

    public void getcodenumber() {
        // Sends an empty parameter map, run through dataencode, to the points-number endpoint; the
        // callback below handles both outcomes.
        PointsNetworkutil.startpost(this,PointsNetworkutil.dataencode(this,new HashMap<>(16),true), Constant.getpointnumber,new BasePointsNetworkinterface(){
            @Override
            public void onSuccess(Map<String, Object> responseinfo) {
                super.onSuccess(responseinfo);
                Object integral = responseinfo.get("integral");
                // A missing "integral" key yields null, which leaves both the stored value and the
                // label unchanged.
                String number = integral != null ? integral.toString() : null;
                if (number!=null) {
                    try {
                        // The cache write and the label update are posted together to the main
                        // thread, so the TextView is only touched there.
                        runOnUiThread(()-> {
                            Sputils.put("integral",number);
                            pointnumber.setText(number);
                        });
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.d("成功这个时候解析pointnumber",String.valueOf(responseinfo.get("msg")));
            }

            @Override
            public void onFailure(String responseinfo) {
                super.onFailure(responseinfo);
                // The failure text is shown as a toast on the main thread.
                runOnUiThread(()-> Xtoastutils.info(responseinfo));
                Log.d("失败这个时候解析pointnumber",responseinfo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("onResume","onResume"+viewPager.getCurrentItem());
        Log.d("onResume","onResume"+pagenumber);
        // Only the value 1 triggers a jump; resetting to 0 means later resumes keep whichever tab
        // the user left open.
        if (pagenumber==1) {
            setViewPager(pagenumber);
            pagenumber=0;
        }
        // Because onResume follows onCreate, the balance is requested twice when the screen first
        // opens and once on each later return.
        getcodenumber();
        Utils.checkIsloginUser(Pointsmallpage.this, false);
    }
}
