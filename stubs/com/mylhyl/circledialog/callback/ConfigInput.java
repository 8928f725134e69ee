/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

/** Lets the caller change the input params before the dialog is shown. */
public interface ConfigInput {
    void onConfig(InputParams params);
}
