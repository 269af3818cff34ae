/*
 * Screen that shows a trial-class web page from the intent's "url" extra and lets the user request
 * a trial ticket. Tapping the audition button opens a reusable confirmation dialog. Confirming
 * calls InviteRecordPresenter.getAuditionTicket, and its result arrives in showTicket, which opens
 * FreeAuditionDetailActivity on success or toasts the message on failure. The WebView gets its
 * clients from getOnJS before its settings and the page load; it dials tel links instead of
 * loading them, drives a progress bar and cancels loads on SSL errors. The other InviteRecordView
 * callbacks and the item-click handler do nothing here.
 */
package cn.zenmedor.edr_s.modules.home.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.presenter.InviteRecordPresenter;
import cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures.InviteRecordView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;
import cn.zenmedor.edr_s.utils.AndroidBug5497Workaround;
import cn.zenmedor.edr_s.widget.HintDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 免费试听
 */
public class FreeAuditionActivity extends BaseCompatActivity<InviteRecordPresenter> implements InviteRecordView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bt_free_audition)
    TextView btFreeAudition;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar pbProgress;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the intent in initWebView and passed to loadUrl without any check.
     */
    String mWebURL;
    /**
     * Created on the first button tap, reused on later taps, and released in onDestroy.
     */
    private HintDialog hintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_audition;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("试听课");
    }

    @Override
    protected void initData() {
        initWebView();
    }

    @Override
    public void showInviteRecordListData(List<InviteRecordDataModel> data, boolean isLoadMore) {

    }

    @Override
    public void showHomeInviteRecordData(String data) {

    }

    @Override
    public void showHomeInviteRecordDetailData(HomeInviteRecordDataModel data) {

    }

    @Override
    public void showInvite(InviteEntity data) {

    }

    @Override
    public void showTicket(boolean isSuccess, String msg) {
        if (isSuccess) {
            Intent intent = new Intent();
            intent.setClass(this, FreeAuditionDetailActivity.class);
            startActivity(intent);
        } else {
            // msg is the server's message, or the presenter's fixed failure text when the request
            // itself failed.
            ToastUtils.showShort( msg);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.iv_back, R.id.bt_free_audition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_free_audition:
                // The dialog and its listener are built only once; later taps just show the same
                // dialog again.
                if (hintDialog == null) {
                    hintDialog = new HintDialog(this);
                    hintDialog.setTitle("您是否需要预约试听课?")
                            .setMessage("提示: 选择预约将会有课程顾问联系您").setNegativeButtonText("不需要了")
                            .setPositiveButtonText("确定预约");
                    // Either button dismisses the dialog, but only tb_positive sends the ticket
                    // request.
                    hintDialog.setOnDialogViewClickListener(view1 -> {
                        if (view1.getId() == R.id.tb_positive) {
                            mPresenter.getAuditionTicket();
                        }
                        hintDialog.dismiss();
                    });
                }
                hintDialog.show();
                break;

        }
    }

    public void initWebView() {

        // 解决键盘遮挡Edit
        AndroidBug5497Workaround.assistActivity(this);

        // The clients are installed before loadUrl, so the first page already drives the progress
        // bar and gets tel handling.
        getOnJS();
        // setMixedContentMode exists only from Lollipop on; compatibility mode lets a secure page
        // load some insecure content, as the platform decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);//设置WebView属性，可运行JS脚本
        //开启DOM storage and Database storage API
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setSupportZoom(true);          //支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);  //设置内置的缩放控件。
        mWebView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        mWebView.getSettings().setUseWideViewPort(true); //支持viewport
        // With wide viewport on, the page is laid out at its viewport width and then zoomed out to
        // fit the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebURL = getIntent().getStringExtra("url");
        mWebView.loadUrl(mWebURL);
    }

    public void getOnJS() {
        mWebView.setWebViewClient(new WebViewClient() {
            // Shows the progress bar as soon as a navigation starts, before onProgressChanged
            // reports any value.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (pbProgress != null) {
                    pbProgress.setVisibility(View.VISIBLE);
                }

                // The default WebResourceRequest overload forwards to the String overload below,
                // so tel links are handled on both paths.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A "tel:" link, or a URL with a "/tel/" segment, dials the text after the last '/' (or
                // the scheme), e.g. ".../tel/123" dials "123". Returning true keeps the WebView from loading it.
                if (url.startsWith("tel:") || url.contains("/tel/")) {
                    // For "tel:12" there is no '/', so the colon at index 3 wins and "12" is
                    // dialed.
                    String number = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(':')) + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + number);
                    intent.setData(data);
                    FreeAuditionActivity.this.startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pbProgress != null) {
                    pbProgress.setVisibility(View.GONE);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书有误时中止加载
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (pbProgress == null) return;

                // At 100 the bar hides; any lower value shows it with that value, so the bar
                // reappears for each new load.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
            }


            @Override
            public Bitmap getDefaultVideoPoster() {
                Bitmap bitmap = null;
                try {
                    // The launcher icon is returned as the poster for videos that have none; if
                    // decoding throws, the platform default is used instead.
                    bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_s);
                } catch (Exception e) {
                    bitmap = super.getDefaultVideoPoster();
                }
                return bitmap;
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (hintDialog != null) {
            // The dialog is unbound and dropped before the base teardown runs.
            hintDialog.unbind();
            hintDialog = null;
        }
        super.onDestroy();
    }
}
