/*
 * Countdown for a verification-code button. While running, each tick shows the remaining whole
 * seconds and blocks clicks. onFinish restores the original label, colour and clickability.
 * Callers create it with a total duration and tick interval and must start it themselves.
 */
package com.zalderix.police.Utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

import com.zalderix.police.R;

/**
 * 获取验证码倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Activity activity;

    public CountDownTimerUtils(Activity activity, TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59,999 ms left shows as "59s后重新获取".
        mTextView.setText(millisUntilFinished / 1000 + "s后重新获取");
        mTextView.setTextColor(activity.getResources().getColor(R.color.text_color_333));
        // The text is wrapped in a SpannableString that carries no spans, so the visible result is
        // unchanged.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(activity.getResources().getColor(R.color.text_color_blue));
    }
}
