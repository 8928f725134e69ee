/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

/** Style values of the dialog message text. */
public class TextParams {
    /** Text size in sp. */
    public int textSize = 16;
    public int gravity = Gravity.CENTER;
    /** left, top, right, bottom. */
    public int[] padding;
}
