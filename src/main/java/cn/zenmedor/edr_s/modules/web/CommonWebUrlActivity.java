/*
 * Loads the url extra in a WebView set up by WebUrlActivity.initWebView, with the share button
 * hidden and the page's own title shown in the toolbar. Back, by button or key, steps through the
 * page history before closing the screen. The WebView is destroyed together with the activity.
 */
package cn.zenmedor.edr_s.modules.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;

/**
 * Plain web page from the "url" extra, without sharing (the privacy documents).
 */
public class CommonWebUrlActivity extends BaseCompatActivity {
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web);
        findViewById(R.id.tb_share).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // Passing true lets the page title fill tv_title, since this screen receives no title
        // extra.
        WebUrlActivity.initWebView(webView, (TextView) findViewById(R.id.tv_title), (ProgressBar) findViewById(R.id.progress_bar), true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
