/* Stand-in for XUI's MaterialSpinner (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Only bound by id in this app (no calls), so it is a plain text view.
 */
public class MaterialSpinner extends AppCompatTextView {

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
