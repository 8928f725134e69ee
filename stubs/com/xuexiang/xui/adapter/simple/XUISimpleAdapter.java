/* Stand-in for XUI's XUISimpleAdapter (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.adapter.simple;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * List adapter showing one line of text per item.
 */
public class XUISimpleAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mItems;

    private XUISimpleAdapter(Context context, List<String> items) {
        mContext = context;
        mItems = items;
    }

    public static XUISimpleAdapter create(Context context, String[] items) {
        return new XUISimpleAdapter(context, Arrays.asList(items));
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            int padH = dp(16);
            int padV = dp(12);
            textView.setPadding(padH, padV, padH, padV);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
        }
        textView.setText(getItem(position));
        return textView;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
