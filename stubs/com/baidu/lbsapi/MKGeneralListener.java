/* Stand-in for the Baidu Panorama SDK's MKGeneralListener (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi;

/** Told the result of the key check. The stand-in BMapManager does no key check, so it never calls this. */
public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
