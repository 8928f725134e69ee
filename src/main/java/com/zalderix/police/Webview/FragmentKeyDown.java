/*
 * Contract that lets a fragment handle a hardware key event first.
 */
package com.zalderix.police.Webview;

import android.view.KeyEvent;

public interface FragmentKeyDown
{
    /**
     *@msg  用于拦截内部Fragment的物理按键
     */
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
