/*
 * Shows a paged list of query records from Constant.jdQueryHistory, with pull-to-refresh,
 * load-more and a batch mode for choosing records to show on a map. postQuery sends an encrypted
 * form request on an OkHttp worker thread. A good reply is decrypted and posted through EventBus,
 * so onEventMainThread parses it on the main thread and fills mData; failures update the views
 * through runOnUiThread. currentPage is the only paging state: refresh resets it to 1, load-more
 * raises it, and failed requests or non-200 replies lower it again. EventBus registration in
 * onCreateView must come before the first query, which initData sends.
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
import com.zalderix.police.Adapter.JdRecyAdapter;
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

public class JdHistoryFragment extends Fragment {

    @BindView(R.id.rv)
    EmptyRecyclerView recyclerView;
    @BindView(com.zalderix.safety.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.zalderix.safety.R.id.empty)
    FrameLayout empty;
    @BindView(com.zalderix.safety.R.id.noData)
    TextView noData;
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
    @BindView(R.id.batchTitleLayout)
    LinearLayout batchTitleLayout;
    private Unbinder unbinder;
    /**
     * Rows shown by the adapter. Page 1 replaces its contents and each later page is appended, so
     * after pages 1 and 2 with 10 rows each it holds 20.
     */
    private JSONArray mData = new JSONArray();
    private JdRecyAdapter adapter;
    private BaseDialog waitDialog;
    /**
     * Static, so the chosen records outlive this fragment instance. Confirm sends this list as a
     * BATCHMAP event, and both cancel and confirm clear it.
     */
    public static JSONArray mJdOptionList = new JSONArray();
    /**
     * Cleared together with mJdOptionList on cancel and confirm, and on its own when batch mode is
     * left through the batchOperation toggle.
     */
    public static List mJdSelectorList = new ArrayList();
    /**
     * One-based page sent as "page". Refresh sets it to 1 and load-more adds 1; a failed request
     * or a non-200 reply takes it back by 1 unless it is already 1.
     */
    private int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recy, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Must happen before onViewCreated, because initData sends the first query there and its
        // reply arrives only as an EventBus event.
        EventBus.getDefault().register(this);
        // Created here, before onViewCreated, because postQuery shows it for the first query.
        waitDialog = new WaitDialog.Builder(getContext())
                .setMessage(getString(R.string.common_loading))
                .create();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first: it creates the adapter that the batch listeners check for, and
        // sets up the refresh layout before its listeners are attached.
        initData();
        initListener();
    }

    private void initListener() {
        // Asks for the next page. mData keeps its rows and the reply is appended to them.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            currentPage++;
            postQuery(true);
        });
        // Goes back to page 1, so the reply replaces mData instead of adding to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            postQuery(true);
        });
        //批量操作
        batchOperation.setOnClickListener(v -> {
            // The label text doubles as the mode flag. Entering batch mode shows batchLayout and
            // switches the adapter to batch clicks.
            if ("批量地图展示".equals(batchOperation.getText().toString())) {
                batchOperation.setText("取消批量");
                batchLayout.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setBatchClick(true);
                }
            } else if ("取消批量".equals(batchOperation.getText().toString())) {
                // Leaving batch mode this way clears mJdSelectorList but keeps mJdOptionList,
                // unlike the cancel button below.
                batchOperation.setText("批量地图展示");
                if (adapter != null) {
                    adapter.setBatchClick(false);
                }
                mJdSelectorList.clear();
                batchLayout.setVisibility(View.GONE);
            }
        });
        //取消操作
        cancel.setOnClickListener(v -> {
            batchOperation.setText("批量地图展示");
            if (adapter != null) {
                adapter.setBatchClick(false);
            }
            mJdSelectorList.clear();
            mJdOptionList.clear();
            batchLayout.setVisibility(View.GONE);
        });
        //确认操作
        confirm.setOnClickListener(v -> {
            // Nothing is sent when no record is chosen. Otherwise the list is posted as a BATCHMAP
            // event tagged QUERYJD, the hosting activity closes, and both static lists are
            // emptied.
            if (mJdOptionList.size() > 0) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.BATCHMAP, mJdOptionList, EventBusConfig.QUERYJD));
                getActivity().finish();
                mJdOptionList.clear();
                mJdSelectorList.clear();
                Xtoastutils.info("已成功在地图中显示");
            } else {
                Xtoastutils.info("请勾选要显示的记录");
            }
        });
    }

    private void postQuery(boolean showDialog) {
        if (showDialog)
            waitDialog.show();

        OkHttpClient client = new OkHttpClient();
        JSONObject json = new JSONObject();
        // The body holds wxid from the stored openid, the current page, a page size of 10 sent as
        // a string, and start_time and end_time both "0".
        json.put("wxid", Sputils.get("openid", ""));
        json.put("page", currentPage);
        json.put("pageSize", "10");
        json.put("start_time", "0");
        json.put("end_time", "0");

        // Index 1 of the encoded result is sent as form field "a" and index 0 as "b". Line
        // separators are stripped from each so they go out as single-line values.
        List<String> content = Utils.commitDataEncode(getContext(), json.toJSONString());

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", content.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", content.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody formBody = builder.build();
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.jdQueryHistory).post(formBody).build();


        // enqueue runs the call off the main thread, so both callbacks below run on an OkHttp
        // worker thread and must not touch views directly.
        client.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {

                try {
                    LogUtils.eTag("基站查询结果", e.getMessage());
                    // View work moves to the main thread. The dialog closes after 500 ms, both
                    // loading indicators finish after 1000 ms, and the page steps back; for
                    // example, if page 3 fails, currentPage returns to 2 and the next load-more
                    // asks for 3 again.
                    getActivity().runOnUiThread(() -> {
                        new Handler().postDelayed(() -> waitDialog.dismiss(), 500);
                        refreshLayout.finishLoadmore(1000);
                        refreshLayout.finishRefresh(1000);
                        setEmpty();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    });

                } catch (Exception es) {
                    es.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    JSONObject object = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + object);
                    // Field "a" of the reply is decrypted with the RSA public key, and the result
                    // is the key AES uses to decrypt field "b".
                    String a = object.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = object.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    //解密
                    String rsadrse = Rsautils.decryptByPublicKey(a);
                    //用rsa解密获得的内容解密
                    String suc = Aes.desEncrypt(b, rsadrse).trim();
                    LogUtils.eTag("sasasdfsrgsrd", suc);
                    LogUtils.iTag("s1", "onResponse: " + object);
                    // The decrypted JSON is not parsed here. EventBus hands it to
                    // onEventMainThread so list and view updates run on the main thread.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYJDHISTORY, suc));

                } catch (Exception e) {
                    // Any failure while reading, parsing or decrypting lands here. Unlike
                    // onFailure, this path leaves currentPage unchanged.
                    try {
                        getActivity().runOnUiThread(() -> {
                            new Handler().postDelayed(() -> waitDialog.dismiss(), 500);
                            refreshLayout.finishLoadmore(1000);
                            refreshLayout.finishRefresh(1000);
                            setEmpty();
                        });
                    } catch (Exception es) {
                        es.printStackTrace();
                    }
                }

            }
        });

    }

    private void initData() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        titleTips.setText("经纬度查询列表");
        //设置增加或删除条目的动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300); //动画设置 增加动画时间
        animator.setRemoveDuration(1000); //动画设置 删除动画时间
        recyclerView.setItemAnimator(animator);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // mData is passed to the adapter once; later changes to it are followed by
        // notifyDataSetChanged in onEventMainThread.
        adapter = new JdRecyAdapter(getActivity(), mData);
        recyclerView.setAdapter(adapter);
        //加载数据
        postQuery(true);
        setEmpty();
    }

    //没有获取到数据显示的界面
    private void setEmpty() {
        try {
            // Hands the empty FrameLayout to the EmptyRecyclerView and sets its text. It is called
            // at start and after each failed request, and any error is only printed.
            recyclerView.setEmptyView(empty);
            noData.setText("暂无数据");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. Unregistering stops further EventBus events from reaching
        // this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every EventBusModel posted. Before the type is checked, each
     * event closes the wait dialog and finishes both loading indicators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        new Handler().postDelayed(() -> waitDialog.dismiss(), 500);
        refreshLayout.finishLoadmore(500);
        refreshLayout.finishRefresh(500);
        switch (eventBusModel.getType()) {

            case QUERYJDHISTORY:
                JSONObject jsonObject = JSON.parseObject(eventBusModel.getContent());
                LogUtils.iTag("touxiangtest", "onEventMainThread: " + jsonObject);
                LogUtils.iTag("登录返回数据", "onEventMainThread: " + jsonObject);
                // The decrypted reply carries a numeric code and, when that code is 200, a data
                // field holding a JSON array string.
                int code = jsonObject.getInteger("code");
                String content = jsonObject.getString("content");
                //code==200是有数据的
                if (code == 200) {
                    //获取到data字段，并转为json数组
                    String data = jsonObject.getString("data");
                    // A 200 reply with empty data changes nothing and leaves currentPage as it is.
                    if (data != null && !TextUtils.isEmpty(data)) {
                        JSONArray object = JSONArray.parseArray(data);
                        if (currentPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(object);
                        adapter.notifyDataSetChanged();
                        // Set again after each loaded page. A tapped row is posted as a GOTOMAP
                        // event with its config, and the activity closes.
                        adapter.setOnItemClickListener((item, config) -> {
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOMAP, item, config));
                            getActivity().finish();
                        });
                    }
                } else {
                    // Any code other than 200 is treated as no more data. The page steps back to the
                    // last one requested, so the next load-more asks for the page after it again.
                    Xtoastutils.info("没有更多数据了");
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
                if (adapter != null) {
                    // The batch title row is shown only while the adapter reports at least one
                    // row.
                    if (adapter.getItemCount() != 0) {
                        batchTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        batchTitleLayout.setVisibility(View.GONE);
                    }
                }
                break;

            case HINDSHOW:
                // Makes the empty view visible whatever the list holds.
                empty.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

}
