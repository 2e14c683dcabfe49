/*
 * Loads a shop page in a WebView with JavaScript, DOM storage, database, file and content access
 * turned on, and hands page events to CartWebViewClient. The back button steps back through the
 * WebView's history first and closes the activity only when there is no earlier page.
 */
package com.meltavia.movielegend.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltavia.movielegend.R;

import d.BaseActivity;

import x1.CartWebViewClient;

public class Cart extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        webView = findViewById(R.id.webView_GetLink);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        // A plain WebChromeClient is set so browser-level page features such as JavaScript dialogs
        // are handled; a WebView without one ignores them.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CartWebViewClient(Cart.this));
        String url = "https://shop.example/";
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Each back press pops one page, so leaving takes as many presses as pages visited plus
        // one.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
