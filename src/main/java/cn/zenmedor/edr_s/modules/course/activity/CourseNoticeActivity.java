/*
 * Shows one course preview with its cover image, title, HTML description, date and weekday;
 * tapping the container plays the preview video. The page title and preview id are read from
 * stored preferences through PreUtils rather than from the intent. The preview is requested
 * through the presenter on refresh, which autoRefresh triggers first, and again on each later
 * resume. The result arrives in showCourseNoticeData, which also stores the model for the click
 * handler. The list, load-more and item-click callbacks have empty bodies.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.glide.GlideApp;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;
import cn.zenmedor.edr_s.modules.course.entity.CourseHeraldEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.modules.course.entity.CourseNoticeModel;
import cn.zenmedor.edr_s.modules.course.presenter.CourseDataPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseDataView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.DensityUtil;
import cn.zenmedor.edr_s.utils.ImageUrlUtils;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseNoticeActivity extends BaseCompatActivity<CourseDataPresenter> implements CourseDataView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Both values fall back to "0" when nothing is stored, and the page title then reads "0-预告".
     */
    String title;
    String curriculum_herald_id;
    CourseNoticeModel courseNoticeModel;
    /**
     * Lets the first onResume skip its request, because initData's autoRefresh already loads the
     * preview.
     */
    private boolean resumedOnce;


    @Override
    protected void initView(Bundle savedInstanceState) {
        title = PreUtils.getString(getApplicationContext(), "title", "0");
        tvTitle.setText(title + "-预告");
    }

    @Override
    protected void initData() {
        curriculum_herald_id = PreUtils.getString(getApplicationContext(), "curriculum_herald_id", "0");
        // autoRefresh runs onRefresh, which requests the preview.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getCourseNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is requested again every time the screen resumes; the first load comes from autoRefresh.
        if (resumedOnce)
            getCourseNotice();
        // Set after the check, so only the very first resume is skipped.
        resumedOnce = true;
    }

    private void getCourseNotice() {
        // The request needs the user id from the base class; when user is null, nothing is
        // requested.
        if (user != null)
            mPresenter.getCourseNotice(curriculum_herald_id, user.user_id + "");
    }

    @OnClick({R.id.iv_back, R.id.container})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.container) {
            // A tap before the preview has loaded is ignored.
            if (courseNoticeModel != null) {
                VideoEntity video = new VideoEntity("", courseNoticeModel.videoUrl);
                startActivity(new Intent(this, BasePlayerActivity.class).putExtra("video", video));
            }
        }
    }

    @Override
    public void showCourseNoticeData(CourseNoticeModel noticeModel) {
        refreshLayout.finishRefresh();
        this.courseNoticeModel = noticeModel;
        // startTimeIntervalData is parsed as seconds and multiplied by 1000 to get milliseconds;
        // for example, "90" becomes 90000 ms. A non-numeric value makes Long.valueOf throw
        // NumberFormatException. Only month and day are shown, in the device's time zone.
        String date = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(Long.valueOf(noticeModel.startTimeIntervalData) * 1000));
        // The cover URL is built for the full screen width in pixels.
        String videoBg = ImageUrlUtils.getImageUrlWithWidth(noticeModel.coverUrl, DensityUtil.getDisplayWidthPixels());
        GlideApp.with(ivVideoBg)
                .load(videoBg)
                .into(ivVideoBg);
        tvName.setText(noticeModel.title);
        tvInfo.setText(Html.fromHtml(noticeModel.contentInfo + ""));
        tvTime.setText(date);
        // week values 1 to 7 map to Monday through Sunday. Any other value leaves the weekday text
        // as it was.
        switch (noticeModel.week) {
            case 1:
                tvWeek.setText("(周一)");
                break;
            case 2:
                tvWeek.setText("(周二)");
                break;
            case 3:
                tvWeek.setText("(周三)");
                break;
            case 4:
                tvWeek.setText("(周四)");
                break;
            case 5:
                tvWeek.setText("(周五)");
                break;
            case 6:
                tvWeek.setText("(周六)");
                break;
            case 7:
                tvWeek.setText("(周日)");
                break;
        }
    }

    /**
     * No item-click listener is registered on this screen, so nothing calls this method here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * No load-more listener is attached here either; the method exists only to satisfy the
     * interface.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * The presenter's list callbacks are not used by this screen.
     */
    @Override
    public void showCourseListData(boolean loadMore, CourseListModel courseModel) {

    }

    @Override
    public void showCourseItemListData(boolean loadMore, List<CourseHomeEntity> curriculum_list, List<CourseHeraldEntity> curriculum_list_herald, String total_curriculum_preview, String total_curriculum_preview_herald) {

    }

    @Override
    public void showCourseContentFileData(boolean loadMore, CourseContentFile courseContentFile) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_notice;
    }
}
