/* Stand-in for azhon AppUpdate (com.azhon.appupdate, not served by Maven Central): only what this app calls. */
package com.azhon.appupdate.listener;

/** Click on a button of the update dialog. This stand-in shows no dialog, so it is only stored. */
public interface OnButtonClickListener {
    void onButtonClick(int id);
}
