/* Stand-in for Sophix's PatchLoadStatusListener (com.aliyun.ams:alicloud-android-hotfix, not served by Maven Central): only what this app calls. */
package com.taobao.sophix.listener;

/** Told how loading a hot-fix patch went. This stand-in never loads patches, so it is never called. */
public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
