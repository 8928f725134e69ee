/*
 * Shows a dialog with a title, a text field and two buttons, handing the typed text to a
 * OneKeyAlarmInterface callback. builder must be called before show or dimiss, since it inflates
 * the layout, wires the click listeners and creates the Dialog. Each button passes the field's
 * current text to its callback and then closes the dialog.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import torvonor.iosdialog.R;

public class OnkeyAlarmDialog {

    private Context context;
    private Dialog dialog;
    public TextView cancle,apply;
    public EditText editText;
    /**
     * @param context       上下文对象
     */
    public OnkeyAlarmDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * @param title       标题
     */
    public OnkeyAlarmDialog builder(String title , final  OneKeyAlarmInterface oneKeyAlarmInterface) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_onekeyalarmdialog, null);
        // 设置标题
        TextView tv_customDialog_title = (TextView) view
                .findViewById(R.id.title_text);
        tv_customDialog_title.setText(title);

        apply = (TextView) view.findViewById(R.id.applyquestion);
        cancle = (TextView) view.findViewById(R.id.cancelbt);
        editText = (EditText) view.findViewById(R.id.question);

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissing, so it still sees the field's text; an empty
                // field gives an empty string.
                oneKeyAlarmInterface.onalarm(editText.getText().toString());
                dimiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneKeyAlarmInterface.oncancle(editText.getText().toString());
                dimiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Outside touches don't close it, but back still can, since cancelable is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * Calling this while the dialog is visible dismisses it and shows the same dialog again.
     */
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
