/*
 * Collects a longitude and a latitude and, when both are non-empty, passes them to the owner's
 * OnDataPostCallBack as ("3", longitude, latitude, null). Unlike the other pop fragments here, it
 * extends Fragment directly and keeps no Sputils copy, so nothing refills the inputs when the view
 * is created again. Each input gets a clear icon that hides when the input is empty, and a watcher
 * that wipes any text beginning with "0" or ".".
 */
package com.zalderix.police.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.police.R;
import com.zalderix.police.Utils.Xtoastutils;

public class FragmentPopLatLng extends Fragment {

    private Unbinder unbinder;
    @BindView(com.zalderix.safety.R.id.lac_tac)
    EditText longitude;
    @BindView(com.zalderix.safety.R.id.clear_lac)
    ImageView clearLong;
    @BindView(R.id.ci_ecgi)
    EditText latitude;
    @BindView(R.id.clear_ci)
    ImageView clearLatitude;
    @BindView(R.id.query)
    ImageView query;
    /**
     * Null after re-creation through the no-argument constructor, which leaves the query click
     * doing only its validation.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;

    public FragmentPopLatLng(){

    }
    public FragmentPopLatLng(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack){
        this.onDataPostCallBack=onDataPostCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin1, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // popwin1 is the layout FragmentPopMobile uses for LAC and CI/ECGI, so these hints relabel
        // its two inputs for coordinates.
        longitude.setHint("经度");
        latitude.setHint("纬度");
        // Longitude is checked before latitude; either one empty aborts with the same error, and
        // no numeric format is checked before sending.
        query.setOnClickListener(view1 -> {
            String longitudeStr = longitude.getText().toString();
            String latitudeStr = latitude.getText().toString();
            if(TextUtils.isEmpty(longitudeStr)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if(TextUtils.isEmpty(latitudeStr)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if(onDataPostCallBack!=null){
                onDataPostCallBack.onDataPostCallBack("3", longitudeStr, latitudeStr, null);
            }
        });
        // Watchers and clear handlers attach here, after onCreateView has bound all five views, so
        // none of the pairs is null.
        addTextWatcher(latitude,clearLatitude);
        addTextWatcher(longitude,clearLong);
        clearContent(clearLatitude,latitude);
        clearContent(clearLong,longitude);
    }

    private void addTextWatcher(EditText editText,ImageView image) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void afterTextChanged(Editable s) {
                //文本改变后执行的方法
                if(s.toString().length()==0){
                    image.setVisibility(View.INVISIBLE);
                }else{
                    image.setVisibility(View.VISIBLE);
                }
                String value=s.toString();
                // Any text starting with "0" or "." is wiped, so values such as "0.5" or ".5"
                // cannot be kept; clear() re-enters this method with "", which hides the icon.
                if(value.startsWith("0")|| value.startsWith(".")){
                    s.clear();
                    Xtoastutils.info("不支持0和.开头数据类型");
                }
            }
        });
    }

    /**
     * setText("") also fires the watcher, which hides the icon.
     */
    private void clearContent(ImageView image,EditText editText){
        image.setOnClickListener(view -> editText.setText(""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are nulled here, when the fragment's view is destroyed.
        unbinder.unbind();
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不让fragment保持状态
    }
}
