/*
 * ButterKnife binder for FragmentPopLatLng: the constructor fills five @BindView fields from the
 * popwin1 view and unbind nulls them. Longitude and latitude sit on the lac_tac and ci_ecgi ids,
 * the same inputs FragmentPopMobile binds as LAC and CI/ECGI.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;

public class FragmentPopLatLng_ViewBinding implements Unbinder {
    private FragmentPopLatLng target;

    @UiThread
    public FragmentPopLatLng_ViewBinding(FragmentPopLatLng target, View source) {
        this.target = target;

        // Ids come from two R classes, the imported com.zalderix.safety.R and the fully written
        // com.zalderix.police.R; each lookup throws if its view is missing or of another type.
        target.longitude = Utils.findRequiredViewAsType(source, R.id.lac_tac, "field 'longitude'", EditText.class);
        target.clearLong = Utils.findRequiredViewAsType(source, R.id.clear_lac, "field 'clearLong'", ImageView.class);
        target.latitude = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.ci_ecgi, "field 'latitude'", EditText.class);
        target.clearLatitude = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.clear_ci, "field 'clearLatitude'", ImageView.class);
        target.query = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.query, "field 'query'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentPopLatLng target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.longitude = null;
        target.clearLong = null;
        target.latitude = null;
        target.clearLatitude = null;
        target.query = null;
    }
}
