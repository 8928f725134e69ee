/*
 * Pages through the base station query history for the current user in a pull-to-refresh list, and
 * offers a batch mode that collects rows for map display. postQuery encrypts the page request and
 * sends it with OkHttp. A readable reply is decrypted and posted on EventBus, and
 * onEventMainThread merges that page into mData on the main thread. Failed calls end through
 * queryFailed instead. The public static selection lists can be filled from other classes, and
 * here they are only posted and cleared.
 */
package com.zalderix.police.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zalderix.police.Adapter.JzRecyAdapter;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalyseFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.rv)
    EmptyRecyclerView recyclerView;
    @BindView(com.zalderix.safety.R.id.noData)
    TextView noData;
    @BindView(com.zalderix.safety.R.id.empty)
    FrameLayout empty;
    @BindView(R.id.batchOperation)
    TextView batchOperation;
    @BindView(R.id.titleTips)
    TextView titleTips;
    @BindView(com.zalderix.safety.R.id.cancel)
    TextView cancel;
    @BindView(com.zalderix.safety.R.id.confirm)
    TextView confirm;
    @BindView(R.id.batchLayout)
    LinearLayout batchLayout;
    /**
     * Built in initData before the first postQuery(true) shows it; endLoading closes it.
     */
    public BaseDialog waitDialog;
    /**
     * Rows of every page loaded since the last refresh; a page-1 reply replaces its contents.
     */
    private JSONArray mData = new JSONArray();
    /**
     * Starts at 1. Load more raises it before requesting, refresh sets it back to 1, and a non-200
     * reply steps it back to the last page loaded.
     */
    private int currentPage = 1;
    private JzRecyAdapter adapter;
    /**
     * Selected rows for batch map display. It is static and outlives the fragment, so every way
     * out of batch mode clears it.
     */
    public static JSONArray mJzOptionList = new JSONArray();
    /**
     * Nothing in this class adds to it; it is cleared together with mJzOptionList.
     */
    public static List mJzSelectorList = new ArrayList();
    @BindView(R.id.batchTitleLayout)
    LinearLayout batchTitleLayout;
    @BindView(com.zalderix.safety.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recy, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Lets onEventMainThread receive the reply that postQuery posts from the network thread;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 分页查询基站查询历史
     */
    private void postQuery(boolean flag) {
        // flag only decides whether the wait dialog is shown; every call in this class passes
        // true.
        if (flag) {
            waitDialog.show();
        }
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        // The request JSON carries the stored "openid" value, the current page and a page size of
        // 10, which is sent as a string.
        jsonObject.put("wxid", Sputils.get("openid", ""));
        jsonObject.put("page", currentPage);
        jsonObject.put("pageSize", "10");
        //参数加密
        List<String> encodes = Utils.commitDataEncode(getContext(), jsonObject.toJSONString());
        FormBody.Builder builder = new FormBody.Builder();
        // commitDataEncode must return at least two strings: index 1 goes out as field "a" and
        // index 0 as "b". The line separator is used as a regular expression to strip line breaks
        // from both.
        builder.add("a", encodes.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", encodes.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody body = builder.build();
        // enqueue returns at once and OkHttp runs the callbacks on a worker thread, so neither
        // callback may touch views directly.
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.jzQueryHistory).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("基站查询结果", e.getMessage());
                queryFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read once. It must be a JSON object with string fields "a" and
                    // "b"; a missing one makes getString return null and the following call throw.
                    String res = response.body().string();
                    JSONObject jsonObjectNew = JSON.parseObject(res);
                    LogUtils.dTag("基站查询结果", "onResponse: " + jsonObjectNew);
                    //获取加密的密钥
                    String keyAnother = jsonObjectNew.getString("a");
                    String s1 = keyAnother.replaceAll(System.getProperty("line.separator"), "");
                    //获取后端加密数据
                    String data = jsonObjectNew.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    //公钥解密获取密钥key
                    String key = Rsautils.decryptByPublicKey(s1);
                    //使用aes解密处理原始未加密的数据
                    String decodeString = Aes.desEncrypt(data, key).trim();
                    LogUtils.eTag("sasasdfsrgsrd", decodeString);
                    LogUtils.iTag("s1", "onResponse: " + jsonObjectNew);
                    // Views are not touched on this worker thread; the decrypted text reaches
                    // onEventMainThread through EventBus, tagged QUERYJZHISTORY.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYJZHISTORY, decodeString));
                } catch (Exception e) {
                    // Any parse or decrypt failure lands here, and is closed as in onFailure.
                    queryFailed();
                }
            }
        });
    }

    private void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        titleTips.setText("基站查询数据列表");
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(defaultItemAnimator);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        waitDialog = new WaitDialog.Builder(getActivity())
                .setMessage(getString(R.string.common_loading))
                .create();
        adapter = new JzRecyAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        // enqueue does not wait, so setEmpty runs before any reply arrives, while mData is still
        // empty.
        postQuery(true);
        setEmpty();
    }

    /**
     * Ends a failed query. OkHttp runs callbacks on a worker thread, so UI work is posted to the
     * main thread; a detached fragment has no activity and nothing is done.
     */
    private void queryFailed() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            endLoading();
            setEmpty();
        });
    }

    private void endLoading() {
        // new Handler() uses the calling thread's looper. Both callers reach this method on the
        // main thread, so the dismissal runs there 500 ms later, and isShowing covers a dialog
        // that is already closed.
        new Handler().postDelayed(() -> {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }, 500);
        // Footer and header are both finished after 500 ms, whichever of them started the request.
        refreshLayout.finishLoadmore(500);
        refreshLayout.finishRefresh(500);
    }

    private void setEmpty() {
        recyclerView.setEmptyView(empty);
        noData.setText("暂无数据");
    }

    private void initListener() {
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // currentPage rises before the reply arrives, so onEventMainThread sees page 2 or more
            // and appends rather than clears.
            currentPage++;
            postQuery(true);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            postQuery(true);
        });
        batchOperation.setOnClickListener(view -> {
            // The button label holds the mode. The "on" label shows the batch layout and enables
            // adapter selection. The "off" label hides it and empties both shared lists, and any
            // other label does nothing.
            if ("批量地图展示".equals(batchOperation.getText().toString())) {
                batchOperation.setText("取消批量");
                batchLayout.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setBatchClick(true);
                }
            } else if ("取消批量".equals(batchOperation.getText().toString())) {
                batchOperation.setText("批量地图展示");
                if (adapter != null) {
                    adapter.setBatchClick(false);
                }
                batchLayout.setVisibility(View.GONE);
                mJzSelectorList.clear();
                mJzOptionList.clear();
            }
        });
        cancel.setOnClickListener(view -> {
            // Leaves batch mode the same way the toggle does, so the next toggle click enters
            // batch mode again.
            batchOperation.setText("批量地图展示");
            if (adapter != null) {
                adapter.setBatchClick(false);
            }
            mJzOptionList.clear();
            mJzSelectorList.clear();
            batchLayout.setVisibility(View.GONE);
        });
        confirm.setOnClickListener(view -> {
            // Needs at least one selection. The rows are posted as BATCHMAP with QUERYJZ, then the
            // host activity is finished and the shared lists are emptied so a later batch starts
            // clean.
            if (mJzOptionList.size() > 0) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.BATCHMAP, mJzOptionList, EventBusConfig.QUERYJZ));
                getActivity().finish();
                mJzOptionList.clear();
                mJzSelectorList.clear();
                Xtoastutils.info("已成功在地图中显示");
            } else {
                Xtoastutils.info("请勾选要显示的记录");
            }
        });
    }

    /**
     * 解密请求参数
     */
    private void decodeMethord() {
        // Repeats the reply decryption of onResponse on two fixed strings and only logs the
        // result. Here b takes the place of field "a" and realEcode2 the place of field "b".
        String realEcode2 = "2fvN1yNvFFRm0+l21By/G5iGYmGYDJo6EVFWaxckIfdgoy3kwPJsBpPrhCGKr7dCCH2oo4K22TLI/LIFhaS8gQ==";
        String b = "iZ/Erf1O/e01Wb///tUwTGKtzGdBZCYHv6pMy0tznObLcRWMJjCemwn5gvE4DB6I7ehODBUA+Tc/VZbvc+F981+2UR1wkGFMlefC2SGutR2UfzzkcjPvt/fsvcihc9NuUlHhSejrU6WdHYk588sVLuSYJQBfzp60/3WxXh3hA9E=";
        String ll2 = b.replaceAll(System.getProperty("line.separator"), "");
        String keyAnother2 = Rsautils.decryptByPublicKey(ll2);
        String ll = realEcode2.trim().replaceAll(System.getProperty("line.separator"), "");
        String decodeRealEcode2 = Aes.desEncrypt(ll, keyAnother2).trim();
        LogUtils.iTag("jiexicanshu", decodeRealEcode2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released in onDestroy rather than onDestroyView. Unregistering stops later
        // replies from reaching onEventMainThread.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    // 用于接收基站查询历史结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel messageBean) {
        // Loading ends for every event received, including types this method otherwise ignores.
        endLoading();
        switch (messageBean.getType()) {
            case HINDSHOW:
                empty.setVisibility(View.VISIBLE);
                break;
            case QUERYJZHISTORY:
                JSONObject jsonObjectNew = JSON.parseObject(messageBean.getContent());
                LogUtils.iTag("touxiangtest", "onEventMainThread: " + jsonObjectNew);
                LogUtils.iTag("登录返回数据", "onEventMainThread: " + jsonObjectNew);
                // The decrypted text must hold an integer "code"; if it is missing, unboxing the
                // null from getInteger throws.
                int code = jsonObjectNew.getInteger("code");
                String content = jsonObjectNew.getString("content");
                if (code == 200) {
                    String data = jsonObjectNew.getString("data");
                    // An absent or empty data string leaves mData and the list unchanged.
                    if (data != null && !TextUtils.isEmpty(data)) {
                        JSONArray dataList = JSONArray.parseArray(data);
                        // Page 1 replaces the list and later pages append. Example: pages 1 and 2
                        // of 10 rows each leave 20 rows, and a refresh returning 10 rows leaves
                        // 10.
                        if (currentPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(dataList);
                        adapter.notifyDataSetChanged();
                        // A row click posts the row and its config as GOTOMAP and finishes the
                        // host activity.
                        adapter.setOnItemClickListener((jsonRespMsg, config) -> {
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOMAP, jsonRespMsg, config));
                            getActivity().finish();
                        });
                    }
                } else {
                    // Any non-200 code is treated as the end of the data. Stepping back one page
                    // makes the next load more ask for the same page again.
                    Xtoastutils.info("没有更多数据了");
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
                // Runs after every history reply, successful or not, and shows the batch title bar
                // only while the adapter has rows.
                if (adapter != null) {
                    if (adapter.getItemCount() != 0) {
                        batchTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        batchTitleLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
