/* Stand-in for AgentWeb's MiddlewareWebChromeBase (io.github.justson:agentweb-core, not served by Maven Central): only what this app calls. */
package com.just.agentweb.core.client;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient meant to be chained in front of AgentWeb's own; here there is no chain, so the
 * calls the app passes on to super end in android.webkit.WebChromeClient's default behaviour.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
