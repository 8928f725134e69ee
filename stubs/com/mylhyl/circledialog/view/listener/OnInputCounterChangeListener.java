/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.view.listener;

/** Gives the counter text of an input dialog from the maximum and current lengths. */
public interface OnInputCounterChangeListener {
    String onCounterChange(int maxLen, int currentLen);
}
