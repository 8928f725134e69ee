/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Button click; returning true lets the dialog close. */
public interface OnButtonClickListener {
    boolean onClick(View v);
}
