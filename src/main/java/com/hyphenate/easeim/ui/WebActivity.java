/*
 * Shows one web page in a WebView. actionStart passes the address as the "URL" extra and
 * initIntent stores it; initData then loads it, so it relies on initIntent having run first. The
 * progress bar and title follow the page as it loads. Back steps through the page history before
 * closing the screen.
 */
package com.hyphenate.easeim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityWebBinding;

/**
 * 网页：协议、隐私政策、测试题、广告链接
 */
public class WebActivity extends BaseMiActivity<ActivityWebBinding> {
    private static final String URL = "URL";
    private String url;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        url = intent.getStringExtra(URL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        // JavaScript and DOM storage are turned on so that pages relying on them can run.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar is hidden only at 100; at 40 it shows 40, and at 100 it disappears.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.title.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra nothing loads, and the page stays blank.
        if (url != null) {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
            return;
        }
        super.onBackPressed();
    }
}
