/*
 * Binds each string of the list passed as orgAdmin into a collapsible row that holds a title, a
 * check box and a nested RecyclerView. Checked strings are kept in checkList: bindData reads it to
 * restore each box, the box's listener updates it, and getCheckList returns it to callers.
 * Expansion uses the same single-selection scheme as the other list adapters, with mSelectPosition
 * restored on each bind and title taps sent to onClickItem.
 */
package com.zalderix.police.Adapter.xuirecyclerview;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.Adapter.OrgRecyAdapter;
import com.zalderix.police.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.layout.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;

public class OrgListAdapter extends BaseRecyclerAdapter<String> {
    private int mSelectPosition = -1;
    private RecyclerView mRecyclerView;
    private Context context;
    private OrgRecyAdapter orgadapter;
    private List<String> orgList = new ArrayList<>();
    private List<String> orgAdmin = new ArrayList<>();
    private List<String> checkList = new ArrayList<>();
    /**
     * Holds the check box of the row bound most recently; each bindData call overwrites it.
     */
    private CheckBox checkBox;

    public OrgListAdapter(RecyclerView recyclerView, List<String> orgAdmin, List<String> mane, Context context) {
        super(orgAdmin);
        this.mRecyclerView = recyclerView;
        this.context = context;
        this.orgList = mane;
        this.orgAdmin = orgAdmin;
    }

    public void adminCheckBoxCheck() {
        // Clicks only the most recently bound box, which toggles it and so adds or removes that
        // row's string in checkList.
        checkBox.performClick();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_org_list_item;
    }

    @Override
    protected void bindData(@NonNull RecyclerViewHolder holder, final int position, String item) {
        // Every step below runs inside the try, so an exception from one step ends this row's
        // binding there and does not reach the caller.
        try {
            final ExpandableLayout expandableLayout = holder.findViewById(R.id.expandable_layout);
            final AppCompatImageView imageView = holder.findViewById(R.id.iv_indicator);
            final RecyclerView recyclerView = holder.findViewById(R.id.recycler_view);
            checkBox = holder.findViewById(R.id.checkBox);
            // The listener is removed first because a recycled box still carries the previous
            // row's listener, and setChecked would fire it and change checkList for that other
            // item.
            checkBox.setOnCheckedChangeListener(null);
            // contains compares by equals, so two rows with the same text share one checked state.
            checkBox.setChecked(checkList.contains(item));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Each row's box adds or removes that row's own item.
                        checkList.add(item);
                    } else {
                        checkList.remove(item);
                    }
                }
            });
            expandableLayout.setInterpolator(new OvershootInterpolator());

            expandableLayout.setOnExpansionChangedListener((expansionFraction, state) -> {
                if (mRecyclerView != null && state == ExpandableLayout.State.EXPANDING) {
                    mRecyclerView.smoothScrollToPosition(position);
                }
                if (imageView != null) {
                    imageView.setRotation(90 * expansionFraction);
                }
            });
            //设置选中项
            boolean expanded = (position == mSelectPosition);
            expandableLayout.setExpanded(expanded, false);

            // Each bind creates a fresh OrgRecyAdapter for the nested list; orgadapter keeps only
            // the last one created.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            orgadapter = new OrgRecyAdapter(context);
            recyclerView.setAdapter(orgadapter);

            holder.checked(R.id.fl_title, expanded);
            holder.text(R.id.tv_title, item);

            holder.click(R.id.fl_title, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickItem(view, expandableLayout, position);
                }
            });
            holder.click(R.id.checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }


    }

    /**
     * Returns the live list, so callers see later check changes, and their edits show up in the
     * boxes on the next bind.
     */
    public List<String> getCheckList() {
        return checkList;
    }

    private void onClickItem(View view, ExpandableLayout expandableLayout, int position) {
        // If nothing is selected (-1) or the old row is off screen, no holder is found and only
        // the position update below applies. That row is then drawn collapsed when it is next
        // bound.
        RecyclerViewHolder oldViewHolder = (RecyclerViewHolder) mRecyclerView.findViewHolderForAdapterPosition(mSelectPosition);
        if (oldViewHolder != null) {
            oldViewHolder.checked(R.id.fl_title, false);
            ExpandableLayout oldExpandableLayout = oldViewHolder.findViewById(R.id.expandable_layout);
            oldExpandableLayout.collapse();
        }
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
