package com.zalderix.police.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.Activity.OpenPhoneDetectActivity;
import com.zalderix.police.Adapter.DetectQueryBean;
import com.zalderix.police.Adapter.OpenPhoneRecyAdapter;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The "无感查询" tab of DetectActivity: the detection quota, detecting one phone (one query each,
 * Constant.detectSend), the history of detected phones (Constant.detectStatus) and the batch
 * screen OpenPhoneDetectActivity.
 */
public class DetectFragment extends Fragment {
    EmptyRecyclerView recyclerView;
    ImageView nodatanonetimg;
    TextView noData;
    FrameLayout empty;
    TextView tvDetect;
    TextView tvHistory;
    SmartRefreshLayout historyLayout;
    TextView useTimes;
    TextView price;
    TextView openVipBt;
    LinearLayout vipLayout;
    TextView openVipTv;
    Button queryBtn;
    LinearLayout detectlayout;
    EditText phone;
    TextView info;
    TextView start;
    private Unbinder bind;
    private final JSONArray history = new JSONArray();
    private DetectQueryBean.resultBean quota = new DetectQueryBean.resultBean();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detect, container, false);
        bind = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new OpenPhoneRecyAdapter(history, requireActivity()));
        recyclerView.setEmptyView(empty);
        tvDetect.setOnClickListener(v -> showHistory(false));
        tvHistory.setOnClickListener(v -> showHistory(true));
        historyLayout.setOnRefreshListener(layout -> queryHistory());
        queryBtn.setOnClickListener(v -> detect());
        openVipBt.setOnClickListener(v -> Utils.goWeb(getActivity(), Constant.VIPINFO, "开通会员"));
        start.setOnClickListener(v -> startActivity(new Intent(getActivity(), OpenPhoneDetectActivity.class)
                .putExtra("remain", quota.getRemain() == null ? 0 : quota.getRemain())
                .putExtra("marketPhone", quota.getMarketPhone())
                .putExtra("marketPrice", quota.getMarketPrice() == null ? 0 : quota.getMarketPrice())));
        JSONObject datas = new JSONObject();
        datas.put("status", "query");
        detectSend(requireActivity(), datas, this::showQuota);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        bind = null;
    }

    private void showHistory(boolean show) {
        detectlayout.setVisibility(show ? View.GONE : View.VISIBLE);
        historyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            queryHistory();
        }
    }

    private void showQuota(DetectQueryBean bean) {
        if (bean == null || bind == null) {
            return;
        }
        if (bean.getResult() != null) {
            quota = JSON.parseObject(bean.getResult(), DetectQueryBean.resultBean.class);
            useTimes.setText("剩余查询次数：" + quota.getRemain());
            price.setText("单价：" + quota.getMarketPrice() + "积分");
            openVipTv.setText(quota.getVipFree() != null && quota.getVipFree() == 1 ? "云警会员" : "");
        }
    }

    /** Detects the phone entered; the quota gate is the server's (code 201: no queries left). */
    private void detect() {
        String number = phone.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(number)) {
            Xtoastutils.info("请输入正确的手机号");
            return;
        }
        JSONObject datas = new JSONObject();
        datas.put("status", "detect");
        datas.put("phone", number);
        detectSend(requireActivity(), datas, bean -> {
            showQuota(bean);
            if (bean == null) {
                Xtoastutils.info("网络繁忙，请稍后重试");
            } else if (bean.getCode() == 200) {
                if (bind != null) {
                    info.setText(number + " 已提交探测，待探测号码 " + bean.getUnDetectPhone() + " 个");
                }
            } else if (bean.getCode() == 201) {
                Xtoastutils.info("查询次数不足，请开通云警会员或去积分商城兑换");
            } else {
                Xtoastutils.info("请输入正确的手机号");
            }
        });
    }

    private void queryHistory() {
        JSONObject body = new JSONObject();
        body.put("userId", Sputils.get("phone", ""));
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.detectStatus)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("无感探测", e.getMessage());
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (bind != null) {
                        historyLayout.finishRefresh(500);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject reply = JSON.parseObject(response.body().string());
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (bind == null) {
                        return;
                    }
                    historyLayout.finishRefresh(500);
                    JSONArray rows = reply.getInteger("code") == 200 ? reply.getJSONArray("result") : null;
                    ((OpenPhoneRecyAdapter) recyclerView.getAdapter()).addItem(rows == null ? new JSONArray() : rows);
                });
            }
        });
    }

    /**
     * Posts datas (with the user's phone as userId) sealed to Constant.detectSend, the way the home
     * page's promo does, and hands the opened DetectQueryBean reply (null on failure) to onReply
     * on the UI thread.
     */
    public static void detectSend(Activity activity, JSONObject datas, Consumer<DetectQueryBean> onReply) {
        datas.put("userId", Sputils.get("phone", ""));
        List<String> commitkey = Utils.commitDataEncode(activity, datas.toJSONString());
        JSONObject parmObject = new JSONObject();
        parmObject.put("a", commitkey.get(1).replaceAll(System.getProperty("line.separator"), ""));
        parmObject.put("b", commitkey.get(0).replaceAll(System.getProperty("line.separator"), ""));
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.detectSend)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parmObject.toJSONString()))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("无感探测", e.getMessage());
                activity.runOnUiThread(() -> onReply.accept(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                DetectQueryBean bean = null;
                try {
                    JSONObject reply = JSON.parseObject(response.body().string());
                    String key = Rsautils.decryptByPublicKey(reply.getString("a").replaceAll(System.getProperty("line.separator"), ""));
                    String data = reply.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    bean = JSON.parseObject(Aes.desEncrypt(data, key).trim(), DetectQueryBean.class);
                } catch (Exception e) {
                    LogUtils.eTag("无感探测", e.getMessage());
                }
                DetectQueryBean result = bean;
                activity.runOnUiThread(() -> onReply.accept(result));
            }
        });
    }
}
