/*
 * Shows the student's remaining course hours: summary counts at the top and a paged list of
 * classes already attended below, refreshed by pulling down and extended by scrolling. initData
 * starts an automatic refresh, which reaches onRefresh and asks the presenter for the first page;
 * onLoadMoreRequested asks for the next one. The presenter answers through
 * showSurplusCourseHourData or errorData, which update the header, fill or extend the list
 * adapter, and close the refresh or load-more state. The adapter is created on the first
 * successful answer and reused after that.
 */
package cn.zenmedor.edr_s.modules.personal.coursehour.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.personal.coursehour.adapter.SurplusCourseHourAdapter;
import cn.zenmedor.edr_s.modules.personal.coursehour.entity.SurplusCourseHour;
import cn.zenmedor.edr_s.modules.personal.coursehour.presenter.SurplusCourseHourPresenter;
import cn.zenmedor.edr_s.modules.personal.coursehour.viewfeatures.SurplusCourseHourView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SurplusCourseHourActivity extends BaseCompatActivity<SurplusCourseHourPresenter> implements SurplusCourseHourView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_course_hour)
    TextView tvTotalCourseHour;
    @BindView(R.id.tv_give_course_hour)
    TextView tvGiveCourseHour;
    @BindView(R.id.tb_buy_course_hour)
    TextView tbBuyCourseHour;
    @BindView(R.id.tv_surplus_course_hour)
    TextView tvSurplusCourseHour;
    @BindView(R.id.tv_already_course_hour)
    TextView tvAlreadyCourseHour;
    @BindView(R.id.recycler_view_already_course)
    RecyclerView recyclerViewAlreadyCourse;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    SurplusCourseHourAdapter surplusCourseHourAdapter;
    SurplusCourseHour surplusCourseHour;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_surplus_course_hour;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.surplus_course_hour));

        refreshLayout.setOnRefreshListener(this);
        recyclerViewAlreadyCourse.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Shows the refresh animation and fires onRefresh, so the first page loads the same way as
        // a manual pull-down.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getSurplusCourseHour(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getSurplusCourseHour(true);
    }

    /**
     * Ends whichever loading state the failed request started. Both branches check for null
     * because a failure can arrive before any success has created the adapter, or after unbind has
     * cleared the view fields.
     */
    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        if (isLoadMore) {
            if (surplusCourseHourAdapter != null) {
                surplusCourseHourAdapter.loadMoreFail();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showSurplusCourseHourData(SurplusCourseHour surplusCourseHour, boolean isLoadMore) {
        this.surplusCourseHour = surplusCourseHour;
        // Header counts are only rewritten on a refresh; load-more pages leave them as they are.
        if (!isLoadMore) {
            SurplusCourseHour.UserClassHourBean userClassHour = surplusCourseHour.user_class_hour;
            if (userClassHour != null) {
                tvTotalCourseHour.setText(userClassHour.total_num);
                // Joins the label, a space and the count, so a count of 5 shows as the label
                // followed by " 5".
                tvGiveCourseHour.setText(String.format("%s%s%s", getString(R.string.give_course_hour), " ", String.valueOf(userClassHour.accu_class_hour)));
                tvSurplusCourseHour.setText(userClassHour.residue_unm);
                tvAlreadyCourseHour.setText(userClassHour.accu_unm);
            }
        }

        // Created on the first result and bound to the list once, with this activity as its
        // load-more listener, so every later result reuses the same adapter and its data.
        if (surplusCourseHourAdapter == null) {
            surplusCourseHourAdapter = new SurplusCourseHourAdapter(null);
            surplusCourseHourAdapter.bindToRecyclerView(recyclerViewAlreadyCourse);
            surplusCourseHourAdapter.setOnLoadMoreListener(this, recyclerViewAlreadyCourse);
        }

        List<CourseHomeEntity> alreadyInClass = surplusCourseHour.already_in_class;
        // A load-more closes the loading footer and appends only a non-empty page; a refresh ends
        // the pull-down and replaces the whole list.
        if (isLoadMore) {
            surplusCourseHourAdapter.loadMoreComplete();
            if (alreadyInClass != null && alreadyInClass.size() > 0) {
                surplusCourseHourAdapter.addData(alreadyInClass);
            }
        } else {
            refreshLayout.finishRefresh();
            surplusCourseHourAdapter.setNewData(alreadyInClass);
        }

        // A missing page or one with fewer than 20 entries is taken as the last, so load-more
        // stops: a page of 20 keeps it open, a page of 7 ends it.
        if (alreadyInClass == null || alreadyInClass.size() < 20) {
            surplusCourseHourAdapter.loadMoreEnd();
        }

    }


    /**
     * Back closes the screen; the buy button only shows a toast saying purchase is not supported
     * here.
     */
    @OnClick({R.id.ib_back, R.id.tb_buy_course_hour})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tb_buy_course_hour:
                showToast("暂不支持在此处购买课程");
                break;
        }
    }

    /**
     * Builds a contact dialog whose positive button dials through call() and whose negative button
     * has no listener, so pressing it only closes the dialog.
     */
    private void alertCallPhoneDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("联系我们");
        dialog
                .setMessage("是否联系示例教育咨询购买")
                .setPositiveButton("立即联系", (dialogInterface, i) -> call())
                .setNegativeButton("暂不联系", null);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in without placing the call; any failure
     * to start it, such as no app to handle the intent, is caught and printed.
     */
    private void call() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4001234567");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
