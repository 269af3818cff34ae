/*
 * Shows a paged list of course review items for one curriculum, with pull-to-refresh and
 * load-more. initView attaches the adapter and listeners. initData reads curriculum_id from the
 * intent and starts autoRefresh, which calls onRefresh for the first page; reaching the list end
 * calls onLoadMoreRequested. The presenter answers through showCourseLookBackData or errorData and
 * passes back the same loadMore flag, which decides whether rows are replaced or appended. Tapping
 * an item opens a picture browser or the video player, depending on the item's look_back_type.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.adapter.CourseLookBackAdapter;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBack;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBackDataHolder;
import cn.zenmedor.edr_s.modules.course.presenter.CourseLookBackPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseLookBackView;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CourseLookBackActivity extends BaseCompatActivity<CourseLookBackPresenter> implements CourseLookBackView, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CourseLookBackAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_look_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("课程回顾");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first page arrives through setNewData in
        // showCourseLookBackData.
        recyclerView.setAdapter(mAdapter = new CourseLookBackAdapter(null));
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * Becomes 0 when the intent has no curriculum_id extra; requests are still made with that
     * value.
     */
    int curriculum_id;

    @Override
    protected void initData() {
        curriculum_id = getIntent().getIntExtra("curriculum_id", 0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCourseLookBackData(curriculum_id, false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getCourseLookBackData(curriculum_id, true);
    }

    /**
     * A failed append marks load-more as failed in the adapter. A failed refresh only stops the
     * refresh indicator and keeps the rows already shown.
     */
    @Override
    public void errorData(boolean loadMore) {
        super.errorData(loadMore);
        if (loadMore) {
            if (mAdapter != null)
                mAdapter.loadMoreFail();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCourseLookBackData(List<CourseLookBack> course_lilst, boolean loadMore) {
        // Appends go to the end of the current data, and an empty or null page adds nothing. A
        // refresh replaces everything with the new list.
        if (loadMore) {
            mAdapter.loadMoreComplete();
            if (course_lilst != null && course_lilst.size() > 0) {
                mAdapter.addData(course_lilst);
            }
        } else {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(course_lilst);
        }
        // A page smaller than 20 ends paging. A page of 13 shows the "no more" state, while a page
        // of exactly 20 keeps load-more on, so one further request runs and returns the shorter
        // page.
        if (course_lilst == null || course_lilst.size() < 20) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseLookBack item = mAdapter.getItem(position);
        if (item == null) return;
        // For a picture item, only the picture items (type 1) are collected and handed over
        // through the shared holder. The position sent is the index in that filtered list: with
        // types [2, 1, 1], tapping row 2 sends position 1.
        if (item.look_back_type == 1) {
            List<CourseLookBack> lookBacks = mAdapter.getData();
            List<CourseLookBack> dataList = new ArrayList<>();
            for (CourseLookBack lookBack : lookBacks) {
                if (lookBack.look_back_type == 1) {
                    dataList.add(lookBack);
                }
            }
            CourseLookBackDataHolder.getInstance().setData(dataList);
            startActivity(new Intent(this, PictureBrowseActivity.class)
                    .putExtra("position", dataList.indexOf(item))
                    .putExtra("type", PictureType.COURSE_LOOK_BACK));
        } else if (item.look_back_type == 2) {
            // A video item (type 2) plays its video_url, with an empty first argument. Tapping any
            // other type does nothing.
            VideoEntity video = new VideoEntity("", item.video_url);
            startActivity(new Intent(this, BasePlayerActivity.class).putExtra("video", video));
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }
}
