/*
 * Shows a checkable list of strings, each with a state from a parallel integer list in which 1
 * means checked. upDataAdapter replaces both lists together and triggers a redraw. A checkbox tap
 * is reported to the registered listener with the position, the text and the new checked state. If
 * Utils.isFastClick returns true, the box is flipped back and a warning toast is shown instead.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;

import java.util.ArrayList;
import java.util.List;

public class OrgRecyAdapter extends RecyclerView.Adapter<OrgRecyAdapter.ViewHolder>  {
    private List<String> mList = new ArrayList<>();
    /**
     * Indexed by the same positions as mList, so it needs at least as many entries as mList.
     */
    List<Integer> stateList = new ArrayList<>();
    private Context context;
    public OrgRecyAdapter(Context context) {
        this.context = context;
    }

    // 声明接口变量
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(View view, int position, String org, boolean isClick);
    }

    // 获取接口对象的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * stateUpList needs at least upList.size() entries; otherwise binding a later row throws
     * IndexOutOfBoundsException from stateList.get.
     */
    public void upDataAdapter(List<String> upList, List<Integer> stateUpList) {
        mList.clear();
        mList.addAll(upList);

        stateList.clear();
        stateList.addAll(stateUpList);

        notifyDataSetChanged();
    }
    /**
     * Only mList is cleared; stateList keeps its old values until the next upDataAdapter, and rows
     * are counted from mList alone.
     */
    public void clearAdapter() {
        mList.clear();
        notifyDataSetChanged();
    }
    @Override
    public OrgRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_org_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrgRecyAdapter.ViewHolder holder, int position) {
        if(mList!=null &&  mList.size()>0){
            final String let = mList.get(position);
            // 给ViewHodler设置数据
            holder.msg.setText(let);
            // The Integer is unboxed for the comparison with 1, so a null entry would throw. Any
            // other value, including 0, leaves the box unchecked.
            if (stateList.get(position)==1){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }

            // The listener is set again on every bind, so the captured position and text match the
            // row's most recent bind.
            holder.checkBox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        // A CheckBox has already toggled itself by the time onClick runs, so this
                        // branch flips it back to undo the tap and the listener is not told.
                        if (Utils.isFastClick()) {
                            if(holder.checkBox.isChecked()){
                                holder.checkBox.setChecked(false);
                            }else{
                                holder.checkBox.setChecked(true);
                            }
                            Xtoastutils.warning("点击速度太快了");
                            return;
                        }
                            if (mOnItemClickListener!=null){
                                // Sends the box's state after the tap, e.g. tapping an unchecked
                                // row sends true. stateList is not changed here, so a rebind
                                // resets the box from stateList unless new state arrives through
                                // upDataAdapter.
                                mOnItemClickListener.onItemClicked(v,position,let,holder.checkBox.isChecked());
                            }
                    }
                }
            );
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView msg;
        CheckBox checkBox;
        public ViewHolder(View itemView) {
            super(itemView);

            checkBox=itemView.findViewById(R.id.checkBox);
            msg = itemView.findViewById(R.id.msg);
        }
    }
}
