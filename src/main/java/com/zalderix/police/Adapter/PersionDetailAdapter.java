/*
 * Shows ArchiveManagerBean records as rows of name, phone, type and warning text, with white and
 * light grey backgrounds alternating. A click on a row's operation view is reported to the
 * registered listener with the view, the position and the record. The list is held by reference
 * from the constructor, so the caller's later changes appear only after the adapter is notified.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.Moudle.ArchiveManagerBean;
import com.zalderix.police.R;

import java.util.List;

public class PersionDetailAdapter extends RecyclerView.Adapter<PersionDetailAdapter.ViewHolder> {
    /**
     * Must be non-null: getItemCount calls size on it with no check, even though onBindViewHolder
     * guards against null.
     */
    private List<ArchiveManagerBean>  mList;
    private Context context;
    public  PersionDetailAdapter(List<ArchiveManagerBean> mList,Context context){
        this.mList = mList;
        this.context = context;
    }
    // 声明接口变量
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClicked(View view, int position , ArchiveManagerBean item);

    }
    // 获取接口对象的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public PersionDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_archive_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PersionDetailAdapter.ViewHolder holder, int position) {
        if(mList!=null &&  mList.size()>0){
            // The same position indexes both the list and the row background choice below.
            final  ArchiveManagerBean  item = mList.get(position);
            if(item!=null){

                // Even positions are white and odd ones light grey, e.g. 0 white, 1 grey, 2 white;
                // the separate branch for 0 gives the same result as the even case.
                if (position == 0) {
                    //设置背景颜色
                    holder.item_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    if (position % 2 == 0) {
                        //设置背景颜色
                        holder.item_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        //设置背景颜色
                        holder.item_layout.setBackgroundColor(Color.parseColor("#efefef"));
                    }
                }
                holder.name.setText(item.getName());
                holder.phone.setText(item.getPhone());
                holder.type.setText(item.getType());
                // The warn view is filled from getWarning, and the type view from getType.
                holder.warn.setText(item.getWarning());
                // A new listener is attached on every bind and captures this bind's position and
                // item, so the callback reports the values the row was last bound with.
                holder.operation.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener!=null){
                            mOnItemClickListener.onItemClicked(v,position,item);
                        }
                }
            }
                );

            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds the five text views and the background layout once per holder; item_background must be
     * a LinearLayout in layout_archive_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,phone,warn,type,operation;
        LinearLayout item_layout;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            phone =  itemView.findViewById(R.id.phone);
            warn =   itemView.findViewById(R.id.warn);
            type  =   itemView.findViewById(R.id.type);
            operation =   itemView.findViewById(R.id.operation);
            item_layout = itemView.findViewById(R.id.item_background);
        }
    }
}
