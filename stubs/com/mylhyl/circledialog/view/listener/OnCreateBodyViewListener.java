/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.view.listener;

import com.mylhyl.circledialog.CircleViewHolder;

/** Called once the custom body view of a dialog has been created. */
public interface OnCreateBodyViewListener {
    void onCreateBodyView(CircleViewHolder viewHolder);
}
