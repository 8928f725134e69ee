/*
 * ButterKnife binder for FragmentPopLac, found by ButterKnife.bind in onCreateView: the
 * constructor fills the three @BindView fields from the inflated view and unbind sets them back to
 * null.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;

public class FragmentPopLac_ViewBinding implements Unbinder {
    private FragmentPopLac target;

    @UiThread
    public FragmentPopLac_ViewBinding(FragmentPopLac target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or belongs to another view type, so a layout
        // lacking one of these views fails at bind time.
        target.lacTac = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'lacTac'", EditText.class);
        target.query = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.query, "field 'query'", ImageView.class);
        target.clearLac = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLac'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentPopLac target = this.target;
        // Only the first unbind succeeds; a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lacTac = null;
        target.query = null;
        target.clearLac = null;
    }
}
