/*
 * Shows one category of student works as a paged two-column staggered grid, with pull-to-refresh
 * and load-more. Refresh, load-more and upload events all call the presenter with the same
 * arguments, and only the load-more flag differs. The presenter answers through
 * showStudentGoodWorksList, which replaces or appends items and ends load-more when a page has
 * fewer than 20. A tap on a picture-type work opens the picture browser, and any other type opens
 * the player. A tap on the like counter sends the opposite of the current state, and
 * showWorksLikes flips the local copy when the result returns.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.entity.event.UploadStudentWorksSuccessEvent;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.modules.workssquare.adapter.SudentGoodWorksAdapter;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksModel;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.StudentGoodWorksPresenter;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.StudentGoodWorksView;
import cn.zenmedor.edr_s.utils.ToastUtil;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentGoodWorksFragment extends BaseFragmentLazy<StudentGoodWorksPresenter> implements StudentGoodWorksView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Category id sent with each list request, set by the parent before the fragment loads.
     */
    int workType;
    /**
     * Sent as 1 when true and 2 when false in every list request.
     */
    boolean isAll = true;

    SudentGoodWorksAdapter adapter;
    /**
     * Holds only the most recent page returned, not the whole list.
     */
    ArrayList<StudentGoodWorksModel> goodWorksModels;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_good_works;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        // Starts empty. Items arrive through setNewData or addData.
        adapter = new SudentGoodWorksAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new AppLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentGoodWorksModel model = (StudentGoodWorksModel) adapter.getItem(position);
                // Works whose type_str equals this literal label open as a one-image picture
                // browser. Every other type is treated as a video.
                if ("图".equalsIgnoreCase(model.type_str)) {
                    UserDaoHelper.queryLoginUser();
                    ImageEntity imageEntity = new ImageEntity(model.works_path);
                    ArrayList<ImageEntity> imageList = new ArrayList<>();
                    imageList.add(imageEntity);
                    startActivity(new Intent(getContext(), PictureBrowseActivity.class).putExtra("type",PictureType.SINGLE_PICTURE).putExtra("imageList", imageList));
                } else {
                    // The video is built from the work's name and its file_path, not works_path.
                    VideoEntity videoEntity = new VideoEntity(model.works_name, model.file_path);
                    startActivity(new Intent(getContext(), BasePlayerActivity.class).putExtra("video", videoEntity));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudentGoodWorksModel model = (StudentGoodWorksModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvPrise:
                        // Requests the opposite of the current state: 0 when liked (state 1),
                        // otherwise 1. The model and position are passed along so the reply can
                        // update this exact row.
                        mPresenter.worksLikes(model, position, model.works_id, model.state == 1 ? 0 : 1);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new StudentGoodWorksPresenter(this);
        // Triggers onRefresh, which makes the first non-load-more request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.getStudentGoodWorksListData(true,
                workType,
                isAll ? 1 : 2,
                user == null ? "" : String.valueOf(user.user_id));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getStudentGoodWorksListData(false,
                workType,
                isAll ? 1 : 2,
                user == null ? "" : String.valueOf(user.user_id));
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // Stops the refresh spinner after the base class handles the error.
        refreshLayout.finishRefresh();
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    public void showStudentGoodWorksList(ArrayList<StudentGoodWorksModel> goodWorksModels, boolean isLoadMore) {
        this.goodWorksModels = goodWorksModels;
        // On load-more, the spinner is stopped and a non-empty page is appended. On refresh, the
        // header is finished and a non-empty page replaces the list. An empty refresh result
        // leaves the previous items in place.
        if (isLoadMore) {
            adapter.loadMoreComplete();
            if (this.goodWorksModels != null && this.goodWorksModels.size() > 0)
                adapter.addData(this.goodWorksModels);
        } else {
            refreshLayout.finishRefresh();
            if (this.goodWorksModels != null && this.goodWorksModels.size() > 0)
                adapter.setNewData(this.goodWorksModels);
        }
        // A page under 20 items, or null, is treated as the last. For example, 12 items ends
        // load-more, while exactly 20 allows another request.
        if (this.goodWorksModels == null || this.goodWorksModels.size() < 20) adapter.loadMoreEnd();
    }

    @Override
    public void showWorksLikes(StudentGoodWorksModel model,int adapterPosition, String result) {
        // Flips the state locally and adjusts the count. For example, state 1 with 5 likes becomes
        // state 0 with 4, and state 0 with 4 becomes state 1 with 5.
        model.state = model.state == 1 ? 0 : 1;
        if (model.state == 0) model.likes--;
        else model.likes++;
        // Rebinds only the tapped row, so its icon and count refresh.
        adapter.notifyItemChanged(adapterPosition);
        ToastUtil.showToast(getContext(), result);
    }

    /**
     * Runs on the main thread when a work upload succeeds, and reloads the first page without
     * showing the refresh header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadStudentWorksSuccessEvent(UploadStudentWorksSuccessEvent uploadStudentWorksSuccessEvent) {
        mPresenter.getStudentGoodWorksListData(false,
                workType,
                isAll ? 1 : 2,
                user == null ? "" : String.valueOf(user.user_id));
    }
}
