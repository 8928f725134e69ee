/* Stand-in for citypickerview's JDCityPicker (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;

/**
 * The real picker ships a bundled province/city/district table. This stand-in has no region data,
 * so showCityPicker() shows a plain dialog saying that nothing is available; closing it reports
 * onCancel() to the listener. onSelected is never called.
 */
public class JDCityPicker {

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setMessage("暂无可选的地区数据")
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
