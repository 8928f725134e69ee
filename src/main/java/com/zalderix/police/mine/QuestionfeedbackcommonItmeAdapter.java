/*
 * Binds a list of QFBCBean entries to rows that show only each entry's title, in up to three
 * lines, with the state layout hidden. A click on a row passes the position it was bound at to the
 * listener given through setOnItemClickListener, and does nothing if none is set. The constructor
 * keeps the caller's list, not a copy, so clearlist also empties the caller's list, while reload
 * switches the adapter to a fresh copy of the given list.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionfeedbackcommonItmeAdapter extends RecyclerView.Adapter<QuestionfeedbackcommonItmeAdapter.ViewHolder> {
    private Activity context;
    private List<QFBCBean> qfbcBeanList;
    private OnItemClickListener onItemClickListener;//声明自定义的接口
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public QuestionfeedbackcommonItmeAdapter(Activity context, List<QFBCBean> qfbcBeanList) {
        this.context = context;
        // The list is stored by reference and its size is read at once, so passing null throws
        // here.
        this.qfbcBeanList = qfbcBeanList;
        Log.e("adapterlog",qfbcBeanList.size()+"");
        LogUtils.i("adaptersize",qfbcBeanList.size()+"");
    }

    public void clearlist(){
        qfbcBeanList.clear();
        notifyDataSetChanged();
    }

    public void reload(List<QFBCBean> newlist) {
        // A new list is made, so later changes to newlist do not reach the rows and the previously
        // held list is left as it was.
        qfbcBeanList = new ArrayList<>();
        qfbcBeanList.addAll(newlist);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout statelayout;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            statelayout=view.findViewById(R.id.questionstate);
        }
    }

    @NonNull
    @Override
    public QuestionfeedbackcommonItmeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_questioncommonitem, parent, false);
        return new QuestionfeedbackcommonItmeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionfeedbackcommonItmeAdapter.ViewHolder holder, int position) {
        LogUtils.i("adaptersize",qfbcBeanList.size()+""+position);
        Log.e("adapterlog",position+"");
        final QFBCBean qfbcBean = qfbcBeanList.get(position);
        // The state layout is hidden on every bind because row views are recycled between
        // positions.
        holder.statelayout.setVisibility(View.GONE);
        holder.title.setSingleLine(false);
        holder.title.setMaxLines(3);
        holder.title.setText(qfbcBean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured when this row was last bound.
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if(qfbcBeanList==null){
            Log.e("adapterlog","qfbcBeanList == null");
            return 0;
        }else{
            Log.e("adapterlog",qfbcBeanList.size()+"");
            return qfbcBeanList.size();
        }

    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index, so it changes whenever rows shift.
        return position;
    }

    public interface OnItemClickListener {
        void onitemclick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }
}
