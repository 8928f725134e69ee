/*
 * Shows a paged, pull-to-refresh list of records fetched from the HDZDANALYSISCOUNT endpoint,
 * filtered by values passed in the launching Intent's extras. initDatas reads the filters and
 * sends the first query, and initListener changes currentPage on refresh or load-more and queries
 * again. postQuery posts a JSON body through OkHttp and hands the raw response to EventBus, which
 * delivers it to onEventMainThread on the main thread, where the page is merged into mData.
 * setEmpty handles failures by showing the empty view on page 1 or stepping currentPage back on
 * later pages.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zalderix.police.Adapter.HdzdCountAdapter;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.safety.R;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HdzdCountActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(com.zalderix.police.R.id.hdzd_count_recyclerciew)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.empty)
    FrameLayout empty;
    /**
     * 1-based page number sent with each query. Load-more raises it before querying, and setEmpty
     * lowers it again when a later page fails, so it keeps pointing at the last page that loaded.
     */
    private int currentPage = 1;
    /**
     * Holds every loaded page. The adapter is built on this same array, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private JSONArray mData = new JSONArray();
    private HdzdCountAdapter adapter;
    /**
     * Replaced in initDatas by the "trendName" string list from the extras and sent as the "trend"
     * field.
     */
    private ArrayList trend = new ArrayList();

    @Override
    protected int initLayout() {
        return com.zalderix.police.R.layout.activity_hdzd_count;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // onEventMainThread only receives the responses posted by postQuery through EventBus, so
        // the EventBus flag is turned on here.
        setRegisteredEventBus(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // 初始化item增删动画
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

    }

    /**
     * Query filters are copied once from the extras in initDatas and reused for every page
     * request.
     */
    private String qxm, bfAccount, dfAccount, minDate, maxDate, minAmount, maxAmount;

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // qxm comes from shared preferences, not from the Intent.
        qxm = Sputils.get("qxm", "");
        bfAccount = bundle.getString("bf_account");
        dfAccount = bundle.getString("df_account");
        minDate = bundle.getString("minDate");
        maxDate = bundle.getString("maxDate");
        minAmount = bundle.getString("minAmount");
        maxAmount = bundle.getString("maxAmount");
        trend = bundle.getStringArrayList("trendName");
        adapter = new HdzdCountAdapter(this, mData);
        recyclerView.setAdapter(adapter);
        postQuery(true);
    }

    /**
     * Runs on the main thread, so views can be touched here even though the HTTP callback ran on
     * an OkHttp worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel messageEvent) {
        switch (messageEvent.getType()) {
            case HDZDANALYSISCOUNT:
                // The dialog is closed half a second later, matching the 500 ms finish delays
                // given to the refresh layout below.
                new Handler().postDelayed(() -> {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                }, 500);
                refreshLayout.finishLoadmore(500);
                refreshLayout.finishRefresh(500);
                JSONObject jsonObject = JSON.parseObject(messageEvent.getContent());
                // A code other than 200 and a missing or empty "data" string both go to setEmpty.
                if (jsonObject.getInteger("code") == 200) {
                    String data = jsonObject.getString("data");
                    if (data != null && !TextUtils.isEmpty(data)) {
                        JSONArray dataArray = JSONArray.parseArray(data);
                        // The empty view is shown when the new page is empty and either the list
                        // is empty or the page is page 1. Otherwise an empty page adds nothing.
                        if (dataArray.size() == 0 && (mData.size() == 0 || currentPage == 1)) {
                            mData.clear();
                            adapter.notifyDataSetChanged();
                            setEmpty();
                            return;
                        }
                        // Page 1 replaces the list, as on a refresh, and later pages append to it.
                        // Example: after pages 1 and 2 with 10 rows each, mData holds 20 rows; a
                        // refresh that returns 7 rows leaves 7.
                        if (currentPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(dataArray);
                        adapter.notifyDataSetChanged();
                        empty.setVisibility(View.INVISIBLE);
                    } else {
                        setEmpty();
                    }
                } else {
                    setEmpty();
                }
                break;
            default:
        }
    }

    @Override
    protected void initListener() {
        titlebar.setLeftClickListener(v -> finish());
        // Load-more asks for the next page. If that request fails, setEmpty moves currentPage
        // back.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            currentPage += 1;
            postQuery(true);
        });
        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1, and the response handler then clears mData before
            // adding the new rows.
            currentPage = 1;
            postQuery(true);
        });
    }

    /**
     * isshow only decides whether the wait dialog opens; every call site passes true.
     */
    private void postQuery(boolean isshow) {
        if (isshow) {
            waitDialog.show();
        }
        OkHttpClient okHttpClients = new OkHttpClient();
        JSONObject object = new JSONObject();
        object.put("qxm", qxm);
        object.put("page", currentPage);
        // pageSize is sent as the string "10" while page is sent as a number.
        object.put("pageSize", "10");
        object.put("bfAccount", bfAccount);
        object.put("dfAccount", dfAccount);
        object.put("minDate", minDate);
        object.put("maxDate", maxDate);
        // minAmount must parse as a double. A maxAmount of "0" is sent as JSON null instead of a
        // number, and any other value must also parse as a double.
        object.put("minAmount", Double.parseDouble(minAmount));
        object.put("maxAmount", maxAmount.equals("0") ? null : Double.parseDouble(maxAmount));
        object.put("trend", trend);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        //创建一个请求
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.HDZDANALYSISCOUNT)
                .post(requestBody)
                .build();
        //创建一个Call
        okHttpClients.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is logged and routed to setEmpty, which moves to the UI thread
                // itself.
                try {
                    LogUtils.eTag("根据账单次数排序后查详单：", e.getMessage());
                    setEmpty();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on the worker thread and posted as a plain string;
                    // parsing waits until onEventMainThread.
                    String json = response.body().string();
                    LogUtils.iTag(HdzdCountActivity.class.getSimpleName(), "onResponse: " + json);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.HDZDANALYSISCOUNT, json));
                } catch (Exception e) {
                    // A failure while reading the body is handled the same way as a failed
                    // request.
                    setEmpty();
                }
            }
        });
    }

    /**
     * Shared failure path. It can be called from the OkHttp threads because all of its work is
     * posted with runOnUiThread.
     */
    private void setEmpty() {
        runOnUiThread(() -> {
            new Handler().postDelayed(() -> {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }, 500);
            refreshLayout.finishLoadmore(500);
            refreshLayout.finishRefresh(500);
            // On page 1 the empty view is shown with the failure message. On a later page the list
            // is kept and the page number steps back, so a failed load-more of page 3 leaves
            // currentPage at 2 and the next load-more asks for page 3 again.
            if (currentPage <= 1) {
                empty.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(empty);
                noData.setText("获取数据失败");
            } else {
                currentPage -= 1;
            }
        });
    }
}
