/*
 * Shows one LAC input with a clear icon and a query button, and passes a non-empty value to the
 * owner's FragmentJzQuery.OnDataPostCallBack as ("4", LAC, null, null). The input is mirrored into
 * Sputils under "inputLac", which FragmentPopMobile and FragmentPopTelecom also read and write, so
 * a value typed on one of those tabs reappears here. onCreateView binds the views and sets
 * isPrepared. After that, onVisibleLoad, setUserVisibleHint, onResume and refreshView refill the
 * field from that key, and the watcher writes back only while isPrepared and the inherited
 * isVisible are both true.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomFragment;
import com.zalderix.safety.R;

public class FragmentPopLac extends CustomFragment {


    @BindView(R.id.lac_tac)
    EditText lacTac;
    private Unbinder unbinder;
    @BindView(com.zalderix.police.R.id.query)
    ImageView query;
    @BindView(R.id.clear_lac)
    ImageView clearLac;
    /**
     * Null when the framework re-creates the fragment through the no-argument constructor; query
     * clicks then validate but send nothing.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    private boolean isPrepared;  //视图是否已经初始化完成

    public FragmentPopLac(){

    }

    public FragmentPopLac(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack = onDataPostCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalderix.police.R.layout.popwin4, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        onVisibleLoad();
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        query.setOnClickListener(view1 -> {
            String str = lacTac.getText().toString();
            if(TextUtils.isEmpty(str)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if(onDataPostCallBack!=null){
                onDataPostCallBack.onDataPostCallBack("4",str,null,null);
            }
        });
        addTextWatcher(lacTac,clearLac);
        clearContent(clearLac,lacTac);
    }

    // lac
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
                String text=s.toString();
                if(editText.getId()==R.id.lac_tac){
                    if(isVisible&&isPrepared){
                        Sputils.put("inputLac", text);
                    }
                }else{
                    if (isPrepared&&isVisible){
                        Sputils.put("inputTac", text);
                    }
                }
                if(text.length()==0){
                    image.setVisibility(View.INVISIBLE);
                }else{
                    image.setVisibility(View.VISIBLE);
                }
                String value=s.toString();
                // Only a lone "0" is rejected: typing "0" into an empty box is cleared, while a
                // longer value such as "05" entered at once is kept. clear() re-enters
                // afterTextChanged with "", which stores "" (when both flags hold) and hides the
                // icon before the toast appears.
                if(s.toString().length()==1&&value.equals("0")){
                    s.clear();
                    Xtoastutils.info("不支持0开头数据类型");
                }
            }
        });
    }

    private void clearContent(ImageView image,EditText editText){
        image.setOnClickListener(view -> editText.setText(""));
    }

    public void refreshView(){
        // Before binding or after onDestroyView, lacTac is null; the resulting exception is
        // swallowed and nothing changes.
        try{
            lacTac.setText(Sputils.get("inputLac",""));
        }catch (Exception e){
            return;
        }

    }

    @Override
    public void onDestroyView() {
        // unbind nulls the views first. Dropping both flags afterwards stops onVisibleLoad from
        // filling views and stops the watcher from storing text until onCreateView binds again.
        unbinder.unbind();
        isVisible=false;
        this.isPrepared=false;
        super.onDestroyView();
    }
    // 在显示的时候后加载数据 fragment可见
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void setUserVisibleHint(boolean visible) {
        //当用户可见时赋值给EditText
        if (visible){
            // Can run before onCreateView, while lacTac is still null; the catch absorbs that, and
            // the onVisibleLoad call in onCreateView fills the field later if isVisible is then
            // true.
            try{
                lacTac.setText(Sputils.get("inputLac",""));
            }catch (Exception e){

            }
        }
        super.setUserVisibleHint(visible);
    }

    @Override
    protected void onVisibleLoad() {
        //只有Fragment可见和视图初始化完成的时候才允许加载数据
        if (isPrepared&&isVisible){
            lacTac.setText(Sputils.get("inputLac",""));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onResume() {
        super.onResume();

        try{
            // Each resume overwrites the field with the stored value; setText fires the watcher,
            // which stores the same text back.
            lacTac.setText(Sputils.get("inputLac",""));
        }catch (Exception e){

        }

    }

      @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不让fragment保持状态
    }
}
