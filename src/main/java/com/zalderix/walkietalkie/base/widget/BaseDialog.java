package com.zalderix.walkietalkie.base.widget;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog type the screens keep for their loading indicator (see {@link WaitDialog}); used
 * through show, dismiss and isShowing.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
