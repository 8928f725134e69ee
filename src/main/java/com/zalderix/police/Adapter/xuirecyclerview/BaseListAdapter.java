/*
 * Binds a list of strings into collapsible rows that show each string as both title and content,
 * and keeps one selected position in mSelectPosition. bindData restores each row's expanded state
 * from that position and sends title taps to onClickItem. onClickItem collapses the previous row
 * if it is on screen, then either clears the selection or expands the tapped row and records its
 * position.
 */
package com.zalderix.police.Adapter.xuirecyclerview;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Adapter position of the expanded row, or -1 when no row is expanded.
     */
    private int mSelectPosition = -1;
    private RecyclerView mRecyclerView;
    private Context context;
    private List<String> data = new ArrayList<>();

    public BaseListAdapter(RecyclerView recyclerView,List<String> mane, Context context){
        super(mane);
        this.mRecyclerView = recyclerView;
        this .context=context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_persion_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, final int position,String item) {
        final ExpandableLayout expandableLayout = holder.findViewById(R.id.expandable_layout);
        final AppCompatImageView imageView = holder.findViewById(R.id.iv_indicator);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        expandableLayout.setOnExpansionChangedListener((expansionFraction, state) -> {
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if (imageView != null) {
                    // The arrow turns with the expansion: a fraction of 0.5 gives 45 degrees, and
                    // a fully open row gives 90.
                    imageView.setRotation(90 * expansionFraction);
                }
            });
        //设置选中项
        boolean expanded = (position == mSelectPosition);
        // Applied without animation so that a recycled view shows the current selection at once,
        // rather than the state of the row it last held.
        expandableLayout.setExpanded(expanded, false);

        holder.checked(R.id.fl_title, expanded);
        holder.text(R.id.tv_title, item);
        holder.text(R.id.tv_content, item);

        holder.click(R.id.fl_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(view, expandableLayout, position);
            }
        });
    }

    private void onClickItem(View view, ExpandableLayout expandableLayout, int position) {
        // With no selection the position is -1 and no holder is found. An old row that is off
        // screen also yields null, and it is drawn collapsed when rebound because mSelectPosition
        // has moved.
        RecyclerViewHolder oldViewHolder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (oldViewHolder != null) {
            oldViewHolder.checked(R.id.fl_title, false);
            // Clears the selected state that an earlier tap set on the old title view.
            oldViewHolder.findViewById(R.id.fl_title).setSelected(false);
            ExpandableLayout oldExpandableLayout = oldViewHolder.findViewById(R.id.expandable_layout);
            oldExpandableLayout.collapse();
        }
        // Example: with row 0 open, tapping row 2 collapses 0, opens 2 and stores 2; tapping row 2
        // again collapses it and stores -1.
        if (position == mSelectPosition) {
            //如果是选中项，则隐藏展开，并且取消选中
            mSelectPosition = -1;
        } else {
            view.setSelected(true);
            expandableLayout.expand();
            //保存选中项
            mSelectPosition = position;
        }
    }

}
