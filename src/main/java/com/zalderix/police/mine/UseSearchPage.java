/*
 * Lets the user type a keyword and lists every function entry whose name contains it, then opens
 * the matching screen when a result is tapped. initDatas builds the searchable pool in
 * indexDataList, the text watcher filters it into searchresult, and setAdapter rebuilds the
 * RecyclerView adapter on that same list. The click handler reads searchresult by position, so
 * each change to the list is followed by setAdapter. A tap first checks the offline and
 * certification preferences, then dispatches on the item name and finishes the page, unless a
 * branch returns early.
 */
package com.zalderix.police.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Activity.AboutActivity;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.walkietalkie.mainpage.AllRoomActivity;
import com.zalderix.walkietalkie.talkpage.ui.CreateRoomActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * As an OnRefreshListener, a refresh only rebuilds the adapter from the current results and does
 * not run the search again.
 */
public class UseSearchPage extends BaseActivity implements OnRefreshListener {

     private SmartRefreshLayout refreshLayout;
    private RecyclerView searchRecyclerView;
    private TitleBar titleBar;


    private UseHistoryAdapter useSearchAdapter;

    /**
     * Holds the matches for the current keyword. The adapter is built on this same list object,
     * and the click handler indexes into it by position.
     */
    private List<FunctionItem> searchresult;
    /**
     * The searchable pool: entries from MainActivity's function list plus the fixed entries
     * appended in initDatas.
     */
    private List<FunctionItem> indexDataList;
    private TextView nousetext;
    private LoadingDialog mLoadingDialog;
    private EditText searchkeyedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview must run before setAdapter, because setAdapter touches nousetext and
        // searchRecyclerView, which initview looks up.
        setContentView(R.layout.activity_usesearch);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);
        initview();
        setAdapter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes false to the base class's event bus setting. This page only posts events in the
        // default click case and declares no subscriber method.
        setRegisteredEventBus(false);
    }

    @Override
    protected void initDatas() {
        // setAdapter also creates this list if it is still null, so the adapter works whichever of
        // the two runs first.
        searchresult = new ArrayList<>();
        // The fixed entries are appended directly to the list returned by getAllFunctionWithState.
        indexDataList=MainActivity.sfUtilsEdit.getAllFunctionWithState();
        // Each name here must match a case label in the click switch exactly. A name with no
        // matching label falls to the default case and is posted as an OPENMENU event.
        indexDataList.add(new FunctionItem("签到", false, "签到", "",null));
        indexDataList.add(new FunctionItem("用户反馈", false, "用户反馈", "",null));
        indexDataList.add(new FunctionItem("创建房间", false, "创建房间", "",null));
        indexDataList.add(new FunctionItem("加入房间", false, "加入房间", "",null));
        indexDataList.add(new FunctionItem("设置", false, "设置", "",null));
        indexDataList.add(new FunctionItem("账号与安全", false, "账号与安全", "",null));
        indexDataList.add(new FunctionItem("地址管理", false, "地址管理", "",null));
        indexDataList.add(new FunctionItem("我的订单", false, "我的订单", "",null));
        indexDataList.add(new FunctionItem("关于我们", false, "关于我们", "",null));
        indexDataList.add(new FunctionItem("最近使用", false, "最近使用", "",null));

    }

    private void initview() {
        nousetext = findViewById(R.id.nousetext);
        refreshLayout = findViewById(com.zalderix.safety.R.id.refreshLayout);

        searchRecyclerView = findViewById(R.id.searchrecyclerview);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Insertions animate over 300 ms and removals over 1000 ms.
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setItemAnimator(animator);


        titleBar = findViewById(R.id.title);
        titleBar.setTitle("使用记录");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The back image finishes the page, the same as the title bar's left button.
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The loading icon depends on App.isyjzs: the launcher icon when it is true, the pay icon
        // otherwise.
        int iconId = App.isyjzs? R.mipmap.ic_launcher : R.mipmap.pay;
        mLoadingDialog = WidgetUtils.getLoadingDialog(this)
                .setLoadingIcon(getResources().getDrawable(iconId))
                .setIconScale(0.4F)
                .setLoadingSpeed(8);
        searchkeyedit = findViewById(R.id.searchkey);
        searchkeyedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text from the EditText rather than the changed range.
                String s1 = searchkeyedit.getText().toString();
                String s2 = s1.toString();
                if (!s1.equals(s1.toString())) {
                    searchkeyedit.setText(s2);
                    searchkeyedit.setSelection(s2.length());
                }
                // An empty keyword clears the results and hides the clear button. The list then
                // shows nousetext instead of the full pool.
                if ("".equals(s1)) {
                    searchresult.clear();
                    setAdapter();
                    findViewById(R.id.clearsearch).setVisibility(View.INVISIBLE);
                } else {
                    // For example, the keyword "房间" matches both "创建房间" and "加入房间" through
                    // contains.
                    searchall(s1);
                    findViewById(R.id.clearsearch).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.clearsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to "" fires onTextChanged, which takes the empty branch and
                // clears the results.
                searchkeyedit.setText("");
            }
        });
    }

    /**
     * Matching is a plain, case-sensitive String.contains on the name and keeps the pool's order.
     * An entry that appears twice in indexDataList is listed twice.
     */
    private void searchall(String keyword) {
        searchresult.clear();
        for (FunctionItem item : indexDataList) {
            if (item.name.contains(keyword)) {
                // Clears the background on the pooled item itself, so the entry in indexDataList
                // is changed too.
                item.background = "";
                searchresult.add(item);
            }
        }
        setAdapter();
    }

    /**
     * Creates a new adapter on each call instead of notifying the old one. It also switches
     * nousetext on when there are no results and off otherwise.
     */
    private void setAdapter() {
        if (searchresult == null) {
            searchresult = new ArrayList<>();
        }
        if (searchresult.size() == 0) {
            nousetext.setVisibility(View.VISIBLE);
        } else {
            nousetext.setVisibility(View.GONE);

        }
        useSearchAdapter = new UseHistoryAdapter(this, searchresult);
        useSearchAdapter.setOnItemClickListener(new UseHistoryAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {
                LogUtils.d("itemclick", "");
                // First gate: in offline login, a tap only shows a toast and returns, so the page
                // stays open.
                Boolean offline= (Boolean) Sputils.get("offlineLogin",false);
                int requestCo= (int) Sputils.get("requestCode",0);
                if(offline){
                    Xtoastutils.info("游客模式下无法使用此功能");
                    return;
                }

                // Second gate: when App.isyjzs is true and requestCo is not 200, codes 205, 206
                // and 204 show a certification dialog with that code. Any other code only shows
                // the toast. Either way the method returns without finishing.
                if(App.isyjzs&&requestCo!=200){
                    Xtoastutils.info("请完成认证后使用！");
                    if (requestCo == 205) {
                        new AlertDialogs(UseSearchPage.this).showCerDialog(205, UseSearchPage.this);
                    } else if (requestCo == 206) {
                        new AlertDialogs(UseSearchPage.this).showCerDialog(206, UseSearchPage.this);
                    }else if(requestCo==204){
                        LogUtils.dTag("认证",requestCo+"此处应弹窗");
                        new AlertDialogs(UseSearchPage.this).showCerDialog(204, UseSearchPage.this);
                    }
                    
                    return;
                }

                // Dispatches on the tapped entry's name. For example, tapping "设置" opens
                // SettingActivity, then the break reaches finish().
                switch (searchresult.get(position).name) {
                    case "签到":

                        if (!App.isyjzs) {
                            // Passes the "integral" preference as a String extra. The return skips
                            // finish(), so this page stays under the points page.
                            startActivity(new Intent(UseSearchPage.this, PointsnewCenterActivity.class).putExtra("points",  (String) Sputils.get("integral","")));
                            return;
                        } else {
                            
                            Boolean offlineLogin= (Boolean) Sputils.get("offlineLogin",false);
                            if(offlineLogin){
                                Xtoastutils.info("游客模式下无法使用，请登录");
                            }else{
                                   
                                    // Only code 200 opens the points page here. Codes 205, 206 and
                                    // 204 show the matching dialog, and any other code does
                                    // nothing.
                                    if(requestCo==200){
                                        startActivity(new Intent(UseSearchPage.this, PointsnewCenterActivity.class).putExtra("points",  (String) Sputils.get("integral","")));
                                    }else if (requestCo == 205) {
                                        new AlertDialogs(UseSearchPage.this).showCerDialog(205, UseSearchPage.this);
                                    } else if (requestCo == 206) {
                                        new AlertDialogs(UseSearchPage.this).showCerDialog(206, UseSearchPage.this);
                                    }else if(requestCo==204){
                                        LogUtils.dTag("认证",requestCo+"此处应弹窗");
                                        new AlertDialogs(UseSearchPage.this).showCerDialog(204, UseSearchPage.this);
                                    }

                            }
                        }
                        break;
                    case "设置":
                        startActivity(new Intent(UseSearchPage.this, SettingActivity.class));
                        break;
                    case "关于我们":
                        // When isFastClick reports true, the method returns without opening
                        // anything or finishing.
                        if (Utils.isFastClick()) {
                            return;
                        }
                        startActivity(new Intent(UseSearchPage.this, AboutActivity.class));
                        break;
                    case "用户反馈":
                        startActivity(new Intent(UseSearchPage.this, QuestionfeedbackHome.class));
                        break;
                    case "我的订单":
                        if (Utils.isFastClick()) {
                            return;
                        }
                        String url= (String) Sputils.get("integralLoadUrl","");
                        if(!TextUtils.isEmpty(url)){
                            // Replaces every occurrence of "#/". For example, "base#/home" becomes
                            // "base#/order/home", which is then opened in a web page titled
                            // "我的订单".
                            String s=url.replace("#/","#/order/");
                            Utils.goWeb(UseSearchPage.this,s,"我的订单");
                        }else{
                            // With no stored URL, the toast is shown and the break still reaches
                            // finish().
                            Xtoastutils.info("数据异常请稍后再试");
                        }

                        break;
                    case "加入房间":
                        Intent intent1 = new Intent(UseSearchPage.this, AllRoomActivity.class);
                        startActivity(intent1);
                        break;
                    case "创建房间":
                        Intent intent2 = new Intent(UseSearchPage.this, CreateRoomActivity.class);
                        // FLAG_ACTIVITY_SINGLE_TOP reuses CreateRoomActivity instead of starting a
                        // new instance when it is already at the top of the stack.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent2);
                        break;
                    case "最近使用":
                        startActivity(new Intent(UseSearchPage.this, UseHistoryPage.class));
                        break;
                    case "地址管理":
                        if (!App.isyjzs) {
                            // The return here also keeps this page open when App.isyjzs is false.
                            startActivity(new Intent(UseSearchPage.this, AddressMng.class));
                            return;
                        } else {
                            if (requestCo == 200) {
                                startActivity(new Intent(UseSearchPage.this, AddressMng.class));
                            } else {
                                Xtoastutils.info("请完成认证后使用！");
                            }
                        }
                        break;
                    case "账号与安全":
                        startActivity(new Intent(UseSearchPage.this, AccountsSafeActivity.class));
                        break;
                    default:
                       
                        // A name without its own case is posted as an OPENMENU event carrying that
                        // name, for whichever subscriber handles it.
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPENMENU,searchresult.get(position).name));

                        break;
                }
                // Runs after every case that ends with break, closing the search page once the
                // action has started.
                finish();
            }
        });


        searchRecyclerView.setAdapter(useSearchAdapter);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_usehistory;
    }

    @Override
    protected void initListener() {


    }


    
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so the analytics session tracks when this page is
        // visible.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reuses the current searchresult list, so the list shown does not change except for the
        // empty-state text.
        setAdapter();
    }


}
