/*
 * Shows question feedback history entries in a RecyclerView, one row per QFBHBean with a colored
 * state dot, the state text, a time and a title. The list given to the constructor is held by
 * reference until reload swaps in a private copy. Before any reload, clearlist empties the
 * caller's own list; after one, it empties only the copy. Row taps are passed, with the bound
 * position, to an OnItemClickListener set by the host.
 */
package com.zalderix.police.mine;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionfeedbackhistorylistItmeAdapter extends RecyclerView.Adapter<QuestionfeedbackhistorylistItmeAdapter.ViewHolder> {

    private List<QFBHBean> qfbhBeanList;
    private Activity context;

    private QuestionfeedbackhistorylistItmeAdapter.OnItemClickListener onItemClickListener;
    private QuestionfeedbackhistorylistItmeAdapter.OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(QuestionfeedbackhistorylistItmeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(QuestionfeedbackhistorylistItmeAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The list is stored as given, not copied. Its size is read for logging right away, so a null
     * list throws here.
     */
    public QuestionfeedbackhistorylistItmeAdapter(Activity context, List<QFBHBean> qfbcBeanList) {
        this.context = context;
        this.qfbhBeanList = qfbcBeanList;
        Log.e("adapterlog", qfbhBeanList.size() + "");
            LogUtils.i("adaptersize", qfbhBeanList.size() + "");
    }

    public void clearlist() {
        qfbhBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into a fresh ArrayList, so later changes to the argument no longer reach
     * the adapter. It then redraws every row.
     */
    public void reload(List<QFBHBean> qfbhBeanListval) {
        qfbhBeanList = new ArrayList<>();
        qfbhBeanList.addAll(qfbhBeanListval);
        notifyDataSetChanged();
    }

    @Override
    public QuestionfeedbackhistorylistItmeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attach set to false, so the parent's layout
        // params apply while RecyclerView still adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_questioncommonitem, viewGroup, false);
        QuestionfeedbackhistorylistItmeAdapter.ViewHolder myviewholder = new QuestionfeedbackhistorylistItmeAdapter.ViewHolder(view);
        return myviewholder;

    }

    @Override
    public void onBindViewHolder(QuestionfeedbackhistorylistItmeAdapter.ViewHolder holder, final int position) {
        LogUtils.i("adaptersize", qfbhBeanList.size() + "" + position);
        QFBHBean qfbcBean = qfbhBeanList.get(position);
        // Set on every bind, so a recycled row always shows the state area.
        holder.statelayout.setVisibility(View.VISIBLE);
        // The literal is the receiver of equals, so a null state falls to the else branch and gets
        // the red dot instead of throwing.
        if ("已解决".equals(qfbcBean.getState())) {
            holder.stateimg.setImageResource(R.mipmap.greenpoint);
        } else {
            holder.stateimg.setImageResource(R.mipmap.redpoint);
        }
        holder.statetext.setText(qfbcBean.getState());
        holder.time.setText(qfbcBean.getStatetime());
        // The title may wrap, up to three lines.
        holder.title.setSingleLine(false);
        holder.title.setMaxLines(3);
        holder.title.setText(qfbcBean.getTitle());
        // The listener field is read at click time, so a listener set after binding still gets
        // taps. With none set, a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows instead of failing.
        if (qfbhBeanList == null) {
            Log.e("adapterlog", "qfbhBeanList == null");
            return 0;
        } else {
            Log.e("adapterlog", qfbhBeanList.size() + "");
            return qfbhBeanList.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }  //将一个列表项的位置传入getItenId(),会得到该列表项的ID，在此函数中我们返回该位置本身

    public interface OnItemClickListener {
        void onitemclick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        TextView statetext;
        ImageView stateimg;
        LinearLayout statelayout;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.statutime);
            statetext = (TextView) view.findViewById(R.id.statetext);
            stateimg = (ImageView) view.findViewById(R.id.pointimg);
            statelayout = (LinearLayout) view.findViewById(R.id.questionstate);
        }
    }
}
