/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

/** Lets the caller change the button params before the dialog is shown. */
public interface ConfigButton {
    void onConfig(ButtonParams params);
}
