/* Stand-in for AgentWeb's AgentWebUIControllerImplBase (io.github.justson:agentweb-core, not served by Maven Central): only what this app calls. */
package com.just.agentweb.core.web;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

/**
 * The UI hooks a web page's host asks for. onShowMessage logs the message (there is no context to
 * show it in). onSelectItemsPrompt shows a plain list dialog over the WebView and hands the chosen
 * index to the callback as Message.what, or -1 when the dialog is cancelled.
 */
public class AgentWebUIControllerImplBase {

    protected static final String TAG = "AgentWebUIController";

    public void onShowMessage(String message, String from) {
        Log.i(TAG, from + ": " + message);
    }

    public void onSelectItemsPrompt(WebView view, String message, String[] items, Handler.Callback callback) {
        if (view == null || items == null) {
            return;
        }
        new AlertDialog.Builder(view.getContext())
                .setTitle(message)
                .setItems(items, (dialog, which) -> answer(callback, which))
                .setOnCancelListener(dialog -> answer(callback, -1))
                .show();
    }

    private static void answer(Handler.Callback callback, int which) {
        if (callback != null) {
            Message msg = Message.obtain();
            msg.what = which;
            callback.handleMessage(msg);
        }
    }
}
