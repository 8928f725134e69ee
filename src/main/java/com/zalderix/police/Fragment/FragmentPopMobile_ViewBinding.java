/*
 * ButterKnife binder for FragmentPopMobile, found by ButterKnife.bind in onCreateView: the
 * constructor fills five @BindView fields from the popwin1 view and unbind clears them, leaving
 * the fragment's references null until the next bind.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;

public class FragmentPopMobile_ViewBinding implements Unbinder {
    private FragmentPopMobile target;

    @UiThread
    public FragmentPopMobile_ViewBinding(FragmentPopMobile target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or is not of the requested type, so a bad layout
        // fails at view creation instead of on a later click.
        target.lacTac = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'lacTac'", EditText.class);
        target.ciEcgi = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.ci_ecgi, "field 'ciEcgi'", EditText.class);
        target.query = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.query, "field 'query'", ImageView.class);
        target.clearLac = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLac'", ImageView.class);
        target.clearCi = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.clear_ci, "field 'clearCi'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentPopMobile target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lacTac = null;
        target.ciEcgi = null;
        target.query = null;
        target.clearLac = null;
        target.clearCi = null;
    }
}
