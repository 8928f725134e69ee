/* Stand-in for citypickerview's OnCityItemClickListener (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Told what the user picked in a JDCityPicker, or that the picker was closed without a pick. */
public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
