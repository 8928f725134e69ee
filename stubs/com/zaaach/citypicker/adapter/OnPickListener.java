/* Stand-in for zaaach CityPicker's OnPickListener (com.zaaach:citypicker, not served by Maven Central): only what this app calls. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** Told about a pick, a request to locate, or the picker being closed. */
public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
