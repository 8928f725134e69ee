/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by Maven Central): only what this app calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when loading more starts (pull up at the end of the content). */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
