/* Stand-in for XUI's MiniLoadingDialog (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinning progress bar and a message line under it.
 */
public class MiniLoadingDialog extends Dialog {

    private final TextView mMessage;

    public MiniLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, dp(context, 10), 0, 0);
        mMessage.setVisibility(TextView.GONE);
        content.addView(mMessage);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the line under the spinner; an empty message hides it.
     */
    public void updateMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
