/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

/** Style values of the dialog input field. Colours and the background are values the caller sets as given. */
public class InputParams {
    /** Prefilled text. */
    public String text;
    /** Text size in sp. */
    public int textSize = 14;
    public int textColor;
    public int hintTextColor;
    public int strokeColor;
    public int counterColor;
    public int inputBackgroundResourceId;
    public int gravity = Gravity.START | Gravity.TOP;
    /** left, top, right, bottom. */
    public int[] margins;
    /** left, top, right, bottom. */
    public int[] padding;
    /** Counter mode flag, kept as set. */
    public boolean isCounterAllEn;
}
