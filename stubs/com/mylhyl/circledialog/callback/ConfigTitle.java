/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

/** Lets the caller change the title params before the dialog is shown. */
public interface ConfigTitle {
    void onConfig(TitleParams params);
}
