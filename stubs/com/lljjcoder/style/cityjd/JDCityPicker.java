/* Stand-in for citypickerview's JDCityPicker (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The real picker ships a national province/city/district table; this stand-in ships a small one
 * ({@link #REGIONS}) and asks for the three levels in turn, each as a plain list dialog. The last
 * pick reports onSelected(province, city, district); cancelling any step reports onCancel().
 */
public class JDCityPicker {

    /** Province, city and that city's districts, one city a row. */
    private static final String[][] REGIONS = {
            {"河南省", "郑州市", "金水区", "二七区", "中原区"},
            {"河南省", "开封市", "鼓楼区", "龙亭区"},
            {"北京市", "北京市", "东城区", "西城区"},
    };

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
        List<String> provinces = new ArrayList<>();
        for (String[] row : REGIONS) {
            if (!provinces.contains(row[0])) {
                provinces.add(row[0]);
            }
        }
        choose("选择省份", provinces, province -> {
            List<String> cities = new ArrayList<>();
            for (String[] row : REGIONS) {
                if (row[0].equals(province)) {
                    cities.add(row[1]);
                }
            }
            choose("选择城市", cities, city -> {
                List<String> districts = new ArrayList<>();
                for (String[] row : REGIONS) {
                    if (row[0].equals(province) && row[1].equals(city)) {
                        for (int i = 2; i < row.length; i++) {
                            districts.add(row[i]);
                        }
                    }
                }
                choose("选择区县", districts, district -> {
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(province), new CityBean(city), new DistrictBean(district));
                    }
                });
            });
        });
    }

    private interface Pick {
        void picked(String name);
    }

    /** One level: a list dialog whose tap hands the name on; cancelling reports onCancel(). */
    private void choose(String title, List<String> names, Pick next) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), (dialog, which) -> next.picked(names.get(which)))
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
