/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

/** Style values of the dialog title. */
public class TitleParams {
    public String text;
    /** Text size in sp. */
    public int textSize = 18;
    public int gravity = Gravity.CENTER;
    /** left, top, right, bottom. */
    public int[] padding;
}
