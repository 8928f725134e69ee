/*
 * Shows the analysis of one bill. It loads the bill owner's details, takes the date range from
 * them, then requests the analysis for that range and hands the result to a list adapter. Both
 * requests run through OkHttp on background threads. The analysis response is posted on EventBus
 * rather than applied directly, and this fragment, registered in onCreateView, receives it on the
 * main thread. An empty startTime means the owner is not loaded yet, so postQuery falls back to
 * getUser. Pull to refresh and range-change events re-run postQuery with the wait dialog shown.
 */
package com.zalderix.police.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zalderix.police.Adapter.HdzdAnalysisAdapter;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.safety.R;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HdzdAnalysisFragment extends Fragment {
    private Unbinder unbinder;
    private HdzdAnalysisAdapter adapter;
    /**
     * Parsed from the "billId" argument in initData and sent as a query parameter on both
     * requests.
     */
    private int billId;
    @BindView(R.id.empty)
    FrameLayout empty ;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(com.zalderix.police.R.id.rv)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Date ranges handed to the adapter. timeStart and timeEnd track the range currently queried,
     * while timeStart1 and timeEnd1 keep the full range loaded with the owner.
     */
    private JSONObject mData1 = new JSONObject();
    private JSONObject mData2 = new JSONObject();
    private JSONArray inTop10 = new JSONArray() ;
    private JSONArray outTop10 = new JSONArray() ;
    /**
     * Range shown in zdCycle. It is first taken from the arguments, then replaced by the server's
     * dates in setUser.
     */
    private String timeMinDate ;
    private String timeMaxDate ;
    /**
     * Stays empty until setUser succeeds; postQuery treats an empty startTime as the signal to
     * load the owner first.
     */
    private String startTime ="";
    private String endTime ="";
    @BindView(com.zalderix.police.R.id.zd_name)
    TextView name ;
    @BindView(com.zalderix.police.R.id.zd_identity)
    TextView identity ;
    @BindView(com.zalderix.police.R.id.zd_cycle)
    TextView zdCycle ;
    @BindView(com.zalderix.police.R.id.zd_img)
    ImageView zdImage ;
    @BindView(com.zalderix.police.R.id.zd_id)
    TextView zdType ;
    @BindView(com.zalderix.police.R.id.zd_phone)
    TextView zdPhone ;
    @BindView(com.zalderix.police.R.id.layout1)
    LinearLayout layout1 ;
    /**
     * Created in initData. postQuery(true), the failure path and the result handler all use it, so
     * it must exist before any of them run.
     */
    public BaseDialog waitDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.zalderix.police.R.layout.fragment_hdzd_analysis, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The guard avoids a second registration if the view is recreated while this instance is
        // still registered, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first because it creates waitDialog, which the refresh listener set by
        // initListener relies on.
        initData();
        initListener();
    }

    private void getUser(){
        String url = Constant.HDZDANALYSISUSER+"?billId="+billId;
        new OkHttpClient().newCall(new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(url).get().build()).enqueue(new Callback() {
            // Runs on an OkHttp thread. A network failure ends in setUser(""), which hides the
            // owner block and stops the refresh animation.
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.eTag("账单分析结果",e.getMessage());
                    setUser("");
                }catch (Exception exception){
                    setUser("");
                    exception.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject res = JSON.parseObject(response.body().string());
                    LogUtils.iTag("s1", "onResponse: " + res);

                    // A missing code throws during unboxing and lands in the catch, which also
                    // clears the owner.
                    int code = res.getInteger("code");
                    String userJson = res.getString("data");
                    if (code==200) {
                        setUser(userJson);
                    }else {
                        setUser("");
                        Xtoastutils.error("出错了:"+res.getString("msg"));
                    }
                }catch (Exception e){
                    setUser("");
                }
            }
        });
    }

    /**
     * Called from OkHttp threads, so all view work is moved to the UI thread. It returns early
     * when the fragment is no longer attached to an activity.
     */
    private void setUser(String userJson){
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // An empty string stands for any failure in getUser: the owner block is hidden and no
            // analysis is requested.
            if (TextUtils.isEmpty(userJson)){
                layout1.setVisibility(View.GONE);
                refreshLayout.finishRefresh(500);
            }else {
                layout1.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(userJson) ;
                name.setText(jsonObject.getString("name"));
                identity.setText(jsonObject.getString("idNum"));
                String minDate = jsonObject.getString("minDate");
                String maxDate = jsonObject.getString("maxDate");

                // yyyyMMdd -> yyyy-MM-dd
                startTime = minDate.substring(0,4)+"-"+minDate.substring(4,6)+"-"+minDate.substring(6,8);
                // Uses the same index slicing as startTime (0–4, 4–6, 6–8), so maxDate must have
                // at least eight characters.
                endTime = maxDate.substring(0,4)+"-"+maxDate.substring(4,6)+"-"+maxDate.substring(6,8);
                // The server's range replaces the one read from the arguments for display.
                timeMinDate = startTime ;
                timeMaxDate = endTime ;

                zdCycle.setText(timeMinDate + " ~ " + timeMaxDate);

                // Default label and icon; they are replaced below only when billType is "wx".
                zdType.setText("支付宝账户");
                zdImage.setImageDrawable(getActivity().getResources().getDrawable(com.zalderix.police.R.mipmap.zfbpay));

                if ("wx".equals(jsonObject.getString("billType"))){
                    zdType.setText("微信账户");
                    zdImage.setImageDrawable(getActivity().getResources().getDrawable(com.zalderix.police.R.mipmap.wxpay));
                }

                zdPhone.setText(jsonObject.getString("bfAccount"));

                // Both pairs start equal; later range events change only timeStart and timeEnd.
                mData1.put("timeStart",startTime);
                mData1.put("timeEnd",endTime);

                mData1.put("timeStart1",timeMinDate);
                mData1.put("timeEnd1",timeMaxDate);

                // startTime is now non-empty, so postQuery goes on to the analysis request instead
                // of calling getUser again. false keeps the wait dialog hidden on this first load.
                postQuery(false);
            }
        });
    }

    /**
     * show decides whether the wait dialog appears. The dialog is dismissed either in
     * onEventMainThread on success or in queryFailed.
     */
    private void postQuery(boolean show){
        if (TextUtils.isEmpty(startTime)){
            getUser();
            return;
        }

        if (show){
            waitDialog.show();
        }
        // Dates are sent exactly as held in startTime and endTime.
        String url = Constant.HDZDANALYSIS+"?billId="+billId+"&minDate="+startTime+"&maxDate="+endTime;
        new OkHttpClient().newCall(new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("账单分析结果",e.getMessage());
                queryFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject res = JSON.parseObject(response.body().string());
                    LogUtils.iTag("s1", "onResponse: " + res);

                    int code = res.getInteger("code");
                    if (code==200) {
                        // The data string is not parsed here. It goes out as an HDZDANALYSIS event
                        // and is handled on the main thread in onEventMainThread.
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.HDZDANALYSIS,res.getString("data")));
                    }else {
                        queryFailed();
                        Xtoastutils.error("出错了:"+res.getString("msg"));
                    }
                }catch (Exception e){
                    queryFailed();
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments() ;
        // Integer.parseInt throws NumberFormatException when "billId" is absent or not a whole
        // number.
        billId = Integer.parseInt(bundle.getString("billId")) ;
        timeMinDate = bundle.getString("minDate") ;
        timeMaxDate = bundle.getString("maxDate") ;
        zdCycle.setText(timeMinDate + " ~ " + timeMaxDate);
        setEmpty();

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Added items animate for 300 ms and removed ones for 1000 ms.
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(defaultItemAnimator);

        waitDialog = new WaitDialog.Builder(getActivity())
                .setMessage(getString(com.zalderix.police.R.string.common_loading))
                .create();

        // Starts the load chain: getUser, then setUser, then postQuery(false).
        getUser();
    }

    /**
     * Failure path for the analysis request, run on the UI thread. It closes the dialog after 500
     * ms, ends both refresh animations and attaches the empty view again.
     */
    private void queryFailed(){
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            new Handler().postDelayed(() -> {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }, 500);
            refreshLayout.finishLoadmore(500);
            refreshLayout.finishRefresh(500);
            setEmpty();
        });
    }

    private void setEmpty(){
        recyclerView.setEmptyView(empty);
        noData.setText("暂无数据");
    }

    private void initListener(){
        refreshLayout.setOnRefreshListener(refreshLayout ->  postQuery(true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the bound views and stops event delivery; after this the fragment no longer
        // receives HDZDANALYSIS results.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()){
            case HDZDANALYSIS:
                new Handler().postDelayed(() -> {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                }, 500);
                refreshLayout.finishLoadmore(500);
                refreshLayout.finishRefresh(500);
                JSONObject jsonObject = JSON.parseObject(event.getContent()) ;
                LogUtils.iTag("账单分析返回数据","onEventMainThread: " + jsonObject);

                mData2 = jsonObject.getJSONObject("allAnalyse");
                inTop10 = jsonObject.getJSONArray("inTop10") ;
                outTop10 = jsonObject.getJSONArray("outTop10") ;

                // A new adapter is built for every result, and it receives mData1 itself, so it
                // sees the current range keys.
                adapter = new HdzdAnalysisAdapter(this,mData1,mData2,inTop10,outTop10);
                recyclerView.setAdapter(adapter);
                break;
            case HDZDANALYSIS1:
                JSONObject jsonObject1 = JSON.parseObject(event.getContent()) ;
                // A range event carries timeStart and timeEnd. Storing them and re-querying shows
                // the analysis for the new range, while the owner data stays as loaded.
                startTime = jsonObject1.getString("timeStart");
                endTime = jsonObject1.getString("timeEnd");

                mData1.put("timeStart",startTime);
                mData1.put("timeEnd",endTime);
                postQuery(true);
                break;
        }
    }

}
