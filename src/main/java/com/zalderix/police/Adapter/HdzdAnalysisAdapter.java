/*
 * Lays out a four-row transaction analysis screen inside a Fragment: a date-range selector, amount
 * and count totals, an income top-ten list and an expense top-ten list. Each position has a fixed
 * view type and its own data object passed to the constructor. The date row shares the allowed
 * range with its two pickers through timeMinDate and timeMaxDate. Every date chosen is posted on
 * the default EventBus as HDZDANALYSIS1 together with the current start and end, and querying and
 * any rebinding are left to the receiver. Rows 2 and 3 share one holder and layout and differ only
 * in their title and list data.
 */
package com.zalderix.police.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HdzdAnalysisAdapter extends RecyclerView.Adapter {

    /**
     * The host Fragment supplies four things: its context inflates layouts, its activity feeds the
     * list adapters, its resources give the picker colours and its fragment manager shows the
     * pickers.
     */
    private Fragment mContext;
    private static final int FIRSTVIEW = 0;
    private static final int SECONDVIEW = 1;
    private static final int THIRDVIEW = 2;
    private static final int FOURTHVIEW = 3;
    private final LayoutInflater mLayoutInflater;
    /**
     * Last type returned by getItemViewType; positions past 3 return it unchanged.
     */
    private int currentType = FIRSTVIEW;

    /**
     * Read by the date row for the keys timeStart, timeEnd, timeStart1 and timeEnd1; secondData
     * feeds the totals row.
     */
    private JSONObject firstData;
    private JSONObject secondData;
    /**
     * Income list for row 2; fourData is the expense list for row 3.
     */
    private JSONArray thirdData;
    private JSONArray fourData;
    /**
     * Holds the adapter of whichever list row was bound last, since rows 2 and 3 each create their
     * own.
     */
    private HdzdFirstTenAdapter adapter;
    /**
     * Earliest selectable date as yyyy-MM-dd, with timeMaxDate as the latest; both are set when
     * the date row binds and read each time either picker opens.
     */
    private String timeMinDate;
    private String timeMaxDate;

    public HdzdAnalysisAdapter(Fragment mContext, JSONObject firstData, JSONObject secondData, JSONArray thirdData, JSONArray fourData) {
        this.mContext = mContext;
        this.firstData = firstData;
        this.secondData = secondData;
        this.thirdData = thirdData;
        this.fourData = fourData;
        // Fragment.getContext() returns null before the fragment is attached, so this adapter has
        // to be built while its fragment is attached.
        mLayoutInflater = LayoutInflater.from(mContext.getContext());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 map one to one onto the four types, and getItemCount fixes the count at
        // 4.
        switch (position) {
            case 0:
                currentType = FIRSTVIEW;
                break;
            case 1:
                currentType = SECONDVIEW;
                break;
            case 2:
                currentType = THIRDVIEW;
                break;
            case 3:
                currentType = FOURTHVIEW;
                break;
        }
        return currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LogUtils.eTag("HdzdAnalysisAdapter", viewType + "");
        if (viewType == FIRSTVIEW) {
            return new FirstViewHolder(mLayoutInflater.inflate(R.layout.layout_hdzd_analysis_time, parent, false));
        } else if (viewType == SECONDVIEW) {
            return new SecondViewHolder(mLayoutInflater.inflate(R.layout.layout_hdzd_analysis_amount, parent, false));
        } else if (viewType == THIRDVIEW) {
            return new ThirdViewHolder(mLayoutInflater.inflate(R.layout.layout_hdzd_money_inlist, parent, false));
        } else if (viewType == FOURTHVIEW) {
            // The expense row reuses the income holder and layout; its title is chosen at bind
            // time from the type argument.
            return new ThirdViewHolder(mLayoutInflater.inflate(R.layout.layout_hdzd_money_inlist, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType runs again in each branch but depends only on position, so each row
        // resolves to one setData call; rows 2 and 3 pass 1 or 2 to choose the title.
        if (getItemViewType(position) == FIRSTVIEW) {
            ((FirstViewHolder) holder).setData(firstData);
        } else if (getItemViewType(position) == SECONDVIEW) {
            ((SecondViewHolder) holder).setData(secondData);
        } else if (getItemViewType(position) == THIRDVIEW) {
            ((ThirdViewHolder) holder).setData(1, thirdData);
        } else if (getItemViewType(position) == FOURTHVIEW) {
            ((ThirdViewHolder) holder).setData(2, fourData);
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }


    //分析时间
    public class FirstViewHolder extends RecyclerView.ViewHolder {
        private TextView timeStart;
        private TextView timeEnd;
        /**
         * Tap areas that open the start and end pickers; timeStart and timeEnd display the dates.
         */
        private LinearLayout time1;
        private LinearLayout time2;

        public FirstViewHolder(View itemView) {
            super(itemView);
            timeStart = itemView.findViewById(R.id.zd_time_start);
            timeEnd = itemView.findViewById(R.id.zd_time_end);
            time1 = itemView.findViewById(R.id.time1);
            time2 = itemView.findViewById(R.id.time2);
        }


        public void setData(JSONObject jsonObject) {
            // fastjson's getString yields null for a missing key. The bounds go into outer fields,
            // so both click handlers read whatever the latest bind stored.
            timeMinDate = jsonObject.getString("timeStart1");
            timeMaxDate = jsonObject.getString("timeEnd1");
            // tStart and tEnd are captured by the click handlers, so each picker opens at the date
            // from the bound data.
            String tStart = jsonObject.getString("timeStart");
            String tEnd = jsonObject.getString("timeEnd");
            timeStart.setText(tStart);
            timeEnd.setText(tEnd);

            time1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults the bounds and the initial date to now. The fields below are
                    // assigned only after all three parses succeed, so if any one string fails to
                    // parse, all three stay at now.
                    long minDate = System.currentTimeMillis();
                    long maxDate = System.currentTimeMillis();
                    long currentDate = System.currentTimeMillis();
                    try {

                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = format.parse(timeMinDate);
                        Date date2 = format.parse(timeMaxDate);
                        Date date3 = format.parse(tStart);
                        minDate = date1.getTime();
                        maxDate = date2.getTime();
                        currentDate = date3.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    TimePickerDialog timePickerDialog;
                    // The wheel is limited to the range minDate to maxDate, starts at currentDate
                    // and shows only year, month and day wheels.
                    timePickerDialog = new TimePickerDialog.Builder()
                            .setCallBack((timePickerView, millseconds) -> {
                                // The picked millisecond value is formatted back to yyyy-MM-dd,
                                // the same pattern used to parse the bounds.
                                String text = new SimpleDateFormat("yyyy-MM-dd").format(millseconds);
                                timeStart.setText(text);
                                //查询数据
                                JSONObject jsonObject = new JSONObject();
                                // The payload pairs the new start with the end currently shown,
                                // which may already be a picked value rather than the bound one,
                                // and is posted as a JSON string.
                                jsonObject.put("timeStart", text);
                                jsonObject.put("timeEnd", timeEnd.getText().toString());
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HDZDANALYSIS1, jsonObject.toString()));
                            })
                            .setCancelStringId("取消")
                            .setSureStringId("确定")
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setTitleStringId("请选择开始时间")
                            .setCyclic(false)
                            .setMinMillseconds(minDate)//起始时间
                            .setMaxMillseconds(maxDate)
                            .setCurrentMillseconds(currentDate)//初始时间
                            .setThemeColor(mContext.getResources().getColor(R.color.get_code_blue))
                            .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.get_code_blue))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextSize(12)
                            .build();
                    // Shown through the host fragment's manager under the tag YEAR_MONTH_DAY,
                    // which both pickers use.
                    timePickerDialog.show(mContext.getFragmentManager(), "YEAR_MONTH_DAY");
                }
            });

            time2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the start picker, except that it opens at the bound end date and
                    // posts the new end together with the start currently shown.
                    long minDate = System.currentTimeMillis();
                    long maxDate = System.currentTimeMillis();
                    long currentDate = System.currentTimeMillis();
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = format.parse(timeMinDate);
                        Date date2 = format.parse(timeMaxDate);
                        Date date3 = format.parse(tEnd);
                        minDate = date1.getTime();
                        maxDate = date2.getTime();
                        currentDate = date3.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    TimePickerDialog timePickerDialog;
                    timePickerDialog = new TimePickerDialog.Builder()
                            .setCallBack((timePickerView, millseconds) -> {
                                String text = new SimpleDateFormat("yyyy-MM-dd").format(millseconds);
                                timeEnd.setText(text);
                                //查询数据
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("timeEnd", text);
                                jsonObject.put("timeStart", timeStart.getText().toString());
                                EventBus.getDefault().post(new EventBusModel(EventBusConfig.HDZDANALYSIS1, jsonObject.toString()));
                            })
                            .setCancelStringId("取消")
                            .setSureStringId("确定")
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setTitleStringId("请选择结束时间")
                            .setCyclic(false)
                            .setMinMillseconds(minDate)//起始时间
                            .setMaxMillseconds(maxDate)
                            .setCurrentMillseconds(currentDate)//初始时间
                            .setThemeColor(mContext.getResources().getColor(R.color.get_code_blue))
                            .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.get_code_blue))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextSize(12)
                            .build();
                    timePickerDialog.show(mContext.getFragmentManager(), "YEAR_MONTH_DAY");
                }
            });
        }

    }


    //各类交易金额和笔数
    public class SecondViewHolder extends RecyclerView.ViewHolder {
        private TextView totalMoney;
        private TextView totalCount;
        private TextView totalOut;
        private TextView totalOutNum;
        private TextView totalIn;
        private TextView totalInNum;
        private TextView otherMoney;
        private TextView otherCount;

        public SecondViewHolder(View itemView) {
            super(itemView);
            totalMoney = itemView.findViewById(R.id.jy_total_money);
            totalCount = itemView.findViewById(R.id.jy_total_count);
            totalOut = itemView.findViewById(R.id.jy_total_out);
            totalOutNum = itemView.findViewById(R.id.jy_total_out_num);
            totalIn = itemView.findViewById(R.id.jy_total_in);
            totalInNum = itemView.findViewById(R.id.jy_total_in_num);
            otherMoney = itemView.findViewById(R.id.jy_other_money);
            otherCount = itemView.findViewById(R.id.jy_other_count);
        }

        public void setData(JSONObject jsonObject) {
            // Amount keys are shown with two decimals and count keys as given.
            String totalAmount = jsonObject.getString("totalAmount");
            String totalFreq = jsonObject.getString("totalFreq");
            String outAmount = jsonObject.getString("outAmount");
            String outFreq = jsonObject.getString("outFreq");
            String inAmount = jsonObject.getString("inAmount");
            String inFreq = jsonObject.getString("inFreq");
            String otherAmount = jsonObject.getString("otherAmount");
            String otherFreq = jsonObject.getString("otherFreq");
            // An empty or missing amount shows as blank; otherwise the string is parsed and
            // rounded by %.2f in the default locale, e.g. "1234.5" shows as 1234.50. A non-empty
            // value that is not numeric throws NumberFormatException.
            totalMoney.setText(TextUtils.isEmpty(totalAmount) ? "" : String.format("%.2f", Double.parseDouble(totalAmount)));
            // Counts are shown exactly as received, with null or empty shown as blank.
            totalCount.setText(TextUtils.isEmpty(totalFreq) ? "" : totalFreq);
            totalOut.setText(TextUtils.isEmpty(outAmount) ? "" : String.format("%.2f", Double.parseDouble(outAmount)));
            totalOutNum.setText(TextUtils.isEmpty(outFreq) ? "" : outFreq);
            totalIn.setText(TextUtils.isEmpty(inAmount) ? "" : String.format("%.2f", Double.parseDouble(inAmount)));
            totalInNum.setText(TextUtils.isEmpty(inFreq) ? "" : inFreq);
            otherMoney.setText(TextUtils.isEmpty(otherAmount) ? "" : String.format("%.2f", Double.parseDouble(otherAmount)));
            otherCount.setText(TextUtils.isEmpty(otherFreq) ? "" : otherFreq);
        }
    }


    //收入/支出前十排行
    public class ThirdViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView recyclerView;

        public ThirdViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.hdzd_title_name);
            recyclerView = itemView.findViewById(R.id.rec_hdzd_inlist);
        }

        public void setData(int typeHy, JSONArray jsonArray) {
            // The title defaults to the income heading; type 2 switches it to the expense heading,
            // and any other value keeps the income heading.
            title.setText("收入前十排行");
            if (typeHy == 2) {
                title.setText("支出前十排行");
            }
            // Each bind sets a fresh layout manager, animator and adapter, replacing the previous
            // ones.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            // Added rows animate in over 300 ms and removed rows animate out over 1000 ms.
            itemAnimator.setAddDuration(300);
            itemAnimator.setRemoveDuration(1000);
            recyclerView.setItemAnimator(itemAnimator);
            // The list adapter receives the host activity and the raw JSONArray for this row.
            adapter = new HdzdFirstTenAdapter(mContext.getActivity(), jsonArray);
            recyclerView.setAdapter(adapter);
        }
    }
}
