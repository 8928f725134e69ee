/* Stand-in for azhon AppUpdate (com.azhon.appupdate, not served by Maven Central): only what this app calls. */
package com.azhon.appupdate.utils;

public final class Constant {

    private Constant() {
    }

    /**
     * FileProvider authority used to hand the apk to the installer: the package name plus
     * ".provider" (the provider the app's manifest declares). Filled in by DownloadManager.getInstance(context); null before that.
     */
    public static String AUTHORITIES;
}
