/*
 * Shows the course home tab in one of two modes chosen by the base class's `user` field: a
 * signed-in user gets a list of course entries from the presenter, while a signed-out user gets a
 * web page whose URL the presenter supplies. onRefresh is the single branch point, reached from
 * initData, onUserEvent, onResume and pull-to-refresh. The presenter answers through
 * showCourseData, showUrl or errorData. Buttons in the list and the curriculum-list button open
 * their screens only for a signed-in user and open the login reminder otherwise. The WebView is
 * paused and resumed with visibility and lifecycle, and it is torn down in onDestroy.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.entity.event.UserEvent;
import cn.zenmedor.edr_s.modules.course.activity.BuKeVideoListActivity;
import cn.zenmedor.edr_s.modules.course.activity.CourseListActivity;
import cn.zenmedor.edr_s.modules.course.adapter.CourseHomeAdapter2;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.EdrUrlEntity;
import cn.zenmedor.edr_s.modules.course.presenter.CourseHomePresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseHomeView;
import cn.zenmedor.edr_s.modules.personal.data.activity.PersonalDataActivity;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.utils.URIEncoder;
import cn.zenmedor.edr_s.widget.WarnDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

public class CourseHomeFragment extends BaseFragmentLazy<CourseHomePresenter> implements CourseHomeView, OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created with no data and filled by showCourseData on each successful load.
     */
    private CourseHomeAdapter2 courseHomeAdapter;
    /**
     * Kept so an earlier dialog can be unbound before a new one replaces it, and released in
     * onDestroy.
     */
    private WarnDialog warnDialog;

    @Override
    protected void initView() {
        // Pull-to-refresh lands in this fragment's onRefresh, the same path used by the first
        // load, user changes and resume.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseHomeAdapter = new CourseHomeAdapter2(null);
        recyclerView.setAdapter(courseHomeAdapter);
        // 设置每个Item的点击事件
        courseHomeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Row whose child button was tapped; startCurriculum shows a toast when this is null.
            CourseHomeEntity homeEntity = courseHomeAdapter.getItem(position);
            // Joining a class needs a signed-in user; without one the login reminder opens
            // instead.
            if (view.getId() == R.id.bt_go_course) {
                if (user != null) {
                    startCurriculum(homeEntity);
                } else {
                    startActivity(new Intent(getActivity(), LoginRemindActivity.class));
                }
            } else if (view.getId() == R.id.bt_bk) {
                // The make-up video list gets the row's bk data and its time interval id under
                // these two extra keys.
                Intent intent = new Intent(getActivity(), BuKeVideoListActivity.class);
                intent.putExtra("KEY_BU_KE_ENTITY", homeEntity.bk);
                intent.putExtra("t_time_interval_id", homeEntity.t_time_interval_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        // A sign-in or sign-out switches between list mode and web page mode, so content is
        // reloaded after the base class handles the event.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Signed in: request the course list, answered by showCourseData or errorData. Signed out:
        // request the page URL, answered by showUrl.
        if (user != null) {
            mPresenter.getCourseHomeData();
        } else {
            // The signed-out path stops the indicator here, because showUrl never stops it.
            refreshLayout.finishRefresh();
            mPresenter.getCourseUrl();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshLayout is only set once views are bound, so a resume before that does nothing.
        if (refreshLayout != null) {
            // autoRefresh shows the pull animation and onRefresh starts the request, so data is
            // reloaded each time the fragment resumes.
            refreshLayout.autoRefresh();
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void errorData(boolean isNetWorkError) {
        super.errorData(isNetWorkError);
        // The hint is shown on any error, but the indicator is stopped here only when the error is
        // not a network error.
        tv_hint.setVisibility(View.VISIBLE);
        if (!isNetWorkError) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCourseData(List<CourseHomeEntity> homeList) {
        refreshLayout.finishRefresh();
        // Example: a null or empty list shows the hint; a list of 3 entries hides it and fills the
        // adapter.
        tv_hint.setVisibility(homeList != null && homeList.size() > 0 ? View.GONE : View.VISIBLE);
        courseHomeAdapter.setNewData(homeList);

    }

    @Override
    public void showUrl(EdrUrlEntity edrUrlEntity) {
        // A null or empty URL leaves pull-to-refresh and the WebView unchanged.
        if (!TextUtils.isEmpty(edrUrlEntity.url)) {
            refreshLayout.setEnabled(true);
            if (!TextUtils.isEmpty(edrUrlEntity.url)) {
                initWebView(edrUrlEntity.url);
            }
        }
    }

    /**
     * Installs the clients and settings, then loads url; runs on every non-empty showUrl, so the
     * clients are replaced each time.
     */
    private void initWebView(String url) {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 系统的电话服务的action
                if (url.regionMatches(true, 0, "tel:", 0, 4) || url.contains("/tel/")) {
                    try {
                        String string = url.substring(Math.max(url.lastIndexOf("/"), url.indexOf(':')) + 1);
                        // 打开拨号界面
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + string));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    // Returns true even when the dialer could not start, so the WebView never
                    // tries to load a tel link itself.
                    return true;
                } else {
                    // 其余请求交给webview处理
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载
                handler.cancel();
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        //在webview5.0以上版本的默认情况下，http和https混用是不行的，在webview4.4版本上是OK的。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.onResume();
        // Turns on scripts, Web SQL and DOM storage for the loaded page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        //设置自适应大小
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        if (user != null) {
            try {
                // Example: user_id 42 gives "shareUserid=42", which is URI-encoded, then
                // base64-encoded, and appended after '?'. If encoding throws, the plain URL is
                // loaded.
                String encodingID = "shareUserid=" + user.user_id;
                String base64Id = URIEncoder.encodeURI(encodingID);
                base64Id = URIEncoder.base64Encrypt(base64Id);
                url = url + "?" + base64Id;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mWebView.loadUrl(url);   //加载网页
    }

    @OnClick({R.id.ib_curriculum_list})
    public void onViewClicked(View view) {
        // The curriculum list, like joining a class, needs sign-in.
        if (view.getId() == R.id.ib_curriculum_list) {
            if (user != null) {
                startActivity(new Intent(getContext(), CourseListActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginRemindActivity.class));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_home;
    }


    private void startCurriculum(CourseHomeEntity homeEntity) {
        if (homeEntity == null) {
            showToast("暂无课程,无法上课");
            return;
        }
        // States 2, 3 and 4 open the classroom with the entry as the "courseHour" extra. States 1,
        // 5 and 6 open the course list. Any other state does nothing.
        switch (homeEntity.state) {
            case 1:
                startActivity(new Intent(getContext(), CourseListActivity.class));
                break;
            case 2:
                startActivity(new Intent(getContext(), ClassroomActivity.class).putExtra("courseHour", homeEntity));
                break;
            case 3:
                startActivity(new Intent(getContext(), ClassroomActivity.class).putExtra("courseHour", homeEntity));
                break;
            case 4:
                startActivity(new Intent(getContext(), ClassroomActivity.class).putExtra("courseHour", homeEntity));
                break;
            case 5:
                startActivity(new Intent(getContext(), CourseListActivity.class));
                break;
            case 6:
                startActivity(new Intent(getContext(), CourseListActivity.class));
                break;
        }
    }

    /**
     * Unbinds any previous dialog before building a new one. Confirming opens the personal data
     * screen and then dismisses the dialog. requireNonNull throws if the fragment has no context.
     */
    private void warnCompleteProfile() {
        if (warnDialog != null) {
            warnDialog.unbind();
            warnDialog = null;
        }
        warnDialog = new WarnDialog(Objects.requireNonNull(getContext()));
        warnDialog.setOnDialogViewClickListener(view1 -> {
            if (view1.getId() == R.id.tb_sure) {
                /*进入完善个人信息界面*/
                startActivity(new Intent(getContext(), PersonalDataActivity.class));
                warnDialog.dismiss();
            }
        });
        String content = "资料填写不完整,请完善资料信息";
        warnDialog.title("完善个人信息").content(content).btText("马上完善").show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the base class's isVisible flag: hidden pauses the page, and visible resumes it
        // only once viewCreated is set.
        if (!isVisible) {
            if (mWebView != null) {
                mWebView.onPause();
            }
        } else {
            if (viewCreated) {
                if (mWebView != null) {
                    mWebView.onResume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused whenever the fragment pauses, so the page does no work while the
        // fragment is off screen.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is taken out of its parent before destroy(), then loading is stopped and
            // its state is cleared.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // The dialog's own bindings are released before the base class finishes its teardown.
        if (null != warnDialog) {
            warnDialog.unbind();
            warnDialog = null;
        }
        super.onDestroy();
    }
}
