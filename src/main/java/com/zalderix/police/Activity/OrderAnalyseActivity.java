package com.zalderix.police.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;
import com.xuexiang.xui.widget.progress.loading.ARCLoadingView;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.poplayouts.PopupLayout;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * "账单分析": the bills the user uploaded (Constant.HDZDLIST); a bill opens its analysis
 * (QueryAnalyseActivity), and a picked bill file is uploaded from a popup (PopwinUploadClickListener).
 */
public class OrderAnalyseActivity extends BaseActivity {
    private static final int PICK_BILL = 7301;
    private final JSONArray mData = new JSONArray();
    private SmartRefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;

    @Override
    protected int initLayout() {
        return R.layout.activity_order_analyse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView((FrameLayout) findViewById(R.id.empty));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                JSONObject bill = mData.getJSONObject(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bill.getString("fileName"));
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(day(bill.getString("minDate")) + " ~ " + day(bill.getString("maxDate")));
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(OrderAnalyseActivity.this, QueryAnalyseActivity.class)
                        .putExtra("billId", bill.getString("id"))
                        .putExtra("viewFlag", 0)
                        .putExtra("minDate", day(bill.getString("minDate")))
                        .putExtra("maxDate", day(bill.getString("maxDate")))));
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        });
    }

    /** yyyyMMdd → yyyy-MM-dd; anything else as it is. */
    private static String day(String date) {
        return date != null && date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date;
    }

    @Override
    protected void initDatas() {
        postQuery(true, false);
    }

    @Override
    protected void initListener() {
        ((TitleBar) findViewById(R.id.titlebar)).setLeftClickListener(v -> finish());
        refreshLayout.setOnRefreshListener(layout -> postQuery(true, false));
        findViewById(R.id.add).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("application/pdf").addCategory(Intent.CATEGORY_OPENABLE), PICK_BILL));
    }

    /** Loads the bills again; show puts up the wait dialog meanwhile (isRefresh: the list is replaced). */
    public void postQuery(boolean isRefresh, boolean show) {
        if (show) {
            waitDialog.show();
        }
        Request request = new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.HDZDLIST).get().build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("账单分析", e.getMessage());
                runOnUiThread(() -> {
                    waitDialog.dismiss();
                    refreshLayout.finishRefresh(500);
                    Xtoastutils.info("网络繁忙，请稍后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject reply = JSON.parseObject(response.body().string());
                runOnUiThread(() -> {
                    waitDialog.dismiss();
                    refreshLayout.finishRefresh(500);
                    if (reply.getInteger("code") != 200) {
                        Xtoastutils.info(reply.getString("msg"));
                        return;
                    }
                    if (isRefresh) {
                        mData.clear();
                    }
                    mData.addAll(reply.getJSONArray("data"));
                    recyclerView.getAdapter().notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_BILL && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                showUpload(copy(data.getData()).getPath());
            } catch (IOException e) {
                Xtoastutils.info("文件读取失败");
            }
        }
    }

    /** The picked document copied into the cache, so that it can be sent as a file. */
    private File copy(Uri uri) throws IOException {
        File file = new File(getCacheDir(), "bill-" + System.currentTimeMillis() + ".pdf");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private void showUpload(String path) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popwin_upload, null, false);
        PopupLayout popupLayout = PopupLayout.init(this, view, true);
        LinearLayout close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> popupLayout.dismiss());
        TextView upload = view.findViewById(R.id.upload);
        upload.setOnClickListener(new PopwinUploadClickListener(this, (EditText) view.findViewById(R.id.fileName),
                (ImageView) view.findViewById(R.id.uploadFail), (ARCLoadingView) view.findViewById(R.id.upLoad),
                (LinearLayout) view.findViewById(R.id.fileLayout), (LinearLayout) view.findViewById(R.id.uploadFileLayout),
                upload, close, path, (TextView) view.findViewById(R.id.currentTv),
                (HorizontalProgressView) view.findViewById(R.id.progress), (TextView) view.findViewById(R.id.percentTv), popupLayout));
        popupLayout.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this, false);
    }
}
