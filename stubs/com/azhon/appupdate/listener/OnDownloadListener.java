/* Stand-in for azhon AppUpdate (com.azhon.appupdate, not served by Maven Central): only what this app calls. */
package com.azhon.appupdate.listener;

import java.io.File;

/** Progress of the apk download, called on the main thread. */
public interface OnDownloadListener {

    void start();

    /** @param max total bytes (-1 when the server does not say), progress bytes received so far */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
