/*
 * Shows, hides or toggles the soft keyboard through the system input method service for a given
 * view. Each method does nothing when the view is null or the service is unavailable.
 */
package com.zalderix.walkietalkie.base.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/*** 软键盘操作 */
interface KeyboardAction {
    /*** 显示软键盘 */
    fun showKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /*** 隐藏软键盘 */
    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        // Hiding passes the view's window token, so the view has to be attached to a window for
        // this to take effect.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*** 切换软键盘的状态 */
    fun toggleSoftInput(view: View?) {
        if (view == null) {
            return
        }
        // Toggling uses the view only to get the service, then flips the keyboard state with no
        // flags.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.toggleSoftInput(0, 0);
    }
}
