/*
 * Shows a list of courses, or a web page in its place when there is no list or no logged-in user.
 * Refresh and load-more requests go to CurriculumListPresenter, which answers through
 * showCourseData, showUrl or errorData. Those callbacks switch between the RecyclerView and the
 * WebView, page the adapter and load URLs through initWebView. A logged-in user gets paged course
 * data, while an anonymous one gets only a URL. Item clicks are routed by view id and course state
 * to the classroom, a preview player, the multimedia screens or homework, and the WebView is
 * paused with the activity and torn down in onDestroy.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.course.adapter.CourseHomeAdapter;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.EdrUrlEntity;
import cn.zenmedor.edr_s.modules.course.homework.activity.HomeworkListActivity;
import cn.zenmedor.edr_s.modules.course.presenter.CurriculumListPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CurriculumListView;
import cn.zenmedor.edr_s.modules.home.widget.CourseGuideDialog;
import cn.zenmedor.edr_s.modules.personal.data.activity.PersonalDataActivity;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.PreUtils;
import cn.zenmedor.edr_s.utils.URIEncoder;
import cn.zenmedor.edr_s.widget.LollipopFixedWebView;
import cn.zenmedor.edr_s.widget.WarnDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <pre>
 *     @desc   : 课程列表Activity
 * </pre>
 */
public class CurriculumListActivity extends BaseCompatActivityStatusList<CurriculumListPresenter, CourseHomeAdapter> implements CurriculumListView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.web_view)
    LollipopFixedWebView webView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Adapter position of the last row toggled for states 1 and 5, which toggleSelection receives
     * as the previous position; -1 means no row has been toggled yet.
     */
    private int lastPosition = -1;
    private boolean hasData = false;
    /**
     * Kept so that a later warnCompleteProfile call or onDestroy can unbind the previous dialog.
     */
    private WarnDialog warnDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_curriculum_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Creates the adapter with no data and binds it to the list; load-more and child-click
        // events both come back to this activity.
        super.initView(savedInstanceState);
        mAdapter = new CourseHomeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load takes the same path as a pull-to-refresh, so logged-in and anonymous
        // users each get their own first request.
        onRefresh(refreshLayout);
    }

    @Override
    public void onUserEvent(UserEvent userEvent) {
        super.onUserEvent(userEvent);
        // A user event re-runs the first-page load, which picks the course or URL request anew
        // from the current user field.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // With a user, this asks for the first page (isLoadMore false). Without one, the spinner
        // is stopped at once, because the URL answer arrives in showUrl, which never finishes the
        // refresh.
        if (user != null) {
            mPresenter.getCourseData(false);
        } else {
            refreshlayout.finishRefresh();
            mPresenter.getCourseUrl();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Anonymous users have no pages, so load-more requests are ignored for them.
        if (user != null) {
            mPresenter.getCourseData(true);
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // A failed next page marks the load-more footer as failed. A failed first page stops the
        // spinner, clears the list and shows the empty view.
        super.errorData(isLoadMore);
        if (mAdapter != null) {
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            } else {
                refreshLayout.finishRefresh();
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            }
        }
    }

    @Override
    public void showCourseData(boolean isLoadMore, List<CourseHomeEntity> list, String sort, String count, String url) {
        // Receives a page of courses plus the sort, count and fallback url strings; the spinner is
        // stopped on every response.
        refreshLayout.finishRefresh();
        // Next pages are appended, and the list is forced visible over the web view.
        if (isLoadMore) {
            mAdapter.loadMoreComplete();
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
            }
            webView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // A non-empty first page shows the one-time guide dialog and the list, and pauses the
            // web view if it was showing so its page stops running behind the list.
            if (list != null && list.size() > 0) {
                getGuideDialog();
                recyclerView.setVisibility(View.VISIBLE);
                if (webView != null && webView.isShown()) {
                    webView.setVisibility(View.GONE);
                    webView.onPause();
                }
                refreshLayout.setEnabled(true);
            } else {
                mAdapter.setEmptyView(mEmptyView);
                webView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                refreshLayout.setEnabled(true);
                if (!(TextUtils.isEmpty(url))) {
                    initWebView(url);
                }
            }
            // Sort and count arrive as strings, and empty values default to sort 1 and count 0;
            // for example, sort "" gives 1 and count "8" gives 8. Both are set before setNewData
            // replaces the rows.
            mAdapter.setSort(TextUtils.isEmpty(sort) ? 1 : Integer.parseInt(sort));
            mAdapter.setCount(TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count));
            mAdapter.setNewData(list);
        }
        // Runs for both first and next pages. A null list, or one shorter than 20 items, tells the
        // adapter there is nothing more to load; for example, 12 rows end paging while exactly 20
        // keep it open.
        if (list == null || list.size() < 20) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showUrl(EdrUrlEntity edrUrl) {
        // Anonymous path from onRefresh: a non-empty url replaces the list with the web page;
        // otherwise the list is emptied and the empty view shown.
        if (!TextUtils.isEmpty(edrUrl.url)) {
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            refreshLayout.setEnabled(true);
            if (!(TextUtils.isEmpty(edrUrl.url))) {
                initWebView(edrUrl.url);
            }
        } else {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    /**
     * Installs the clients and settings, then loads url, with a shareUserid parameter appended for
     * a logged-in user. It runs again on each response that carries a URL, so clients and settings
     * are reapplied every time.
     */
    private void initWebView(String url) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A "tel:" link, or a URL with a "/tel/" segment, goes to the dialer with the text after the
                // last "/" (or the scheme) as the number, e.g. ".../tel/555" dials 555. Returning true keeps the WebView from
                // loading it. A failure to start the dialer is swallowed.
                if (url.startsWith("tel:") || url.contains("/tel/")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(':')) + 1)));
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of continuing with the page.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
            }
        });

        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Resumes the web view, which showCourseData or onPause may have paused, before the new
        // page loads.
        webView.onResume();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);

        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // "shareUserid=<id>" is passed through encodeURI and then base64Encrypt, and the result is
        // appended after "?". If either call throws, the trace is printed and the bare url is
        // loaded.
        if (user != null) {
            try {
                String encrypt = "shareUserid=" + user.user_id;
                url = url + "?" + URIEncoder.base64Encrypt(URIEncoder.encodeURI(encrypt));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView.loadUrl(url);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Anonymous users are sent to login first.
        if (user == null) {
            goToLogin();
        }
        CourseHomeEntity courseEntity = mAdapter.getItem(position);
        // A null item shows a toast and stops here.
        if (courseEntity == null) {
            showToast("课程没有内容");
            return;
        }
        switch (view.getId()) {
            case R.id.container_top:
            case R.id.iv_rotate:
                // States 2 to 4 open the classroom with the whole entity as the courseHour extra,
                // and 1 and 5 toggle the row against lastPosition. State 6 plays the preview video
                // if one is set, and any other state does nothing.
                switch (courseEntity.state) {
                    case 2:
                    case 3:
                    case 4:
                        CourseHomeEntity entity = mAdapter.getItem(position);
                        if (entity != null) {
                            Intent intent = new Intent(this, ClassroomActivity.class);
                            intent.putExtra("courseHour", entity);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                    case 5:
                        mAdapter.toggleSelection(position, lastPosition);
                        lastPosition = position;
                        break;
                    case 6:
                        if (!TextUtils.isEmpty(courseEntity.previewing_video)) {
                            VideoEntity video = new VideoEntity("预习", courseEntity.previewing_video);
                            Intent intent = new Intent(this, BasePlayerActivity.class);
                            intent.putExtra("video", video);
                            startActivity(intent);
                        } else {
                            showToast("课程还未开始");
                        }
                        break;
                }
                break;
            case R.id.iv_explain:
                // All three multimedia buttons pass the same four course extras and differ only in
                // type: 4 here, 2 for video and 1 for pictures. Only this one requires
                // teacher_curriculum_id to be non-empty.
                if (!(TextUtils.isEmpty(courseEntity.teacher_curriculum_id))) {
                    Intent explain = new Intent(this, CourseMultiMediaActivity.class);
                    explain.putExtra("curriculumId", courseEntity.curriculum_id);
                    explain.putExtra("type", 4);
                    explain.putExtra("start_time_interval_data", courseEntity.start_time_interval_data);
                    explain.putExtra("end_time_interval_data", courseEntity.end_time_interval_data);
                    explain.putExtra("teacher_curriculum_id", courseEntity.teacher_curriculum_id);
                    startActivity(explain);
                } else {
                    showToast("没有讲解图");
                }
                break;
            case R.id.iv_video:
                Intent video = new Intent(this, CourseMultiMediaActivity.class);
                video.putExtra("curriculumId", courseEntity.curriculum_id);
                video.putExtra("type", 2);
                video.putExtra("start_time_interval_data", courseEntity.start_time_interval_data);
                video.putExtra("end_time_interval_data", courseEntity.end_time_interval_data);
                video.putExtra("teacher_curriculum_id", courseEntity.teacher_curriculum_id);
                startActivity(video);
                break;
            case R.id.iv_picture:
                Intent picture = new Intent(this, CourseMultiMediaActivity.class);
                picture.putExtra("curriculumId", courseEntity.curriculum_id);
                picture.putExtra("type", 1);
                picture.putExtra("start_time_interval_data", courseEntity.start_time_interval_data);
                picture.putExtra("end_time_interval_data", courseEntity.end_time_interval_data);
                picture.putExtra("teacher_curriculum_id", courseEntity.teacher_curriculum_id);
                startActivity(picture);
                break;
            case R.id.iv_task:
                // Homework opens with no course extras.
                Intent task = new Intent(this, HomeworkListActivity.class);
                startActivity(task);
                break;
        }
    }

    private void warnCompleteProfile() {
        // Any earlier dialog is unbound first, so only one WarnDialog is held. Its confirm button
        // opens the personal data screen and dismisses the dialog.
        if (warnDialog != null) {
            warnDialog.unbind();
            warnDialog = null;
        }
        warnDialog = new WarnDialog(this);
        warnDialog.setOnDialogViewClickListener(v -> {
            switch (v.getId()) {
                case R.id.tb_sure:
                    startActivity(new Intent(CurriculumListActivity.this, PersonalDataActivity.class));
                    warnDialog.dismiss();
                    break;
            }
        });
        warnDialog.title("完善个人信息").content("资料填写不完整,请完善资料信息").btText("马上完善").show();
    }

    private void getGuideDialog() {
        // The guide shows only while the "guide_course_list" preference is false, and it is set
        // true right after showing, so later non-empty lists skip it.
        if (!PreUtils.getBoolean(this, "guide_course_list", false)) {
            CourseGuideDialog courseGuideDialog = new CourseGuideDialog();
            courseGuideDialog.show(getSupportFragmentManager(), courseGuideDialog.getClass().getSimpleName());
            PreUtils.putBoolean(getApplicationContext(), "guide_course_list", true);
        }
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the web view with the activity stops its page from running while the screen is
        // hidden.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears the web view down in order: it is detached from its parent, loading stops,
        // JavaScript is turned off, history and cache are cleared, child views are removed, and it
        // is destroyed. The dialog is unbound last.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
        if (warnDialog != null) {
            warnDialog.unbind();
            warnDialog = null;
        }
    }
}
