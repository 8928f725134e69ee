/*
 * Takes a LAC and a CI/ECGI, requires both, and posts them to the owner's OnDataPostCallBack under
 * the code returned by operatorType. The two inputs are mirrored to Sputils under "inputLac" and
 * "inputTac", keys shared with FragmentPopLac and FragmentPopTelecom, so values move between those
 * tabs. onCreateView binds the views and marks isPrepared. onVisibleLoad, setUserVisibleHint,
 * onResume and refreshView then refill both fields from the stored keys, and the watchers write
 * back only while isPrepared and the inherited isVisible are true. onDestroyView unbinds and drops
 * both flags.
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

import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.CustomFragment;

public class FragmentPopMobile extends CustomFragment {

    @BindView(com.zalderix.safety.R.id.lac_tac)
    EditText lacTac;
    private Unbinder unbinder;
    @BindView(R.id.ci_ecgi)
    EditText ciEcgi;
    @BindView(R.id.query)
    ImageView query;

    @BindView(com.zalderix.safety.R.id.clear_lac)
    ImageView clearLac;
    @BindView(R.id.clear_ci)
    ImageView clearCi;

    /**
     * Null after re-creation through the no-argument constructor, which leaves query clicks with
     * no effect past validation.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;
    private boolean isPrepared;  //视图是否已经初始化完成
    public FragmentPopMobile(){
    }


    public FragmentPopMobile(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack=onDataPostCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin1, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        onVisibleLoad();
        return view;
    }

    /**
     * The operator tab's type code sent with the query: "0" China Mobile; the China Unicom and
     * broadcast tabs (same inputs) give their own.
     */
    protected String operatorType() {
        return "0";
    }

    @Override
    protected void onVisibleLoad() {
        //只有Fragment可见和视图初始化完成的时候才允许加载数据
        if (isPrepared&&isVisible){
            // Called from onCreateView right after isPrepared is set and before the watchers
            // exist, so this fill writes nothing back; it fills only if isVisible is already true.
            lacTac.setText(Sputils.get("inputLac",""));
            ciEcgi.setText(Sputils.get("inputTac",""));
        }
    }

    public void refreshView(){
        // A failing setText, for example on null views before binding or after unbind, is
        // swallowed; if the first one throws, the second is skipped.
        try{
            lacTac.setText(Sputils.get("inputLac",""));
            ciEcgi.setText(Sputils.get("inputTac",""));
        }catch (Exception e){
            return;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views are in place when the listeners attach.
        initListener();
    }
    private void initListener() {
        query.setOnClickListener(view -> {
            // 查询按钮
            String lacStr = lacTac.getText().toString();
            String ecgiStr = ciEcgi.getText().toString();
            // LAC is checked before CI/ECGI; either one empty stops with the same error and
            // nothing is sent.
            if(TextUtils.isEmpty(lacStr)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if(TextUtils.isEmpty(ecgiStr)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if(null!=onDataPostCallBack){
                // Type code ("0" for this operator), LAC, no NID (CDMA only), then CI/ECGI.
                onDataPostCallBack.onDataPostCallBack(operatorType(),lacStr,null,ecgiStr);
            }
        });

        addTextWatcher(lacTac,clearLac);
        addTextWatcher(ciEcgi,clearCi);
        clearContent(clearLac,lacTac);
        clearContent(clearCi,ciEcgi);
    }



    // lac
    private void addTextWatcher(EditText editText, ImageView imageView) {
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
                // Routes by id: lacTac writes "inputLac" and the other watched box, ciEcgi, writes
                // "inputTac", in each case only while both flags are true.
                if(editText.getId()==com.zalderix.safety.R.id.lac_tac){
                    if(isPrepared&&isVisible){
                        Sputils.put("inputLac", text);
                    }
                }else{
                    if (isPrepared&&isVisible){
                        Sputils.put("inputTac", text);
                    }
                }
                if(text.length()==0){
                    imageView.setVisibility(View.INVISIBLE);
                }else{
                    imageView.setVisibility(View.VISIBLE);
                }
                String value=s.toString();
                // Pasting "0123" or ".5", for example, empties the box; clear() re-enters this
                // method with "", which stores "" under that box's key when both flags hold and
                // hides the icon.
                if(value.startsWith("0")|| value.startsWith(".")){
                    s.clear();
                    Xtoastutils.info("不支持0和.开头数据类型");
                }
            }
        });
    }

    private void clearContent(ImageView image,EditText editText) {
        image.setOnClickListener(view -> editText.setText(""));
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the flags drop, and the cleared flags keep later onVisibleLoad
        // calls from touching the nulled fields.
        unbinder.unbind();
        isVisible=false;
        this.isPrepared = false;
        super.onDestroyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //当用户可见时赋值给EditText
        if (isVisibleToUser){
            // Before binding, the fields are null; the catch absorbs the exception and
            // onVisibleLoad fills the fields later.
            try{
                lacTac.setText(Sputils.get("inputLac",""));
                ciEcgi.setText(Sputils.get("inputTac",""));
            }catch (Exception e){

            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onResume() {
        super.onResume();
        try{
            // Each resume replaces the on-screen text with the stored values, which the watchers
            // then store back unchanged.
            lacTac.setText(Sputils.get("inputLac",""));
            ciEcgi.setText(Sputils.get("inputTac",""));
        }catch (Exception e){

        }


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不让fragment保持状态
    }
}
