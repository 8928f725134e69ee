/*
 * Click listener that dismisses its constructor's dialog, whichever view was clicked.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog):View.OnClickListener
    {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
