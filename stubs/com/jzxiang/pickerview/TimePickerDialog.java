/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview, not served by Maven Central): only what this app calls. */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Date (and, for Type.ALL, time) picker dialog built from the platform DatePicker and TimePicker.
 * The sure button passes the chosen moment, kept within min/max, to OnDateSetListener.onDateSet;
 * for YEAR_MONTH_DAY the time of day is that of the start value. The theme colour tints the two
 * buttons. The unit labels, cyclic flag and wheel colours/size are stored only: the platform
 * pickers draw their own.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String cancelString = "取消";
    private String sureString = "确定";
    private String titleString = "";
    private String yearText = "年";
    private String monthText = "月";
    private String dayText = "日";
    private String hourText = "时";
    private String minuteText = "分";
    private boolean cyclic = true;
    private boolean hasMin;
    private long minMillseconds;
    private boolean hasMax;
    private long maxMillseconds;
    private boolean hasCurrent;
    private long currentMillseconds;
    private int themeColor;
    private Type type = Type.ALL;
    private int wheelItemTextNormalColor;
    private int wheelItemTextSelectorColor;
    private int wheelItemTextSize;

    private DatePicker datePicker;
    private TimePicker timePicker;
    private long startMillseconds;

    /** For the fragment manager; use Builder. */
    public TimePickerDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        startMillseconds = clamp(hasCurrent ? currentMillseconds : System.currentTimeMillis());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillseconds);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (hasMin) {
            datePicker.setMinDate(minMillseconds);
        }
        if (hasMax && (!hasMin || maxMillseconds >= minMillseconds)) {
            datePicker.setMaxDate(maxMillseconds);
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        pickers.addView(datePicker);
        if (type == Type.ALL) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
            pickers.addView(timePicker);
        } else {
            timePicker = null;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pickers);

        return new AlertDialog.Builder(context)
                .setTitle(titleString)
                .setView(scroll)
                .setPositiveButton(sureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sure();
                    }
                })
                .setNegativeButton(cancelString, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (themeColor != 0 && getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            tint(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            tint(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        }
    }

    private void tint(Button button) {
        if (button != null) {
            button.setTextColor(themeColor);
        }
    }

    private void sure() {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(startMillseconds);
        chosen.set(Calendar.YEAR, datePicker.getYear());
        chosen.set(Calendar.MONTH, datePicker.getMonth());
        chosen.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
            chosen.set(Calendar.SECOND, 0);
            chosen.set(Calendar.MILLISECOND, 0);
        }
        if (callBack != null) {
            callBack.onDateSet(this, clamp(chosen.getTimeInMillis()));
        }
    }

    private long clamp(long millis) {
        if (hasMax && millis > maxMillseconds) {
            millis = maxMillseconds;
        }
        if (hasMin && millis < minMillseconds) {
            millis = minMillseconds;
        }
        return millis;
    }

    /** Collects the options; build() gives the dialog, shown with show(fragmentManager, tag). */
    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            dialog.cancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            dialog.sureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            dialog.titleString = titleString;
            return this;
        }

        public Builder setYearText(String yearText) {
            dialog.yearText = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            dialog.monthText = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            dialog.dayText = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            dialog.hourText = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            dialog.minuteText = minuteText;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            dialog.hasMin = true;
            dialog.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            dialog.hasMax = true;
            dialog.maxMillseconds = maxMillseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            dialog.hasCurrent = true;
            dialog.currentMillseconds = currentMillseconds;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            dialog.themeColor = themeColor;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type != null ? type : Type.ALL;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.wheelItemTextNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
