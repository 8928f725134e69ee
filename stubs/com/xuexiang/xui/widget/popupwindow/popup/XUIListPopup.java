/* Stand-in for XUI's XUIListPopup (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A popup holding a list; its height is the list's own height, capped at maxHeight.
 */
public class XUIListPopup<T extends ListAdapter> extends XUIPopup {

    private final T mAdapter;

    public XUIListPopup(Context context, T adapter) {
        super(context);
        mAdapter = adapter;
    }

    public XUIListPopup<T> create(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(listener);
        listView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < mAdapter.getCount() && height < maxHeight; i++) {
            View item = mAdapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            height += item.getMeasuredHeight() + listView.getDividerHeight();
        }

        mWindow.setContentView(listView);
        mWindow.setWidth(width);
        mWindow.setHeight(Math.min(height, maxHeight));
        return this;
    }
}
