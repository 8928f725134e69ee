package com.zalderix.police.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.zalderix.police.Activity.HdzdCountActivity;
import com.zalderix.police.Adapter.TimesQueryRecyAdapter;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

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

/**
 * The first page of QueryAnalyseActivity: one bill's trades summed per counterparty
 * (Constant.HDZDQUERY), searchable by counterparty; a row opens its trades (HdzdCountActivity).
 */
public class QueryFragment extends Fragment {
    EmptyRecyclerView recyclerView;
    TextView noData;
    FrameLayout empty;
    EditText searchtxt;
    ImageView clearImage;
    ImageView search;
    TextView selectorTv;
    MaterialSpinner selectorType;
    SmartRefreshLayout refreshLayout;
    private Unbinder bind;
    private final JSONArray mData = new JSONArray();
    private String billId, minDate, maxDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalderix.police.R.layout.fragment_query, container, false);
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        billId = getArguments().getString("billId");
        minDate = getArguments().getString("minDate");
        maxDate = getArguments().getString("maxDate");
        selectorTv.setText((minDate == null ? "" : minDate) + " ~ " + (maxDate == null ? "" : maxDate));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TimesQueryRecyAdapter(mData, requireActivity()));
        recyclerView.setEmptyView(empty);
        refreshLayout.setOnRefreshListener(layout -> postQuery());
        search.setOnClickListener(v -> postQuery());
        clearImage.setOnClickListener(v -> {
            searchtxt.setText("");
            postQuery();
        });
        postQuery();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        bind.unbind();
        bind = null;
    }

    private void postQuery() {
        JSONObject object = new JSONObject();
        object.put("billId", billId);
        object.put("minDate", minDate);
        object.put("maxDate", maxDate);
        object.put("dfAccount", searchtxt.getText().toString().trim());
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.HDZDQUERY)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString()))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("账单查询", e.getMessage());
                show(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONArray rows = null;
                try {
                    JSONObject reply = JSON.parseObject(response.body().string());
                    rows = reply != null && Integer.valueOf(200).equals(reply.getInteger("code")) ? reply.getJSONArray("data") : null;
                } catch (IOException | RuntimeException e) {
                    LogUtils.eTag("账单查询", e.getMessage());
                }
                show(rows);
            }
        });
    }

    private void show(JSONArray rows) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (bind == null) {
                return;
            }
            refreshLayout.finishRefresh(500);
            mData.clear();
            if (rows != null) {
                mData.addAll(rows);
            }
            noData.setText(rows == null ? "获取数据失败" : "暂无数据");
            recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case SEARCHNAMR:
                searchtxt.setText(event.getContent());
                postQuery();
                break;
            case HDZDANALYSISOPEN: {
                // The trades between the two accounts in this bill's period, any amount and type.
                JSONObject accounts = JSON.parseObject(event.getContent());
                startActivity(new Intent(getActivity(), HdzdCountActivity.class)
                        .putExtra("bf_account", accounts.getString("bf_account"))
                        .putExtra("df_account", accounts.getString("df_account"))
                        .putExtra("minDate", minDate)
                        .putExtra("maxDate", maxDate)
                        .putExtra("minAmount", "0")
                        .putExtra("maxAmount", "0")
                        .putStringArrayListExtra("trendName", new ArrayList<>()));
                break;
            }
            default:
                break;
        }
    }
}
