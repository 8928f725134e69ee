/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog;

import android.view.View;

/** Holds the custom body view of a dialog, handed to OnCreateBodyViewListener. */
public class CircleViewHolder {

    public final View dialogView;

    public CircleViewHolder(View dialogView) {
        this.dialogView = dialogView;
    }
}
