/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.params;

/** Style values of the dialog subtitle. */
public class SubTitleParams {
    /** Text size in sp. */
    public int textSize = 14;
    /** left, top, right, bottom. */
    public int[] padding;
}
