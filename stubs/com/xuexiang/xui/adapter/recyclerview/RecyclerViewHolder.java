/* Stand-in for XUI's RecyclerViewHolder (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that caches child views by id and offers small setters for them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The child with this id, or null when the item layout has none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }

    public TextView getTextView(int id) {
        return findViewById(id);
    }

    public RecyclerViewHolder text(int id, CharSequence value) {
        TextView textView = getTextView(id);
        if (textView != null) {
            textView.setText(value);
        }
        return this;
    }

    /**
     * Checks a Checkable child; any other view gets the selected state instead.
     */
    public RecyclerViewHolder checked(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else if (view != null) {
            view.setSelected(checked);
        }
        return this;
    }

    public RecyclerViewHolder click(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
