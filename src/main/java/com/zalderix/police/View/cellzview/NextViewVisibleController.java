/*
 * A checkbox that, each time setChecked runs, flips the visibility of the view that follows it in
 * the hierarchy. It checks its own next sibling first, then its parent's next sibling, then its
 * grandparent's. The flip ignores the checked value: a VISIBLE target becomes GONE, and any other
 * state becomes VISIBLE. Any exception, such as a parent that is not a ViewGroup, is swallowed,
 * and nothing changes.
 */
package com.zalderix.police.View.cellzview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

public class NextViewVisibleController extends AppCompatCheckBox {
    public NextViewVisibleController(Context context) {
        super(context);
    }

    public NextViewVisibleController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextViewVisibleController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View findNextSibling(View view) {
        if (view == null) {
            return null;
        }
        try {
            ViewGroup viewParent = (ViewGroup) view.getParent();

            int count = viewParent.getChildCount();
            // The loop stops before the last child, so a view in last position returns null and
            // the search moves up one level.
            for (int i = 0; i < count - 1; i++) {
                if (viewParent.getChildAt(i) == view) {
                    return viewParent.getChildAt(i + 1);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        try {
            View vv = findNextSibling(this);
            if (vv == null) {
                vv = findNextSibling((ViewGroup) this.getParent());
            }
            if (vv == null) {
                vv = findNextSibling((ViewGroup) ((ViewGroup) this.getParent()).getParent());
            }
            if (vv == null) return;
            // Only the current visibility decides the result, so two setChecked calls with the
            // same value toggle the view twice.
            if (vv.getVisibility() == VISIBLE) {
                vv.setVisibility(GONE);
            } else {
                vv.setVisibility(VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }
}
