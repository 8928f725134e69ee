/*
 * Dialog for choosing a start and end date, each shown as yyyy-MM-dd text. By default it shows the
 * date three days ago and today. Taps on either date only notify the start or end listener, and
 * the shown dates change only through setStart and setend. Confirm checks that both dates are
 * filled, parse, run in order and lie at most 259200 seconds apart. It then hands whole-day
 * bounds, 00:00:00 to 23:59:59, to OnClickBottomListener. Cancel is simply forwarded.
 */
package com.zalderix.police.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalderix.police.R;
import com.zalderix.police.Utils.Xtoastutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSelectDialog extends Dialog {

    private OnEndListener onEndListener;
    private OnStartListener onStartListener;
    private OnClickBottomListener onClickBottomListener;
    private String positive;
    private Button negtiveBn;
    private Button positiveBn;
    private TextView start;
    private TextView end;
    private Context context;
    int selectFlag = -1;

    public DateSelectDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_select_view);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        //确定
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    String startTime = start.getText().toString().trim();
                    String endTime = end.getText().toString().trim();
                    // Blank dates are rejected before parsing, so the listener never receives an
                    // empty bound.
                    if(startTime.length()==0||endTime.length()==0){
                        Xtoastutils.warning("请检查时间区间");
                        return;
                    }
                    try {
                        // SimpleDateFormat is lenient by default, so out-of-range fields roll over
                        // instead of failing. Text that cannot be parsed at all goes to the catch
                        // block below.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date startDate = format.parse(startTime);
                        Date endDate = format.parse(endTime);

                        // Both dates parse to local midnight, so the difference is a whole number
                        // of days in seconds. For example, dates three days apart give 259200.
                        Long start = startDate.getTime() / 1000;
                        Long end = endDate.getTime() / 1000;
                        Log.e("onClick", "onDateSet 选中日期： " + "start = " + start + "   end == " + end);
                        Log.e("onClick", "onDateSet 选中日期：间隔 = " + (259200 -(end - start )));
                        if (start > end) {
                            Xtoastutils.error("开始日期不能大于结束日期");
                            return;
                        }
                        // 区间不能超过3天（259200秒）
                        if ((end - start) - 259200 >0) {
                            Xtoastutils.error("请检查时间区间");
                            return;
                        }
                        // The end is padded to the end of its day. So two dates three days apart
                        // cover four calendar days once the listener receives them.
                        startTime = startTime + " 00:00:00";
                        endTime = endTime + " 23:59:59";
                        onClickBottomListener.onPositiveClick(startTime, endTime);
                    } catch (Exception e) {
                        Log.e("onClick", "onDateSet 选中日期解析失败", e);
                        Xtoastutils.error("请检查时间区间");
                    }
                }
            }
        });

        //取消
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

    }

    private void refreshView() {
        //动态修改不同的条目
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确认");
        }
        negtiveBn.setText("取消");
    }

    @Override
    public void show() {

        // The first show() builds the dialog through onCreate. refreshView then reapplies the
        // button labels.
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
        start = (TextView) findViewById(R.id.starttime);
        end = (TextView) findViewById(R.id.endtime);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onStartListener != null) {
                    onStartListener.onStartClick();
                }
            }
        });
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEndListener != null) {
                    onEndListener.onEndClick();
                }
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String date = sdf.format(new Date());
        end.setText(date);
        Date date2 = null;
        Calendar calendar = Calendar.getInstance();
        try {
            // Formatting and then reparsing today's date strips the time of day, leaving the
            // calendar at midnight.
            date2 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date2);
        //把日期往前推3天
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 3);
        String before3days=sdf.format(calendar.getTime());
        System.out.println(before3days);
        start.setText(before3days);
    }

    /**
     * 设置确定取消按钮的回调
     */
    public DateSelectDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * OnStartListener, OnEndListener and the other setters return the dialog itself so that calls
     * can be chained.
     */
    public DateSelectDialog OnStartListener(OnStartListener onStartListener) {
        this.onStartListener = onStartListener;
        return this;
    }

    public DateSelectDialog OnEndListener(OnEndListener onEndListener) {
        this.onEndListener = onEndListener;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public DateSelectDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * setStart and setend write straight to views found in initView. They only work after onCreate
     * has run, which happens on the first show().
     */
    public DateSelectDialog setStart(String startDate) {
        start.setText(startDate);
        return this;
    }

    public DateSelectDialog setend(String endDate) {
        end.setText(endDate);
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick(String startTime, String endTime);

        void onNegtiveClick();
    }

    public static interface OnStartListener {
        void onStartClick();
    }
    public static interface OnEndListener {
        void onEndClick();
    }
}
