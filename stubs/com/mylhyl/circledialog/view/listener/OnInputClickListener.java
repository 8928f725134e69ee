/* Stand-in for circleDialog (com.mylhyl.circledialog, not served by Maven Central): only what this app calls. */
package com.mylhyl.circledialog.view.listener;

import android.widget.EditText;

/** Click on the button of an input dialog, with the entered text; returning true lets the dialog close. */
public interface OnInputClickListener {
    boolean onClick(String text, EditText editText);
}
