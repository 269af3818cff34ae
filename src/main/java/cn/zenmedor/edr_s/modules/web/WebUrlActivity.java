/*
 * Reads url, an optional WebEntity and the share flag from the intent, then sets up the WebView
 * through the static initWebView and loads the url. The share button builds a ShareUtil on its
 * first tap and reuses it after that, passing this activity, which also shows the QQ share outcome
 * as toasts. Back walks the page history before closing, and onDestroy releases the WebView.
 */
package cn.zenmedor.edr_s.modules.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.utils.ShareUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Web page from the "url" extra. Unless "share" is false, the share button opens ShareUtil's
 * sheet with the "webEntity" title and sub name. It is the QQ listener of that sheet.
 */
public class WebUrlActivity extends BaseCompatActivity implements IUiListener {
    WebView webView;
    TextView tvTitle;
    ProgressBar progressBar;
    String url;
    WebEntity webEntity;
    ShareUtil shareUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_url;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.web);
        tvTitle = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progress_bar);
        url = getIntent().getStringExtra("url");
        webEntity = getIntent().getParcelableExtra("webEntity");
        // A missing entity is replaced by one with empty strings, so the title checks below and
        // ShareUtil get an object instead of null.
        if (webEntity == null) webEntity = new WebEntity("", "", "");
        if (!TextUtils.isEmpty(webEntity.title)) tvTitle.setText(webEntity.title);
        View tbShare = findViewById(R.id.tb_share);
        // share defaults to true, so only an explicit false hides the button.
        tbShare.setVisibility(getIntent().getBooleanExtra("share", true) ? View.VISIBLE : View.GONE);
        tbShare.setOnClickListener(v -> {
            // Created on the first tap and kept, so every later share reuses the url and entity
            // captured then.
            if (shareUtil == null) shareUtil = new ShareUtil(this, url, webEntity);
            shareUtil.showDialog();
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // The page title fills the toolbar only when the entity gave no title; for example, an
        // empty title lets the loaded page's title show.
        initWebView(webView, tvTitle, progressBar, TextUtils.isEmpty(webEntity.title));
        webView.loadUrl(url);
    }

    /**
     * Shared with CommonWebUrlActivity: JavaScript on, links stay in the view, the progress bar
     * follows loading and the page title fills an empty title.
     */
    static void initWebView(WebView webView, TextView tvTitle, ProgressBar progressBar, boolean pageTitle) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again while a new page loads
                // below that.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageTitle && !TextUtils.isEmpty(title)) tvTitle.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // The back key first steps through visited pages; only when no earlier page is left does
        // the activity close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onComplete(Object response) {
        showToast("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        showToast("分享失败");
    }

    @Override
    public void onCancel() {
        showToast("取消分享");
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
