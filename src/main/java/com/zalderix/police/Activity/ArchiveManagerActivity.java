/*
 * Shows a paged, searchable list of archive records, fetched from the archive list endpoint and
 * shown in a RecyclerView that swaps to an empty view when it has no rows. onCreate runs viewInit,
 * then dataInit, then Refresh, which makes the first request. Every query goes through
 * adapterInit, which checks the search text, resets to page 1 and clears the list before calling
 * LoadBaseData. LoadBaseData sends the page, the search text and the filters chosen in
 * ArchiveSelectParmsActivity, appends the rows it gets back and updates the authorization summary.
 * Tapping a row or its unread marker opens a detail or warning screen.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalderix.police.Adapter.ArchiveRecyAdapter;
import com.zalderix.police.Moudle.ManagerResponseBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.CommandUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.Httphelper2;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArchiveManagerActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "ArchiveManagerActivity" ;

    private TitleBar  titleBar ;
    private TextView  auther_content ,addarchive ;
    private LinearLayout search_layout ;
    private FrameLayout empty ;
    private SmartRefreshLayout refresh ;
    private RelativeLayout parms_layout ;
    private ImageView clear_lac,close;

    private EmptyRecyclerView emptyRecyclerView ;
    private ArchiveRecyAdapter archiveRecyAdapter ;
    private EditText searchtxt ;
    private TextView search , parms ;
    /**
     * Holds every row loaded for the current query across all pages; it is cleared only in
     * adapterInit, so load-more requests append to it.
     */
    private List<ManagerResponseBean.DataBean> searchList = new ArrayList<>() ;
    private List<ManagerResponseBean.DataBean> dataList = new ArrayList<>() ;
    /**
     * Authorization counts taken from the latest successful response; they fill the summary line
     * and are passed to the detail screen.
     */
    private int  totalCount = 0 , useCount = 0 ;
    private String  autherTime = "" ;
    /**
     * page is 1-based and goes up only through load-more; limit is the page size sent to the
     * server and the divisor used to work out total.
     */
    private int page = 1 ,limit = 15  ;
    /**
     * Number of pages for the current query, computed in LoadBaseData; it stays 0 until a response
     * with a positive count arrives, so load-more finds no more data before that.
     */
    private int total ;
    /**
     * Filters returned by ArchiveSelectParmsActivity; types and orgs go straight into the query
     * string, and all three are sent back to that screen so it can show the current choice.
     */
    private String types="",orgs="",orgsId;
    public BaseDialog waitDialog;
    private String archInput ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_manager);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        viewInit();
        dataInit();
        Refresh();
    }
    /**
     * Wires up the views and restores the last search text saved under "archInput", so the list
     * reopens filtered as it was.
     */
    private void viewInit() {
        waitDialog = new WaitDialog.Builder(this)
                .setMessage(getString(R.string.common_loading))
                .create();
        archInput = Sputils.get("archInput","");
        parms = (TextView) findViewById(R.id.parms);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
        parms_layout = (RelativeLayout) findViewById(R.id.parms_layout);
        parms_layout.setVisibility(View.GONE);

        titleBar = (TitleBar) findViewById(R.id.titlebar) ;
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addarchive = (TextView) findViewById(R.id.add) ;
        addarchive.setOnClickListener(this);

        clear_lac = (ImageView) findViewById(R.id.clear_lac) ;
        clear_lac.setVisibility(View.INVISIBLE);
        clear_lac.setOnClickListener(this);


        searchtxt = (EditText) findViewById(R.id.searchtxt) ;
        // The saved text is set before the TextWatcher is attached, so it does not start a reload
        // here, which matters because the adapter is only created later in dataInit.
        searchtxt.setText(""+archInput);
        searchtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True when an edit starting at index 0 inserts nothing, for example clearing the
                // whole field (start 0, count 0) or deleting its first character; in that case the
                // text is saved and the list reloaded, while any other edit only shows the clear
                // icon.
                if (start + count == 0) {
                    clear_lac.setVisibility(View.INVISIBLE);
                    Sputils.put("archInput", s.toString());
                    adapterInit();
                } else {
                    clear_lac.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        auther_content = (TextView) findViewById(R.id.auther_content) ;
        search_layout = (LinearLayout) findViewById(R.id.layout_select);
        search_layout.setOnClickListener(this);

        refresh = (SmartRefreshLayout) findViewById(R.id.refresh) ;

        search = (TextView) findViewById(R.id.search) ; //搜索
        search.setOnClickListener(this);
        emptyRecyclerView=findViewById(R.id.recyclerView);
        empty=findViewById(R.id.empty);
        // The FrameLayout "empty" is shown by EmptyRecyclerView in place of the list when it has
        // no items.
        emptyRecyclerView.setEmptyView(empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        emptyRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        emptyRecyclerView.setItemAnimator(defaultItemAnimator);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e(TAG , "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the login-user check each time the screen comes back to the foreground.
        Utils.checkIsloginUser(this,false);
    }

    /**
     * Starts a fresh query: it runs only if the trimmed text passes CharaCheck.checkName or
     * CharaCheck.isNumeric, and otherwise shows a warning and leaves the list as it was.
     */
    private void adapterInit () {
        if(CharaCheck.checkName(searchtxt.getText().toString().trim())
                || CharaCheck.isNumeric(searchtxt.getText().toString().trim()) ){
            // Reset before loading so the request asks for page 1 and the appended rows do not mix
            // with results from an earlier query.
            page = 1 ;
            dataList.clear();
            archiveRecyAdapter.clearAdapter();
            LoadBaseData() ;
        }else {
            Xtoastutils.warning("输入信息只能是姓名或手机号码");
        }
    }
    /**
     * Makes the first request, then installs the refresh header and footer and the pull-to-refresh
     * and load-more handlers.
     */
    public void Refresh() {
        Log.d(TAG, "Refresh");
        LoadBaseData();
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh");
                Log.d(TAG, "下拉刷新后执行");
                // Pull-to-refresh reruns the query from page 1; the spinner is stopped after a
                // fixed 1000 ms, whether or not the response has arrived.
                adapterInit();
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "刷新结束后执行");
                        refresh.finishRefresh();
                    }
                }, 1000);
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Log.d(TAG, "onLoadMore");
                Log.d(TAG, "上拉加载更多出发执行");
                empty.setVisibility(View.GONE);
                Log.e(TAG, "onLoadMore  page  total----------------" + " " + page + "   " + total);
                // total is the page count from the last response; for example, 31 records with
                // limit 15 gives total 3, so load-more fetches pages 2 and 3 and then reports no
                // more data.
                if (page < total) {
                    Log.d(TAG, "can onLoadMore");
                    page++;
                    LoadBaseData();
                    refresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadmore();
                            Log.d(TAG, "上拉加载更多出发执行的执行");
                        }
                    }, 1000);
                } else if (page >= total) {
                    // 没有新数据
                    Xtoastutils.info("没有更多数据了");
                    // Resets the footer's no-more-data state before finishing, so later load-more
                    // pulls still reach this handler.
                    refresh.resetNoMoreData();
                    refresh.finishLoadmore();
                }
            }
        });
    }
    /**
     * Sends one GET for the current page, limit, user id, search text and filters; the wait dialog
     * is shown before the request and closed through closePop on success, on error or on an
     * exception.
     */
    private void LoadBaseData(){
        LogUtils.eTag(TAG,"LoadBaseData---");
        try {
            waitDialog.show();
            HashMap<String, Object> params = new HashMap<>(16);
            // Falls back to "-1" when no user id has been stored.
            String userId = Sputils.get("userId", "-1");
            // The query string is built by concatenation, so the search text and filter values are
            // sent exactly as they are, with no encoding.
            String urlPath= Constant.HOST_ARCHIVE_LIST+"/queryList"+"?page="+page+"&limit="+limit+"&id="+userId+"&sname="+searchtxt.getText().toString().trim()
                    +"&orgArray="+orgs+"&labelArray="+types;

            LogUtils.eTag(TAG,"LoadBaseData--- url == "+urlPath);
            Httphelper2.doGet(ArchiveManagerActivity.this,"", 203, urlPath, params, ManagerResponseBean.class, new HttpCallBack<ManagerResponseBean>() {
                @Override
                public void onSuccess(int code, String requestbodyData, ManagerResponseBean httpData) {
                    LogUtils.eTag(TAG,"JSON---"+requestbodyData);
                    LogUtils.eTag(TAG,httpData.getCode()+"----"+httpData.getMsg());
                    // The dialog is closed first, so it goes away even when the response code is
                    // not 200 or the count is 0.
                    closePop();
                    if(httpData.getCode() == 200){
                        if(httpData.getCount()>0){
                            // The search text is saved only after a query returns rows, so the
                            // field reopens with the last search that found records.
                            Sputils.put("archInput", searchtxt.getText().toString().trim());
                            // Ceiling division of the record count by limit: 30 records gives 2
                            // pages and 31 gives 3.
                            total=(httpData.getCount()%limit==0 ? httpData.getCount()/limit :  httpData.getCount()/limit+1) ;
                            Log.e(TAG , "total == " + total);

                            Log.e(TAG , "新获取 == " + httpData.getData().size()) ;
                            List<ManagerResponseBean.DataBean> dataBeans = httpData.getData() ;
                            if(dataBeans.size() > 0){
                            }else {
                                Xtoastutils.info("暂无数据");
                            }

                            // Rows are appended, and the adapter gets the whole accumulated list
                            // rather than only the new page.
                            dataList.addAll(dataBeans) ;
                            Log.e(TAG , "適配器 内  == " + dataList.size()) ;
                            archiveRecyAdapter.upDataAdapter(dataList);
                            totalCount = httpData.getUserPermissionCount();
                            useCount = httpData.getPermissionCount();
                            // Stores the permission end time, or "无" when the server sends none,
                            // in CommandUtils.autherTime; it is the last value in the summary
                            // line.
                            CommandUtils.autherTime = (httpData.getPermissionEndTime() == null) ? ("无") : (httpData.getPermissionEndTime());
                            // Rebuilds the summary line with gray labels and blue values:
                            // authorizable count, authorized count and end date.
                            SpanUtils.with(auther_content)
                                    .append("当前可授权人数")
                                    .setForegroundColor(getColor(R.color.text_color_666))
                                    .append(""+totalCount)
                                    .setForegroundColor(getColor(R.color.actionsheet_blue))
                                    .append("人,")
                                    .setForegroundColor(getColor(R.color.text_color_666))
                                    .append("已授权")
                                    .setForegroundColor(getColor(R.color.text_color_666))
                                    .append(""+useCount)
                                    .setForegroundColor(getColor(R.color.actionsheet_blue))
                                    .append("人,到期日期")
                                    .setForegroundColor(getColor(R.color.text_color_666))
                                    .append(""+CommandUtils.autherTime)
                                    .setForegroundColor(getColor(R.color.actionsheet_blue))
                                    .create();
                        }else {
                            // When the count is 0, dataList is left unchanged; after adapterInit
                            // it is already empty, so the empty view shows.
                            Xtoastutils.info("未查询到数据");
                        }
                    }else {
                        Xtoastutils.info("查询失败，请稍后重试");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.eTag("******",message+"-----"+code);
                    closePop();
                }
            })  ;
        } catch (Exception e) {
            e.printStackTrace();
            closePop();
        }

    }

    /**
     * Dismisses the wait dialog after 500 ms through a Handler on the calling thread's looper.
     */
    private void closePop(){
        Handler handler=new Handler();
        handler.postDelayed(() -> waitDialog.dismiss(),500);
    }
    /**
     * Shows "-" placeholders in the summary until the first response arrives, then creates the
     * adapter and its two click handlers; this has to run before Refresh, because LoadBaseData and
     * adapterInit use the adapter.
     */
    private void dataInit() {
        SpanUtils.with(auther_content)
                .append("当前可授权人数")
                .setForegroundColor(getColor(R.color.text_color_666))
                .append("-")
                .setForegroundColor(getColor(R.color.actionsheet_blue))
                .append("人,")
                .setForegroundColor(getColor(R.color.text_color_666))
                .append("已授权")
                .setForegroundColor(getColor(R.color.text_color_666))
                .append("-")
                .setForegroundColor(getColor(R.color.actionsheet_blue))
                .append("人,到期日期------")
                .setForegroundColor(getColor(R.color.text_color_666))
                .create();

        archiveRecyAdapter = new ArchiveRecyAdapter(this);
        emptyRecyclerView.setAdapter(archiveRecyAdapter);
        archiveRecyAdapter.setOnItemClickListener(new ArchiveRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position, ManagerResponseBean.DataBean userListBean) {
                Log.e("userInit"," id == "+userListBean.getId());
                // Passes the row's fields to the detail screen, along with the authorization
                // counts from the most recent response rather than counts stored with the row.
                Intent intent = new Intent(ArchiveManagerActivity.this ,AcchiveDetailActivity.class);
                intent.putExtra("id",""+userListBean.getId());
                intent.putExtra("uphone",userListBean.getPhone());
                intent.putExtra("uname",userListBean.getSname());
                intent.putExtra("type",userListBean.getType());
                intent.putExtra("glrId",userListBean.getGlrId());
                intent.putExtra("count",totalCount);
                intent.putExtra("use",useCount);
                intent.putExtra("endtime",userListBean.getEndtime());
                intent.putExtra("interval",userListBean.getFrequency());
                // The permission extra is added only for flag 1 or 2, and the permission holder's
                // name only for flag 2; any other flag sends neither.
                if (userListBean.getPermissionFlag() == 1){
                    intent.putExtra("permission",""+userListBean.getPermissionFlag());
                }else if(userListBean.getPermissionFlag() == 2){
                    intent.putExtra("permission",""+userListBean.getPermissionFlag());
                    intent.putExtra("permissionName",""+userListBean.getPermissionPersonName());
                }
                startActivity(intent);
            }
        });
        archiveRecyAdapter.setOnNoReadClickListener(new ArchiveRecyAdapter.OnNoReadClickListener() {
            @Override
            public void OnClick(View view, int position, ManagerResponseBean.DataBean userListBean) {
                // The unread marker opens the sensitive-warning screen for this person, with
                // intentFlag set to "warning".
                Intent intent = new Intent(ArchiveManagerActivity.this ,SensitiveOnePersonWarnActivity.class);
                intent.putExtra("intentFlag","warning");
                intent.putExtra("name",userListBean.getSname());
                intent.putExtra("phone",userListBean.getPhone());
                intent.putExtra("id",""+userListBean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add :
                Intent intent = new Intent(this , ArchiveAddActivity.class) ;
                startActivity(intent);
                break;
            case R.id.clear_lac :
                // Clearing the field fires the TextWatcher with start 0 and count 0, so a
                // non-empty search is saved as empty and the list reloads.
                searchtxt.setText("");
                clear_lac.setVisibility(View.INVISIBLE);
                break;
            case R.id.search :
                // Utils.isFastClick guards against repeated taps, so a quick second tap on search
                // does not send a duplicate query.
                if (Utils.isFastClick()) {
                    return;
                }
                Sputils.put("archInput", searchtxt.getText().toString().trim());
                adapterInit();
                break;
            case R.id.layout_select :
                if (Utils.isFastClick()) {
                    return;
                }
                intent= new Intent(this, ArchiveSelectParmsActivity.class);
                intent.putExtra("type",types);
                intent.putExtra("org",orgs);
                intent.putExtra("orgId",orgsId);
                // Request code 1 must match the check in onActivityResult, which also expects
                // result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.close:
                // Removes both filters, hides the filter bar and reruns the query without them.
                parms_layout.setVisibility(View.GONE);
                types="";
                orgs="";
                orgsId="";
                adapterInit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the filter screen applies new filters; any other result keeps
        // the current ones.
        if ((requestCode == 1) && (resultCode == 1)) {
            try {
                types = data.getStringExtra("type");
                orgs = data.getStringExtra("org");
                orgsId = data.getStringExtra("orgId");
                Log.e(TAG, "高级查询----" + types + "    " + orgs);
                // "".equals(null) is false, so a missing extra counts as non-empty here and shows
                // the filter bar.
                if (!"".equals(types) || !"".equals(orgs)) {
                    parms_layout.setVisibility(View.VISIBLE);
                } else {
                    parms_layout.setVisibility(View.GONE);
                }
                // With no type selected the bar shows only the organizations; otherwise it shows
                // types and organizations joined by ";".
                if (types == null || types.length() == 0) {
                    parms.setText(orgs);
                } else {
                    parms.setText(types + ";" + orgs);
                }
                adapterInit();
            } catch (Exception ignored) {
            }
        }
    }
}
