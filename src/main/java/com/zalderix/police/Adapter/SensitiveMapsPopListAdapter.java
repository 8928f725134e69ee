/*
 * Binds a list of PopItemBean records into RecyclerView rows. Each row shows a photo, a 1-based
 * index, name, ID card, phone, creation date and controller, plus two action buttons for current
 * location and track. Each button's label comes from whether the record's id is in one of two id
 * lists (cNames, hNames), and its enabled state and colours come from the record's status strings.
 * Taps go to optional listeners the host sets, which receive the button's current text. addlist,
 * clearlist, reload and reloadOne change the backing list and tell the RecyclerView which rows to
 * redraw.
 */
package com.zalderix.police.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;
import com.zalderix.police.View.poplayouts.PopItemBean;

import java.util.ArrayList;
import java.util.List;

public class SensitiveMapsPopListAdapter extends RecyclerView.Adapter<SensitiveMapsPopListAdapter.ViewHolder> {
    /**
     * Used both for resource lookups (drawables, colours) and as the Glide request owner.
     */
    private Activity context;
    /**
     * Backing list for every position lookup; the constructors keep the caller's list object,
     * while reload and reloadOne swap in a fresh copy.
     */
    private List<PopItemBean> oldItmeBeanList;
    private OnItemClickListener onItemClickListener = null;
    private OnItemCurrentLocationClickListener onItemCurrentLocationClickListener;

    /**
     * layut receives the trimmed location-button text, so the listener can tell the show state
     * from the hide state; brand is either "APPLE" or "Android".
     */
    public interface OnItemCurrentLocationClickListener {
        void onPositionclick(int position, PopItemBean popItemBean, String layut, String brand);
    }

    private OnItemGpsLineClickListener onItemGpsLineClickListener;

    public interface OnItemGpsLineClickListener {
        void onPositionLineclick(int position, PopItemBean popItemBean, String layut);
    }

    /**
     * When true, taps on a row are not reported, though long presses still are.
     */
    private boolean history = false;

    private OnItemLongClickListener onItemLongClickListener = null;

    public interface OnItemClickListener {
        void onitemclick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemGpsLineClickListener(OnItemGpsLineClickListener ILineClickListener) {
        this.onItemGpsLineClickListener = ILineClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemLocationClickListener(OnItemCurrentLocationClickListener IonItemCurrentLocationClickListener) {
        this.onItemCurrentLocationClickListener = IonItemCurrentLocationClickListener;
    }


    /**
     * Looks up the row's views once when the holder is created, so each bind only sets values on
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titlenumber;
        TextView minganname;
        TextView plicename;
        TextView idnumber;
        TextView phonenumber;
        TextView creattime;
        TextView nowloco;
        TextView locoinfo;
        ImageView mingganimg;


        public ViewHolder(View view) {
            super(view);
            titlenumber = (TextView) view.findViewById(R.id.titlenumber);
            minganname = (TextView) view.findViewById(R.id.minganname);
            plicename = (TextView) view.findViewById(R.id.plicename);
            idnumber = (TextView) view.findViewById(R.id.idnumber);
            phonenumber = (TextView) view.findViewById(R.id.phonenumber);
            creattime = (TextView) view.findViewById(R.id.creattime);
            nowloco = (TextView) view.findViewById(R.id.nowloco);
            locoinfo = (TextView) view.findViewById(R.id.locoinfo);
            mingganimg = (ImageView) view.findViewById(R.id.mingganimg);
        }
    }
    /**
     * Ids whose location button reads 隐藏位置 (hide location); entries are matched against
     * getSensitiveId()+"", so they must hold the id's string form.
     */
    private List<String> cNames=new ArrayList<>();
    /**
     * Ids whose track button reads 隐藏轨迹 (hide track), matched the same way as cNames.
     */
    private List<String> hNames=new ArrayList<>();

    /**
     * Replaces the empty default id lists; the passed list must be non-null because its size is
     * logged at once.
     */
    public SensitiveMapsPopListAdapter(Activity context, List<PopItemBean> oldItmeBeanList, List<String> cNames,List<String> hNames) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.cNames=cNames;
        this.hNames=hNames;
        LogUtils.iTag("adaptersize", "" + this.oldItmeBeanList.size());
    }

    /**
     * Leaves cNames and hNames empty, so every row shows the default 当前位置 and 轨迹信息 labels until
     * reload supplies lists.
     */
    public SensitiveMapsPopListAdapter(Activity context, List<PopItemBean> oldItmeBeanList, boolean
            history) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.history = history;
        LogUtils.iTag("adaptersize", "" + this.oldItmeBeanList.size());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final PopItemBean fruit = oldItmeBeanList.get(position);
        // Shows the adapter index plus one, so position 0 is displayed as "1".
        viewHolder.titlenumber.setText("" + (position + 1));
        viewHolder.minganname.setText("目标人员: " + fruit.getSname());

        viewHolder.idnumber.setText("身份证号: " + fruit.getIdcard());

        viewHolder.phonenumber.setText("手机号码: " + fruit.getPhone());
        viewHolder.creattime.setText("创建日期: " + fruit.getIntime());
        viewHolder.plicename.setText("管控人: " + fruit.getGlr());
        LogUtils.iTag("shoujixinghao", fruit.getBrand() + "");

        // Label choice and enabled state are set independently: a row can read 隐藏位置 yet be
        // disabled if its location status is not "1".
        if(cNames.contains(fruit.getSensitiveId()+"")){
            viewHolder.nowloco.setText("隐藏位置");
        }else{
            viewHolder.nowloco.setText("当前位置");
        }
        if(hNames.contains(fruit.getSensitiveId()+"")){
            viewHolder.locoinfo.setText("隐藏轨迹");
        }else{
            viewHolder.locoinfo.setText("轨迹信息");
        }
        // Only status "1" enables the button with the blue style; "0" and any other value give the
        // same disabled grey style.
        if (fruit.getLocationStatus().equals("0")) {
            viewHolder.nowloco.setEnabled(false);

            viewHolder.nowloco.setBackground(context.getResources().getDrawable(R.drawable.text_border_style_map_grey));
            viewHolder.nowloco.setTextColor(context.getResources().getColor(R.color.gray_3d3d3d));

        } else if (fruit.getLocationStatus().equals("1")) {
            viewHolder.nowloco.setEnabled(true);

            viewHolder.nowloco.setBackground(context.getResources().getDrawable(R.drawable.text_border_style_map_blue));
            viewHolder.nowloco.setTextColor(context.getResources().getColor(R.color.text_blue));

        } else {
            viewHolder.nowloco.setEnabled(false);

            viewHolder.nowloco.setBackground(context.getResources().getDrawable(R.drawable.text_border_style_map_grey));
            viewHolder.nowloco.setTextColor(context.getResources().getColor(R.color.gray_3d3d3d));

        }

        // Same rule as the location button, driven by the track status instead.
        if (fruit.getTrackStatus().equals("0")) {

            viewHolder.locoinfo.setEnabled(false);
            viewHolder.locoinfo.setBackground(context.getResources().getDrawable(R.drawable.text_border_style_map_grey));
            viewHolder.locoinfo.setTextColor(context.getResources().getColor(R.color.gray_3d3d3d));
        } else if (fruit.getTrackStatus().equals("1")) {

            viewHolder.locoinfo.setEnabled(true);
            viewHolder.locoinfo.setBackground(context.getResources().getDrawable(R.drawable.text_border_style_map_blue));
            viewHolder.locoinfo.setTextColor(context.getResources().getColor(R.color.text_blue));
        } else {
            viewHolder.locoinfo.setEnabled(false);

            viewHolder.locoinfo.setBackground(context.getResources().getDrawable(R.drawable.text_border_style_map_grey));
            viewHolder.locoinfo.setTextColor(context.getResources().getColor(R.color.gray_3d3d3d));

        }


        // Listeners are reset on every bind because holders are reused; the captured position
        // indexes whatever list oldItmeBeanList holds at tap time.
        viewHolder.nowloco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemCurrentLocationClickListener != null) {
                    String brand = fruit.getBrand();
                    LogUtils.iTag("shoujixinghao", "dianji" + brand);

                    // A null or empty brand is reported as "Android".
                    if (brand == null || TextUtils.isEmpty(brand) || brand.equals("")) {
                        onItemCurrentLocationClickListener.onPositionclick(position, oldItmeBeanList.get(position), viewHolder.nowloco.getText().toString().trim(), "Android");
                    } else {
                        // The match is case-sensitive: "APPLE" passes through unchanged, while
                        // "apple" or any other brand becomes "Android".
                        if (brand.equals("APPLE")) {
                            onItemCurrentLocationClickListener.onPositionclick(position, oldItmeBeanList.get(position), viewHolder.nowloco.getText().toString().trim(), brand);
                        } else {
                            onItemCurrentLocationClickListener.onPositionclick(position, oldItmeBeanList.get(position), viewHolder.nowloco.getText().toString().trim(), "Android");
                        }
                    }
                }

            }
        });

        // Passes the trimmed track-button text so the listener can toggle between showing and
        // hiding the track.
        viewHolder.locoinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemGpsLineClickListener != null) {

                    onItemGpsLineClickListener.onPositionLineclick(position, oldItmeBeanList.get(position),
                            viewHolder.locoinfo.getText().toString().trim());
                }

            }
        });

        // Turns off both memory and disk caching, so each bind loads the image again; the same
        // icon is shown while loading and on failure.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_image_error)
                .error(R.mipmap.icon_image_error)
                .priority(Priority.LOW)
                .skipMemoryCache(true)//禁用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);//禁用硬盘缓存

        Glide.with(context).load(fruit.getImages()).apply(requestOptions).into(viewHolder.mingganimg);

        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null && !history) {
                onItemClickListener.onitemclick(view, position);
            }
        });
        // Always returns true, consuming the long press so it does not also fire the row tap.
        viewHolder.itemView.setOnLongClickListener(view -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onitemlongclick(view, position);
            }
            return true;
        });

    }


    /**
     * Appends to the current backing list, which is still the caller's own list unless reload or
     * reloadOne has replaced it, then redraws every row.
     */
    public void addlist(List<PopItemBean> addLineBeans) {
        oldItmeBeanList.addAll(addLineBeans);
        notifyDataSetChanged();

    }

    /**
     * Empties the backing list in place, so a caller-supplied list is emptied as well.
     */
    public void clearlist() {
        oldItmeBeanList.clear();
        notifyDataSetChanged();

    }

    /**
     * Copies list into a new ArrayList, so later addlist and clearlist calls no longer change the
     * caller's list.
     */
    public void reload(List<PopItemBean> list, List<String> cNames,List<String> hNames) {
        oldItmeBeanList = new ArrayList<>();
        this.cNames=cNames;
        this.hNames=hNames;
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the whole new list and id lists but redraws only the row at positon; other visible
     * rows keep their earlier binding until they are rebound.
     */
    public void reloadOne(List<PopItemBean> list, List<String> cNames,List<String> hNames, int positon) {
        oldItmeBeanList = new ArrayList<>();
        this.cNames=cNames;
        this.hNames=hNames;
        oldItmeBeanList.addAll(list);
        notifyItemChanged(positon);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sensitivemappoplayoutitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is set instead of failing.
        if (oldItmeBeanList == null) {
            return 0;
        } else {
            return oldItmeBeanList.size();
        }
    }

    /**
     * The id is the row index, so it follows the position rather than the record.
     */
    public long getItemId(int position) {
        return position;
    }


}
