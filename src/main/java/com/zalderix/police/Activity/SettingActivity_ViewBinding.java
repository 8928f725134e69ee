/*
 * Looks up eight settings-screen views, a TitleBar and seven SuperTextView rows, and stores them
 * on a SettingActivity. A lookup fails when an id is missing or the view is of another class. The
 * binding holds the target until unbind, which may be called once and nulls every field it set.
 */
package com.zalderix.police.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * With no root given, the search starts at the window's decor view.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // titlebar resolves through the imported com.zalderix.safety.R, the rest through
        // com.zalderix.police.R; each must name the same view as the field's @BindView.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // The description string names the field, so a failed lookup reports which view was
        // missing.
        target.clean = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.clean, "field 'clean'", SuperTextView.class);
        target.policy = Utils.findRequiredViewAsType(source,
                com.zalderix.police.R.id.policy, "field 'policy'", SuperTextView.class);
        target.logout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.logout, "field 'logout'", SuperTextView.class);
        target.superSwitchHd = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.super_switch_hd, "field 'superSwitchHd'", SuperTextView.class);
        target.superAwitchhiddj=Utils.findRequiredViewAsType(source,com.zalderix.police.R.id.super_switch_hiddj, "field 'superAwitchhiddj'", SuperTextView.class);
        target.autoSet = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.auto_set, "field 'autoSet'", SuperTextView.class);
        target.qxset = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.qxset, "field 'qxset'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detaching the target first makes a repeated unbind throw instead of clearing the fields
        // a second time.
        this.target = null;

        target.titlebar = null;
        target.clean = null;
        target.policy = null;
        target.logout = null;
        target.superSwitchHd = null;
        target.superAwitchhiddj=null;
        target.autoSet=null;
        target.qxset=null;
    }
}
