/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

/** Lets the caller change the text params before the dialog is shown. */
public interface ConfigText {
    void onConfig(TextParams params);
}
