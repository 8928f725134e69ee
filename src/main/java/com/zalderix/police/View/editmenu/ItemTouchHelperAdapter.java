/*
 * Callbacks an adapter implements to react when a row is moved between positions, dismissed,
 * selected or cleared.
 */
package com.zalderix.police.View.editmenu;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {
    void onItemMove(RecyclerView.ViewHolder itemHolder, int fromPosition, int toPosition);

    void onItemDismiss(RecyclerView.ViewHolder holder);

    void onItemSelect(RecyclerView.ViewHolder holder);

    void onItemClear(RecyclerView.ViewHolder holder);

}
