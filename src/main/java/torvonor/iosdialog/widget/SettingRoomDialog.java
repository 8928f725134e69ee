/*
 * Builds a room dialog that shows one of two sections depending on the isowner flag passed to
 * builder. builder stores the flag and room id; initview then picks the section and title, wires
 * the close button and looks up the public buttons and text fields for the caller to wire. builder
 * must run before show or dimiss. The question field keeps touches from its parent during a
 * gesture so it can scroll its own text.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import torvonor.iosdialog.R;

public class SettingRoomDialog {

    private Context context;
    private Dialog dialog;
    public Button jiesanqunliao;
    public EditText liyou,editText;
    public Button apply;
    private  String isowner;
    private String roomid;
    /**
     * @param context       上下文对象
     */
    public SettingRoomDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * @param isowner      是否是管理员 "0"：不是
     */
    public SettingRoomDialog builder(String isowner ,String roomid) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_setroomdialog, null);

        // The try around the log keeps a logging failure from stopping the build; both fields are
        // assigned before the log call.
        try {
            this.isowner = isowner;
            this.roomid = roomid;
            Log.e("SettingRoomPageisowner", isowner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow storing isowner, because initview reads it to choose the section.
        initview(view);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    private void initview(View view) {
        // 设置标题
        if (isowner != null && !"0".equals(isowner)) {
            // Any non-null value other than "0" counts as owner: e.g. "1" shows settinglayout,
            // while "0" or null shows jubaolayout.
            TextView tv_customDialog_title = (TextView) view
                    .findViewById(R.id.title_text);
            tv_customDialog_title.setText("设置");
            view.findViewById(R.id.settinglayout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.jubaolayout).setVisibility(View.GONE);

        } else {
            TextView tv_customDialog_title = (TextView) view
                    .findViewById(R.id.title_text);
            tv_customDialog_title.setText("违规举报");
            view.findViewById(R.id.settinglayout).setVisibility(View.GONE);
            view.findViewById(R.id.jubaolayout).setVisibility(View.VISIBLE);

        }
        jiesanqunliao = (Button) view
                .findViewById(R.id.jiesanqunliao);
        // The right title button is made visible and closes the dialog without any callback.
        view.findViewById(R.id.title_right_btn).setVisibility(View.VISIBLE);
        view.findViewById(R.id.title_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimiss();
            }
        });
        apply = (Button) view.findViewById(R.id.applyquestion);
        liyou = (EditText) view.findViewById(R.id.liyou);
        editText = (EditText) view.findViewById(R.id.question);

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK strips the pointer index, so the release lets the
                // parent intercept again; returning false lets the EditText still handle the touch
                // itself.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }


    public void show() {
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        dialog.show();
    }

    public void dimiss() {
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
