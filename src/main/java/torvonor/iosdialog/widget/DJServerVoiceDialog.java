/*
 * Shows a non-cancelable dialog whose wave view animates with random samples while keepshow has it
 * open. builder must run first, since it inflates the layout, finds the views and creates the
 * Dialog that the other methods use. keepshow starts a handler loop that adds one sample every 80
 * ms; dimiss, or a message with what 11, removes the pending sample and ends the loop.
 */
package torvonor.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import torvonor.iosdialog.R;

public class DJServerVoiceDialog {

    private Context context;
    private Dialog dialog;
    private Display display;

    private LinearLayout lLayout_bg1;
    private WaveView waveView;

    public DJServerVoiceDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    /**
     * Bound to the Looper of the thread that creates this object; message 0 adds a sample and
     * re-posts itself, and message 11 removes the queued 0.
     */
    public Handler voiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    voiceHandler.removeMessages(0);
                    break;
                case 0:
                    // Math.random() is in [0,1), so the cast gives 0 to 99, e.g. 0.437 gives 43.
                    waveView.addData((short) (Math.random()*100));
                    voiceHandler.sendEmptyMessageDelayed(0, 80);
                    break;
            }
        }
    };
    public DJServerVoiceDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog_djservervoice, null);
        initview(view);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Width is 85% of the display width, e.g. 1080 px gives 918 px; height wraps its content.
        lLayout_bg1.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private void initview(View view) {
        lLayout_bg1 =  (LinearLayout) view.findViewById(R.id.lLayout_bg1);
        waveView= (WaveView) view.findViewById(R.id.wave_view);
    }

    public void show() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    public void keepshow() {
        if (!dialog.isShowing()){
            dialog.show();
            // Starts the loop only when the dialog was hidden, so repeated calls don't run
            // parallel loops.
            voiceHandler.sendEmptyMessage(0);
        }
    }

    public void dimiss() {
        if (dialog.isShowing()){
            dialog.dismiss();
            // 停止波形
            voiceHandler.removeMessages(0);
        }
        try{
            dialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
