/*
 * Backs a RecyclerView grid of selectable name labels. Selection is kept in checkstate, a list of
 * 0/1 flags that runs parallel to listName by index. addData loads a new list and clears every
 * selection. setIndexState toggles one entry, checkAll sets or clears them all, and getSelect
 * returns the names whose flag is 1. onBindViewHolder paints each label blue or gray from its
 * flag. It also forwards clicks, with rapid repeats filtered out, and long clicks to the
 * registered listeners.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ArchiveGridAdapter extends RecyclerView.Adapter<ArchiveGridAdapter.GridViewHolder>{
    public static String TAG="EarfcnGridAdapter";
    private LayoutInflater layoutInflater;
    private OnItemClickListener mItemClickListener;
    private OnEarfcnLongClickListener earfcnLongClickListener;
    /**
     * Holds the caller's list itself rather than a copy, so clear() empties the caller's list as
     * well.
     */
    private List<String> listName;
    /**
     * A flag of 1 means selected and 0 means not; index i describes listName.get(i).
     */
    private List<Integer> checkstate;

    public ArchiveGridAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        listName=new ArrayList();
        checkstate=new ArrayList();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    public void setEagfcnLongClickListener(OnEarfcnLongClickListener onEarfcnLongClickListener) {
        earfcnLongClickListener = onEarfcnLongClickListener;
    }


    /**
     * For example, loading three names leaves checkstate as [0, 0, 0] no matter what was selected
     * before.
     */
    public void addData(List<String> mNameList) {
        listName=mNameList;
        checkstate.clear();
        for (int i=0;i<listName.size();i++) {
            checkstate.add(0);
        }
        Log.e(TAG, "checkstate-->" + checkstate);
        notifyDataSetChanged();
    }

    /**
     * Unlike addData it keeps the existing flags and appends one 0 per item, so flags already set
     * at the front stay in place.
     */
    public void upData(List<String> stringList) {
        listName=stringList;
        for (int i=0;i<listName.size();i++) {
            checkstate.add(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks listName by index, so checkstate must hold at least as many entries as listName, or
     * get(i) throws.
     */
    public List<String> getSelect() {
       //获取所有选中的数据
        List<String> data=new ArrayList<>();
        for (int i=0;i<listName.size();i++) {
            if (checkstate.get(i)==1) {
                data.add(listName.get(i));
            }
        }
        return data;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.item_gird_view,null);
        Log.d(TAG,"onCreateViewHolder");
        return new GridViewHolder(view);
    }

    /**
     * Only the names are removed; checkstate keeps its entries until the next addData.
     */
    public void clear() {
         listName.clear();
    }

    //get the selection state of an item
    private int getIndexState(int index) {
        // Throws IndexOutOfBoundsException when index is not below checkstate's size.
        Log.i(TAG," checkstate.get(index) == "+String.valueOf(checkstate.get(index)));
        return checkstate.get(index);
    }

    /**
     * Toggles the flag: 1 becomes 0 and 0 becomes 1. Only that one position is redrawn.
     */
    public void setIndexState(int index) {
        Log.i(TAG,"SetIndexState "+index);
        if (getIndexState(index) == 1) {
            checkstate.set(index, 0);
        } else {
            checkstate.set(index, 1);
        }
        Log.i(TAG,"checkstate  "+checkstate);
        //只刷新该位置的项
        notifyItemChanged(index);
    }

    /**
     * Overwrites every flag currently in checkstate. It then calls upData to refresh the whole
     * grid.
     */
    public void checkAll(boolean state) {
        /*
        * select or deselect all
        * */
        for (int i=0;i<checkstate.size();i++) {
            if (state) {
                checkstate.set(i,1);
            } else {
                checkstate.set(i,0);
            }
        }
        upData(listName);
    }


    @Override
    public void onBindViewHolder(final GridViewHolder holder,final int position) {
        //give the data to ui
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing; the fast-click check runs only when a
                // listener exists.
                if (null != mItemClickListener) {
                    //防止快速点击
                    if (Utils.isFastClick()) {
                        return;
                    }
                    // position is the one captured when this holder was bound.
                    mItemClickListener.onItemClick(holder.itemView,position );
                }
            }
        });
        //长按监听
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != earfcnLongClickListener) {
                    // Passes the name at the bound position along with the view, so the listener
                    // doesn't need its own copy of the list.
                    earfcnLongClickListener.onEarfcnLongClick(holder.itemView,position, listName.get(position));
                }
                // Returning true consumes the long press, so no ordinary click is also delivered.
                return true;
            }
        });
        holder.textName.setText(listName.get(position));
        Log.i(TAG,"name = "+listName.get(position)+"-----"+String.valueOf(checkstate.get(position)));
        // Selected items use blue text and the select background; all others use gray text and the
        // noselect background.
        if (checkstate.get(position)==1) {
            holder.textName.setTextColor(Color.parseColor("#037BFF"));
            holder.textName.setBackgroundResource(R.drawable.text_shape_radius_select);
        } else {
            holder.textName.setTextColor(Color.parseColor("#808080"));
            holder.textName.setBackgroundResource(R.drawable.text_shape_radius_noselect);
        }
    }

    @Override
    public int getItemCount() {
        return listName.size();
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView textName;
        GridViewHolder(View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnEarfcnLongClickListener {
        void onEarfcnLongClick(View view, int position, String name);
    }
}
