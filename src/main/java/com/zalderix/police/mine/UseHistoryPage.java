/*
 * Screen listing the user's function usage history, read from Sputils, with a pull-to-refresh that
 * reads it again. Each load builds a fresh UseHistoryAdapter over the stored list and shows or
 * hides an empty-state label. Tapping a row first checks offline mode. When App.isyjzs is set, it
 * also checks the stored requestCode. If allowed, it records the use, posts an OPENMENU event
 * carrying the function name on the default EventBus, and closes the screen.
 */
package com.zalderix.police.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UseHistoryPage extends BaseActivity implements OnRefreshListener {

    private TitleBar titleBar;
    private List<FunctionItem> functionItemList;
    private UseHistoryAdapter useHistoryAdapter;
    private RecyclerView searchRecyclerView;
    private TextView nousetext;
    private LoadingDialog mLoadingDialog;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int initLayout() {
        return R.layout.activity_usehistory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usehistory);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        // initview must run before setAdapter, because setAdapter writes to nousetext and
        // searchRecyclerView, which initview looks up.
        initview();
        setAdapter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes false to BaseActivity's setRegisteredEventBus. This screen only posts events,
        // through EventBus.getDefault().
        this.setRegisteredEventBus(false);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initListener() {

    }

    private void initview() {
        nousetext = (TextView) findViewById(R.id.nousetext);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // A pull rebuilds the list and adapter from storage, then ends the refresh indicator right
        // after the rebuild.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setAdapter();
                refreshLayout.finishRefresh();
            }
        });
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchrecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Added rows animate for 300 ms and removed rows for 1000 ms.
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300); // 设置add删除动画
        defaultItemAnimator.setRemoveDuration(1000);
        searchRecyclerView.setLayoutManager(manager);
        searchRecyclerView.setItemAnimator(defaultItemAnimator);
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle("使用记录");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The loading icon is R.mipmap.pay unless App.isyjzs is true, in which case the launcher
        // icon is used.
        int n = R.mipmap.pay;
        if (App.isyjzs){
            n = R.mipmap.ic_launcher;
        }
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(n))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
    }

    private void setAdapter() {
        // A null result is replaced with an empty list, so the size check and the adapter never
        // see null.
        functionItemList = Sputils.getUseHistoryList();
        if (functionItemList == null) {
            functionItemList = new ArrayList<>();
        }
        if (functionItemList.size() == 0) {
            nousetext.setVisibility(View.VISIBLE);
        } else {
            nousetext.setVisibility(View.GONE);
        }
        // A new adapter is built on every call instead of reloading the old one, so each refresh
        // drops the previous adapter along with its listener.
        useHistoryAdapter = new UseHistoryAdapter(this, functionItemList);
        useHistoryAdapter.setOnItemClickListener(new UseHistoryAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                // Here a missing offlineLogin counts as false, while UseHistoryAdapter reads it
                // with a default of true. With nothing stored, rows show bundled icons and taps
                // still proceed.
                Boolean offlineLogin = Sputils.get("offlineLogin", false);
                int requestCode = Sputils.get("requestCode", 0);
                if (offlineLogin) {
                    Xtoastutils.info("游客模式下无法使用此功能");
                } else {
                    // Example: with isyjzs true and requestCode 205, the toast shows and then the
                    // dialog for 205. A requestCode of 0 (the default), or any code other than
                    // 200, 204, 205 and 206, shows only the toast. When isyjzs is false, the code
                    // is not checked.
                    if (App.isyjzs&&(requestCode != 200)){
                        Xtoastutils.info("请完成认证后使用！");
                        if (requestCode == 205) {
                            new AlertDialogs(UseHistoryPage.this).showCerDialog(205, UseHistoryPage.this);
                        }else if (requestCode == 206 ){
                            new AlertDialogs(UseHistoryPage.this).showCerDialog(206, UseHistoryPage.this);
                        }else if (requestCode == 204){
                            LogUtils.dTag("认证", requestCode + "此处应弹窗");
                            new AlertDialogs(UseHistoryPage.this).showCerDialog(204, UseHistoryPage.this);
                        }
                    }else {
                        // functionItemList is the same list the adapter was built over, so the
                        // position points at the row that was tapped. The event carries only the
                        // item's name.
                        Sputils.saveUseHistoryList(functionItemList.get(position));
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU,functionItemList.get(position).name));
                        UseHistoryPage.this.finish();
                    }
                }
            }
        });
        searchRecyclerView.setAdapter(useHistoryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setAdapter();
        this.refreshLayout.finishRefresh();
    }
}
