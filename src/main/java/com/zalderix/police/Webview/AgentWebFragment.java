package com.zalderix.police.Webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The page of AgentWebActivity: the address given to getInstance in a web view of its own, its
 * alerts and progress through MiddlewareChromeClient; the back key goes back in the page's history.
 */
public class AgentWebFragment extends Fragment implements FragmentKeyDown {

    private static final String URL = "url";
    private WebView webView;

    public static AgentWebFragment getInstance(String url) {
        AgentWebFragment fragment = new AgentWebFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MiddlewareChromeClient());
        webView.loadUrl(requireArguments().getString(URL));
        return webView;
    }

    @Override
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
