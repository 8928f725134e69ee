/* Stand-in for zaaach CityPicker (com.zaaach:citypicker, not served by Maven Central): only what this app calls. */
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain city picker: show() opens a dialog listing the located city (or a "tap to locate" row)
 * followed by the hot cities it was given. Tapping a city reports onPick(position in that list,
 * city) and closes; tapping the locate row reports onLocate() and keeps the dialog open, and a
 * later locateComplete(...) on any picker of the same activity fills that row in. There is no
 * full national city list.
 */
public class CityPicker {

    /** The picker whose dialog is currently open, so that locateComplete can reach it. */
    private static WeakReference<CityPicker> shown = new WeakReference<>(null);

    private final WeakReference<FragmentActivity> activity;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private int locateState;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private AlertDialog dialog;
    private ArrayAdapter<String> rows;
    private final List<City> cities = new ArrayList<>();

    private CityPicker(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int styleRes) {
        this.animationStyle = styleRes;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        this.locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        this.hotCities = cities == null ? new ArrayList<>() : new ArrayList<>(cities);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        FragmentActivity host = activity.get();
        if (host == null || host.isFinishing()) {
            return;
        }
        rows = new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, new ArrayList<>());
        fillRows();
        ListView list = new ListView(host);
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClicked(position));
        dialog = new AlertDialog.Builder(host)
                .setTitle("选择城市")
                .setView(list)
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setOnDismissListener(d -> {
                    if (shown.get() == this) {
                        shown = new WeakReference<>(null);
                    }
                })
                .create();
        if (animation && animationStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        shown = new WeakReference<>(this);
        dialog.show();
    }

    /** Hands a location result to the open picker of the same activity, if there is one. */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker open = shown.get();
        if (open == null || open.activity.get() != activity.get()) {
            return;
        }
        open.locatedCity = city;
        open.locateState = state;
        if (open.rows != null) {
            open.fillRows();
        }
    }

    /** Row 0 is the located city (or the locate request); the hot cities follow. */
    private void fillRows() {
        cities.clear();
        cities.add(locatedCity);
        cities.addAll(hotCities);
        rows.clear();
        rows.add(locatedCity == null ? "定位城市：点击定位" : "定位城市：" + locatedCity.getName());
        for (HotCity city : hotCities) {
            rows.add(city.getName());
        }
        rows.notifyDataSetChanged();
    }

    private void onRowClicked(int position) {
        City city = cities.get(position);
        if (city == null) {
            rows.remove(rows.getItem(0));
            rows.insert("定位城市：正在定位…", 0);
            if (listener != null) {
                listener.onLocate();
            }
            return;
        }
        if (listener != null) {
            listener.onPick(position, city);
        }
        dialog.dismiss();
    }
}
