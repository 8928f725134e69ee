/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigSubTitle;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.SubTitleParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnInputCounterChangeListener;

/**
 * A dialog built with {@link Builder} and shown as a DialogFragment: title, subtitle, message,
 * an optional input field with a length counter, and a negative and a positive button. Each
 * config callback is applied to the builder's params when it is set (a later call wins).
 * Paddings and margins are in dp, text sizes in sp, colours are colour values (0 keeps the
 * default). A button whose listener returns true (or has none) closes the dialog.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {

        final TitleParams titleParams = new TitleParams();
        final SubTitleParams subTitleParams = new SubTitleParams();
        final TextParams textParams = new TextParams();
        final InputParams inputParams = new InputParams();
        final ButtonParams negativeParams = new ButtonParams();
        final ButtonParams positiveParams = new ButtonParams();

        String subTitle;
        String text;
        boolean hasInput;
        String inputHint;
        int inputCounterMax;
        OnInputCounterChangeListener inputCounterListener;
        String negativeText;
        OnButtonClickListener negativeListener;
        String positiveText;
        OnButtonClickListener positiveListener;
        OnInputClickListener positiveInputListener;

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder configSubTitle(ConfigSubTitle config) {
            config.onConfig(subTitleParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        public Builder setInputText(String text) {
            hasInput = true;
            inputParams.text = text;
            return this;
        }

        public Builder setInputHint(String hint) {
            hasInput = true;
            inputHint = hint;
            return this;
        }

        /** Limits the input to maxLen characters; the counter shows how many are left. */
        public Builder setInputCounter(int maxLen) {
            return setInputCounter(maxLen, null);
        }

        /** Limits the input to maxLen characters; the listener gives the counter text. */
        public Builder setInputCounter(int maxLen, OnInputCounterChangeListener listener) {
            hasInput = true;
            inputCounterMax = maxLen;
            inputCounterListener = listener;
            return this;
        }

        public Builder configInput(ConfigInput config) {
            hasInput = true;
            config.onConfig(inputParams);
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            positiveInputListener = null;
            return this;
        }

        /** The positive button of an input dialog: its listener gets the entered text. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            hasInput = true;
            positiveText = text;
            positiveInputListener = listener;
            positiveListener = null;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            BuiltDialog dialog = new BuiltDialog();
            dialog.builder = this;
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }

    /** The shown dialog. Recreated by the system without its builder, it removes itself. */
    public static class BuiltDialog extends DialogFragment {

        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createPanel(requireContext()));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        private View createPanel(Context context) {
            Builder b = builder;
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(context, 12));
            panel.setBackground(background);

            if (!TextUtils.isEmpty(b.titleParams.text)) {
                TextView title = new TextView(context);
                title.setText(b.titleParams.text);
                title.setTextColor(Color.parseColor("#333333"));
                title.setTextSize(b.titleParams.textSize);
                title.setGravity(b.titleParams.gravity);
                setPadding(context, title, b.titleParams.padding, new int[]{16, 16, 16, 0});
                panel.addView(title, matchWidth());
            }
            if (!TextUtils.isEmpty(b.subTitle)) {
                TextView subTitle = new TextView(context);
                subTitle.setText(b.subTitle);
                subTitle.setTextColor(Color.parseColor("#999999"));
                subTitle.setTextSize(b.subTitleParams.textSize);
                subTitle.setGravity(Gravity.CENTER);
                setPadding(context, subTitle, b.subTitleParams.padding, new int[]{16, 4, 16, 0});
                panel.addView(subTitle, matchWidth());
            }
            if (!TextUtils.isEmpty(b.text)) {
                TextView text = new TextView(context);
                text.setText(b.text);
                text.setTextColor(Color.parseColor("#666666"));
                text.setTextSize(b.textParams.textSize);
                text.setGravity(b.textParams.gravity);
                setPadding(context, text, b.textParams.padding, new int[]{16, 12, 16, 16});
                panel.addView(text, matchWidth());
            }
            EditText input = b.hasInput ? addInput(context, panel, b) : null;

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (b.negativeText != null) {
                TextView negative = button(context, buttons, b.negativeText, b.negativeParams, "#999999");
                negative.setOnClickListener(new NegativeClick(this));
            }
            if (b.positiveText != null) {
                TextView positive = button(context, buttons, b.positiveText, b.positiveParams, "#3A9EFB");
                positive.setOnClickListener(new PositiveClick(this, input));
            }
            panel.addView(buttons, matchWidth());
            return panel;
        }

        private EditText addInput(Context context, LinearLayout panel, Builder b) {
            InputParams params = b.inputParams;
            FrameLayout box = new FrameLayout(context);
            EditText edit = new EditText(context);
            edit.setTextSize(params.textSize);
            edit.setGravity(params.gravity);
            edit.setHint(b.inputHint);
            if (params.textColor != 0) {
                edit.setTextColor(params.textColor);
            }
            if (params.hintTextColor != 0) {
                edit.setHintTextColor(params.hintTextColor);
            }
            if (params.inputBackgroundResourceId != 0) {
                edit.setBackgroundResource(params.inputBackgroundResourceId);
            } else if (params.strokeColor != 0) {
                GradientDrawable stroke = new GradientDrawable();
                stroke.setStroke((int) dp(context, 1), params.strokeColor);
                edit.setBackground(stroke);
            }
            setPadding(context, edit, params.padding, new int[]{8, 8, 8, 8});
            if (b.inputCounterMax > 0) {
                edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(b.inputCounterMax)});
            }
            if (params.text != null) {
                edit.setText(params.text);
                edit.setSelection(edit.getText().length());
            }
            box.addView(edit, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (b.inputCounterMax > 0) {
                TextView counter = new TextView(context);
                counter.setTextSize(12);
                counter.setTextColor(params.counterColor != 0 ? params.counterColor : Color.parseColor("#999999"));
                FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.END);
                int margin = (int) dp(context, 4);
                counterParams.setMargins(margin, margin, margin * 2, margin);
                box.addView(counter, counterParams);
                CounterWatcher watcher = new CounterWatcher(counter, b.inputCounterMax, b.inputCounterListener);
                watcher.afterTextChanged(edit.getText());
                edit.addTextChangedListener(watcher);
            }

            LinearLayout.LayoutParams boxParams = matchWidth();
            int[] margins = params.margins != null ? params.margins : new int[]{16, 8, 16, 8};
            boxParams.setMargins((int) dp(context, margins[0]), (int) dp(context, margins[1]),
                    (int) dp(context, margins[2]), (int) dp(context, margins[3]));
            panel.addView(box, boxParams);
            return edit;
        }

        private static TextView button(Context context, LinearLayout row, String text, ButtonParams params, String color) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(params.textSize);
            button.setTextColor(Color.parseColor(color));
            int padding = (int) dp(context, 12);
            button.setPadding(0, padding, 0, padding);
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return button;
        }

        private static LinearLayout.LayoutParams matchWidth() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private static void setPadding(Context context, View view, int[] padding, int[] fallback) {
            int[] p = padding != null ? padding : fallback;
            view.setPadding((int) dp(context, p[0]), (int) dp(context, p[1]), (int) dp(context, p[2]), (int) dp(context, p[3]));
        }

        private static float dp(Context context, int value) {
            return value * context.getResources().getDisplayMetrics().density;
        }
    }

    private static final class NegativeClick implements View.OnClickListener {
        private final BuiltDialog dialog;

        NegativeClick(BuiltDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            OnButtonClickListener listener = dialog.builder.negativeListener;
            if (listener == null || listener.onClick(v)) {
                dialog.dismiss();
            }
        }
    }

    private static final class PositiveClick implements View.OnClickListener {
        private final BuiltDialog dialog;
        private final EditText input;

        PositiveClick(BuiltDialog dialog, EditText input) {
            this.dialog = dialog;
            this.input = input;
        }

        @Override
        public void onClick(View v) {
            Builder b = dialog.builder;
            boolean close;
            if (b.positiveInputListener != null && input != null) {
                close = b.positiveInputListener.onClick(input.getText().toString(), input);
            } else if (b.positiveListener != null) {
                close = b.positiveListener.onClick(v);
            } else {
                close = true;
            }
            if (close) {
                dialog.dismiss();
            }
        }
    }

    /** Keeps the counter text up to date: the listener's text, or the characters left. */
    private static final class CounterWatcher implements TextWatcher {
        private final TextView counter;
        private final int maxLen;
        private final OnInputCounterChangeListener listener;

        CounterWatcher(TextView counter, int maxLen, OnInputCounterChangeListener listener) {
            this.counter = counter;
            this.maxLen = maxLen;
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            counter.setText(listener != null ? listener.onCounterChange(maxLen, length) : String.valueOf(maxLen - length));
        }
    }
}
