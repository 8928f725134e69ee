/*
 * Takes SID, NID and BID inputs and, once SID and BID are filled, posts ("2", SID, NID, BID)
 * through the owner's OnDataPostCallBack, sending an empty NID as "0". SID and BID are mirrored
 * into Sputils under "inputLac" and "inputTac", the keys FragmentPopMobile uses for LAC and
 * CI/ECGI, so the two tabs share values; NID is never stored. onCreateView sets isPrepared, and
 * the reload methods refill SID and BID from those keys. The watchers write only while isPrepared
 * and the inherited isVisible are true, and onDestroyView drops both flags after unbinding.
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

public class FragmentPopTelecom extends CustomFragment {


    @BindView(R.id.sid_tac)
    EditText sidTac;
    private Unbinder unbinder;
    @BindView(R.id.Nid)
    EditText nid;
    @BindView(R.id.bid)
    EditText bid;
    @BindView(R.id.query)
    ImageView query;
    @BindView(R.id.clear_sid)
    ImageView clearSid;
    @BindView(R.id.clear_nid)
    ImageView clearNid;
    @BindView(R.id.clear_bid)
    ImageView clearBid;

    private boolean isPrepared;  //视图是否已经初始化完成
    /**
     * Null after re-creation through the no-argument constructor; the query click then does
     * nothing past validation.
     */
    private FragmentJzQuery.OnDataPostCallBack onDataPostCallBack;

    public FragmentPopTelecom(){}

    public FragmentPopTelecom(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        this.onDataPostCallBack=onDataPostCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwin2, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        onVisibleLoad();
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        query.setOnClickListener(view1 -> {
            String sid_tac = sidTac.getText().toString();
            // These locals shadow the nid and bid fields, so FragmentPopTelecom.this is used to
            // reach the views.
            String nid =FragmentPopTelecom.this.nid.getText().toString();
            String bid =FragmentPopTelecom.this.bid.getText().toString();
            if(TextUtils.isEmpty(sid_tac)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            // NID is optional; only SID and BID must be non-empty.
            if(TextUtils.isEmpty(bid)){
                Xtoastutils.error("请输入查询条件");
                return;
            }
            if(onDataPostCallBack!=null){
                // The default applies only when a callback exists: SID "13824", NID "" and BID
                // "5001" go out as ("2", "13824", "0", "5001"), even though the watcher clears a
                // typed leading "0".
                if(TextUtils.isEmpty(nid)){
                    nid="0";
                }
                onDataPostCallBack.onDataPostCallBack("2", sid_tac, nid, bid);
            }
        });
        addTextWatcher(sidTac,clearSid);
        addTextWatcher(nid,clearNid);
        addTextWatcher(bid,clearBid);
        clearContent(clearSid,sidTac);
        clearContent(clearNid,nid);
        clearContent(clearBid,bid);

    }

    // sid_tac
    private void addTextWatcher(EditText editText,ImageView image) {
        editText.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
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
                // sidTac maps to "inputLac" and bid to "inputTac"; nid matches neither branch, so
                // its text is never stored.
                if(editText.getId()==R.id.sid_tac){
                    if(isVisible&&isPrepared){
                        Sputils.put("inputLac", text);
                    }
                }else if(editText.getId()==R.id.bid){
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
                // This rule covers all three boxes: typing "0" into NID empties it, while leaving
                // NID empty sends "0".
                if(value.startsWith("0")||value.startsWith(".")){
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
        // Unbinding comes before the flag reset; with both flags false, the watchers stop storing
        // and onVisibleLoad stops filling views.
        unbinder.unbind();
        isVisible=false;
        this.isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            // Before onCreateView the fields are null; the exception is swallowed, and
            // onVisibleLoad fills the fields once the view exists and isVisible holds.
            try{
                if(isVisibleToUser){
                    sidTac.setText(Sputils.get("inputLac",""));
                    bid.setText(Sputils.get("inputTac",""));
                }

            }catch (Exception e){

            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onVisibleLoad() {
        //只有Fragment可见和视图初始化完成的时候才允许加载数据
        if (isPrepared&&isVisible){
            // Runs from onCreateView before the watchers are attached, so this fill does not write
            // back to Sputils.
            sidTac.setText(Sputils.get("inputLac",""));
            bid.setText(Sputils.get("inputTac",""));
        }
    }

    public void refreshView(){
        try{
            sidTac.setText(Sputils.get("inputLac",""));
            bid.setText(Sputils.get("inputTac",""));
        }catch (Exception e){
            return;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onResume() {
        super.onResume();
        // Each resume overwrites SID and BID with the stored values; the watchers store them back
        // unchanged, and NID keeps its current text.
        try{
            sidTac.setText(Sputils.get("inputLac",""));
            bid.setText(Sputils.get("inputTac",""));
        }catch (Exception e){
            return;
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不让fragment保持状态
    }

}
