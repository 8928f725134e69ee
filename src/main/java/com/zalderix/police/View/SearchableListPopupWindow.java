package com.zalderix.police.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A drop-down list with a search box on top: typing keeps only the entries that contain the
 * typed text (ignoring case). Item clicks go to the listener, whose AdapterView returns the
 * entry as shown.
 */
public class SearchableListPopupWindow {

    private final PopupWindow popupWindow;
    private final EditText searchEdit;
    private final ArrayAdapter<String> adapter;
    private final List<String> dataList = new ArrayList<>();
    private final List<String> shownList = new ArrayList<>();
    private final ListView listView;

    public SearchableListPopupWindow(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        bg.setCornerRadius(4 * density);
        root.setBackground(bg);

        searchEdit = new EditText(context);
        searchEdit.setHint("搜索");
        searchEdit.setSingleLine(true);
        root.addView(searchEdit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shownList);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, (int) (300 * density), true);
        popupWindow.setBackgroundDrawable(new GradientDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Replaces the entries; the current search text is applied to them.
     */
    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        filter(searchEdit.getText().toString());
    }

    /**
     * Shows the list under the anchor, as wide as the anchor, with an empty search box.
     */
    public void showAtLocation(View anchor) {
        searchEdit.setText("");
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void filter(String text) {
        String key = text.trim().toLowerCase(Locale.ROOT);
        shownList.clear();
        for (String item : dataList) {
            if (key.isEmpty() || (item != null && item.toLowerCase(Locale.ROOT).contains(key))) {
                shownList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
