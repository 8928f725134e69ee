/*
 * Binds a list of SearchBean entries to rows inflated from activity_questioncommonitem, showing
 * each title on up to three lines and forwarding row clicks to an optional listener. The
 * constructor keeps the caller's list by reference, so clearlist empties that same list, while
 * reload copies into a new one. Binding and counting also write the list size to the log.
 */
package com.zalderix.police.mine;

import android.app.Activity;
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

public class HomepageSearchAdapter extends RecyclerView.Adapter<HomepageSearchAdapter.ViewHolder> {
    private List<SearchBean> searchBeanList;
    private Activity context;
    /**
     * May be null; the click handler checks before forwarding, so a row click with no listener set
     * does nothing.
     */
    private OnItemClickListener onItemClickListener;
    // 定义一个转发监听的变量
    private OnItemLongClickListener onItemLongClickListener;

    public interface OnItemClickListener {
        void onitemclick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View v, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }


    /**
     * Only title is looked up from the row view; statelayout starts null, which onBindViewHolder
     * checks before hiding it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout statelayout;
        TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    /**
     * Keeps the given list itself rather than a copy; it must not be null, since size() is called
     * on it here.
     */
    public HomepageSearchAdapter(Activity context, List<SearchBean> questionCommonBeans) {
        this.context = context;
        this.searchBeanList = questionCommonBeans;
        LogUtils.e("adapterlog", questionCommonBeans.size() + "");
        LogUtils.i("adaptersize", questionCommonBeans.size() + "");
    }

    public void clearlist() {
        // Empties the list in place, so any other holder of the same list sees it empty too.
        searchBeanList.clear();
        notifyDataSetChanged();
    }

    public void reload(List<SearchBean> questionCommonBeans) {
        // Copies the argument into a new list, so later changes to the argument don't reach the
        // adapter; the argument must not be null.
        searchBeanList = new ArrayList<>();
        searchBeanList.addAll(questionCommonBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomepageSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_questioncommonitem, parent, false);
        HomepageSearchAdapter.ViewHolder holder = new HomepageSearchAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HomepageSearchAdapter.ViewHolder holder, final int position) {
        LogUtils.i("adaptersize", searchBeanList.size() + "" + position);
        LogUtils.e("adapterlog", position + "");
        final SearchBean questionCommonBean = searchBeanList.get(position);

        if (holder.statelayout != null) {
            holder.statelayout.setVisibility(View.GONE);
        }
        // Set on every bind because holders are recycled, letting a title wrap to at most three
        // lines.
        holder.title.setSingleLine(false);
        holder.title.setMaxLines(3);
        holder.title.setText(questionCommonBean.getTitle());
        // 点击时如果设置了回调，则转发点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured when this row was bound.
                    onItemClickListener.onitemclick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (searchBeanList == null) {
            LogUtils.e("adapterlog", "qfbcBeanList == null");
            return 0;
        }
        LogUtils.e("adapterlog", searchBeanList.size() + "");
        return searchBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot rather than the entry in it.
        return position;
    }


}
