/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.SubTitleParams;

/** Lets the caller change the subtitle params before the dialog is shown. */
public interface ConfigSubTitle {
    void onConfig(SubTitleParams params);
}
