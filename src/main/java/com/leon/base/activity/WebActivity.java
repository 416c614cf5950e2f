/*
 * Screen that opens a page in a WebView, taking the title and url from the intent extras "title"
 * and "url"; the header's back action calls onBackPressed.
 */
package com.leon.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;
import com.leon.base.widget.HeaderView;

/**
 * 网页：显示 intent 给的 url 和 title（协议、新闻）
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        HeaderView header_view = findViewById(R.id.header_view);
        header_view.setTitle(getIntent().getStringExtra("title"));
        header_view.setOnHeaderViewListener(this::onBackPressed);

        WebView web_view = findViewById(R.id.web_view);
        // JavaScript is enabled so that scripted pages work.
        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}
