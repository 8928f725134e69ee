/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.params;

/** Style values of the dialog buttons. */
public class ButtonParams {
    /** Text size in sp. */
    public int textSize = 18;
}
