package com.zalderix.police.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zalderix.police.Adapter.SensitiveOnePersionRecyAdapter;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The warning tab of "移动终端管控": the user's warnings, paged, with pull to refresh and load more.
 * The server's total is posted as REFRESHCOUNR for the tab counter.
 */
public class FragmentWarnList extends Fragment {

    private final JSONArray mList = new JSONArray();
    private SensitiveOnePersionRecyAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private int currentPage = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refreshLayout = new SmartRefreshLayout(getActivity());
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        FrameLayout frame = new FrameLayout(getActivity());
        EmptyRecyclerView recyclerView = new EmptyRecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        TextView noData = new TextView(getActivity());
        noData.setText("暂无数据");
        noData.setGravity(Gravity.CENTER);
        frame.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(noData, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new SensitiveOnePersionRecyAdapter(getActivity(), mList, signIns());
        recyclerView.setEmptyView(noData);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            currentPage = 1;
            postQuery();
        });
        refreshLayout.setOnLoadmoreListener(layout -> {
            currentPage = currentPage + 1;
            postQuery();
        });
        return refreshLayout;
    }

    /** The list's rows are sign-ins (FragmentSignList) rather than warnings. */
    protected boolean signIns() {
        return false;
    }

    /** The form field naming whose rows are asked for, and the Sputils key its value is kept under. */
    protected String ownerField() {
        return "userPhone";
    }

    protected String ownerKey() {
        return "phone";
    }

    protected String url() {
        return Constant.HOST_USER_UNREAD_WARN;
    }

    /** The event that carries the server's total to the tab counter. */
    protected EventBusConfig counter() {
        return EventBusConfig.REFRESHCOUNR;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the tab reloads page 1, so the list and the counter are fresh.
        currentPage = 1;
        postQuery();
    }

    private void postQuery() {
        final int page = currentPage;
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add(ownerField(), Sputils.get(ownerKey(), ""))
                .add("page", String.valueOf(currentPage))
                .add("rows", String.valueOf(10))
                .build();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(url())
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                LogUtil.e(getClass().getSimpleName(), "onFailure " + e.getMessage());
                handler.post(() -> {
                    finishLoading();
                    rollBack(page);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                final int code = response.code();
                final String info = response.body().string();
                handler.post(() -> {
                    finishLoading();
                    if (code != 200) {
                        rollBack(page);
                        Xtoastutils.error("服务请求失败");
                        return;
                    }
                    showList(info);
                });
            }
        });
    }

    /** A load-more that brought nothing back leaves the page number where it was. */
    private void rollBack(int page) {
        if (page > 1 && currentPage == page) {
            currentPage = page - 1;
        }
    }

    private void finishLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadmore(500);
        }
    }

    private void showList(String content) {
        if (!isAdded()) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(content);
        Integer code = jsonObject.getInteger("code");
        if (code == null || code != 200) {
            rollBack(currentPage);
            Xtoastutils.info("暂无数据，稍后重试");
            return;
        }
        String records = jsonObject.getString("data");
        if (records == null || TextUtils.isEmpty(records) || records.equals("[]")) {
            if (currentPage == 1) {
                mList.clear();
                EventBus.getDefault().post(new EventBusModel(counter(), "0"));
            }
            adapter.notifyDataSetChanged();
            return;
        }
        JSONArray parseArray = JSONArray.parseArray(records);
        // Page 1 replaces the list and later pages append to it.
        if (currentPage == 1) {
            mList.clear();
        }
        mList.addAll(parseArray);
        adapter.notifyDataSetChanged();
        // The counter shows the server's total, not the number of loaded rows.
        EventBus.getDefault().post(new EventBusModel(counter(), jsonObject.getString("count")));
    }
}
