/*
 * Binds the about screen's views to the fields of an AboutActivity, and unbind clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one searches any
 * root it is given. Each lookup fails if the id is missing or the view is of another class. The
 * instance holds the target until unbind nulls every bound field, so the binding no longer reaches
 * the activity.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * With no root given, the search starts at the decor view, so the activity's content must
     * already be set.
     */
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Each lookup passes a description that names the field, and that description appears in
        // the error raised when the view is absent or of the wrong class.
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
        target.copyLayout = Utils.findRequiredViewAsType(source, R.id.CopyLayout, "field 'copyLayout'", ConstraintLayout.class);
        target.noticeId = Utils.findRequiredViewAsType(source, R.id.noticeId, "field 'noticeId'", TextView.class);
        target.copyText = Utils.findRequiredViewAsType(source, R.id.copyText, "field 'copyText'", TextView.class);
        target.versionname = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionname'", TextView.class);
        target.nameimg = Utils.findRequiredViewAsType(source, R.id.app_name_str, "field 'nameimg'", ImageView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.download_qr_code, "field 'qrCode'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // These two ids resolve through com.zalderix.safety.R, unlike the rest, so the layout ids
        // must exist in that R class.
        target.abouttext = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.abouttext, "field 'abouttext'", TextView.class);
        target.compayName = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.compayName, "field 'compayName'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once. The target is detached first, so a second call finds null and
        // throws instead of clearing the fields twice.
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.next = null;
        target.copyLayout = null;
        target.noticeId = null;
        target.copyText = null;
        target.versionname = null;
        target.nameimg = null;
        target.qrCode = null;
        target.logo = null;
        target.title = null;
        target.abouttext=null;
        target.compayName=null;
    }
}
