package com.zalderix.walkietalkie.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button of the SMS login: {@link #start()} disables it and counts down 60 seconds,
 * then it shows its text again and can be pressed once more.
 */
public class VerifyCodeButton extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;
    private static final String DEFAULT_TEXT = "获取验证码";

    private CharSequence recordText;
    private int currentSecond;

    public VerifyCodeButton(Context context) {
        this(context, null);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText(DEFAULT_TEXT);
        }
    }

    /** Starts the countdown. */
    public void start() {
        removeCallbacks(this);
        recordText = getText();
        setEnabled(false);
        currentSecond = TOTAL_SECONDS;
        post(this);
    }

    private void stop() {
        removeCallbacks(this);
        setText(recordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (currentSecond == 0) {
            stop();
        } else {
            setText(currentSecond + "秒后重新获取");
            currentSecond--;
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
