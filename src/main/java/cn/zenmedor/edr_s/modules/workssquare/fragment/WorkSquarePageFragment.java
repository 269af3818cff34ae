/*
 * Shows one filtered page of the works square as a two-column staggered grid, with pull-to-refresh
 * and load-more paging. The two filter values come from the arguments bundle. Refresh and
 * load-more both pass them, with the user id or an empty string, to the presenter. Its list answer
 * reaches showWorkSquareListresult, which replaces or appends the adapter data. A like tap updates
 * the item, icon and count on screen at once and sends the change to the presenter. A card tap
 * opens the work viewer with the last received list.
 */
package cn.zenmedor.edr_s.modules.workssquare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.start.activity.LoginRemindActivity;
import cn.zenmedor.edr_s.modules.workssquare.activity.WorkPagerActivity;
import cn.zenmedor.edr_s.modules.workssquare.adapter.WorkSquarePagesAdapter;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionActivityModel;
import cn.zenmedor.edr_s.modules.workssquare.model.ExhibitionDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.StudentGoodWorksTypeModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareListModel;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareModel;
import cn.zenmedor.edr_s.modules.workssquare.presenter.WorkSquarePresenter;
import cn.zenmedor.edr_s.modules.workssquare.viewfeatures.WorkSquareView;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WorkSquarePageFragment extends BaseFragmentLazy<WorkSquarePresenter> implements WorkSquareView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter values read in setArguments; they stay null until a bundle carrying them is set. The
     * parent screen passes is_likes "1" for its liked tab and "2" for the others, and work_type ""
     * or "1" to "3".
     */
    private String is_likes, work_type;
    WorkSquarePagesAdapter workSquarePagesAdapter;
    /**
     * Holds the list from the latest result only, so after a load-more it holds that page rather
     * than all the adapter's rows.
     */
    ArrayList<WorkSquareListModel> workSquareListModelList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works_square_page;
    }

    @Override
    protected void initView() {
        //设置网格布局为两列
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //添加自定义分割线
        GridSpaceItemDecoration divider = new GridSpaceItemDecoration(2, 15, true);
        recyclerView.addItemDecoration(divider);
        //构造适配器
        workSquarePagesAdapter = new WorkSquarePagesAdapter(null);
        //绑定到列表
        workSquarePagesAdapter.bindToRecyclerView(recyclerView);
        //上拉加载
        workSquarePagesAdapter.setOnLoadMoreListener(this, recyclerView);
        //加载更多视图
        workSquarePagesAdapter.setLoadMoreView(new AppLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        workSquarePagesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //点赞
                case R.id.iv_like:
                    // Without a logged-in user the tap opens the login prompt instead of liking.
                    if (user != null) {
                        String usedid = String.valueOf(user.user_id);
                        if (usedid.length() > 0) {
                            int worksSquareId = 0;
                            // isLikes 1 is handled as liked and 2 as not liked; any other value
                            // changes nothing. The screen is changed before the presenter answers,
                            // and showWorkSquareLikesResult leaves the screen as it is.
                            switch (workSquarePagesAdapter.getItem(position).isLikes) {
                                //取消赞
                                case 1:
                                    worksSquareId = workSquarePagesAdapter.getItem(position).worksSquareId;
                                    workSquarePagesAdapter.getViewByPosition(position, R.id.iv_like).setBackgroundResource(R.drawable.works_attention_path);
                                    // Sends "2" to undo the like, then flips the item to 2 so the
                                    // next tap takes the like branch.
                                    mPresenter.WorkLikes(user.user_id + "", worksSquareId + "", "2");
                                    workSquarePagesAdapter.getItem(position).setIsLikes(2);
                                    TextView tv_Numlikes = (TextView) workSquarePagesAdapter.getViewByPosition(position, R.id.tv_numlikes);
                                    // The count only drops while it is above zero, so a count of 0
                                    // stays 0 instead of showing -1.
                                    if (workSquarePagesAdapter.getItem(position).likesNum != 0) {
                                        workSquarePagesAdapter.getItem(position).setLikesNum(workSquarePagesAdapter.getItem(position).likesNum - 1);
                                    }
                                    tv_Numlikes.setText("" + workSquarePagesAdapter.getItem(position).likesNum);
                                    break;
                                //赞
                                case 2:
                                    Log.d("aaaa", "initView: " + workSquarePagesAdapter.getItem(position).worksSquareId);
                                    workSquarePagesAdapter.getViewByPosition(position, R.id.iv_like).setBackgroundResource(R.drawable.works_attention_solid);
                                    // Sends "1" to like; for example a count of 4 becomes 5 and
                                    // the item is flipped to 1.
                                    mPresenter.WorkLikes(user.user_id + "", workSquarePagesAdapter.getItem(position).worksSquareId + "", "1");
                                    workSquarePagesAdapter.getItem(position).setIsLikes(1);
                                    TextView tv_Numlikes2 = (TextView) workSquarePagesAdapter.getViewByPosition(position, R.id.tv_numlikes);
                                    workSquarePagesAdapter.getItem(position).setLikesNum(workSquarePagesAdapter.getItem(position).likesNum + 1);
                                    tv_Numlikes2.setText("" + workSquarePagesAdapter.getItem(position).likesNum);
                                    break;
                            }
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginRemindActivity.class));
                    }
                    break;
                case R.id.cl_parent:
                    // Opening the viewer needs both a user and a received list; otherwise the
                    // login prompt opens, even when only the list is missing.
                    if (user != null && workSquareListModelList != null) {
                        Intent intent = new Intent(getActivity(), WorkPagerActivity.class);
                        // The whole last received list goes along with the tapped item's id as a
                        // string.
                        intent.putExtra("works_square", workSquareListModelList);
                        intent.putExtra("works_square_id", "" + workSquarePagesAdapter.getItem(position).worksSquareId);
                        Log.d("aaaaa", "initView: " + workSquarePagesAdapter.getItem(position).worksSquareId);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), LoginRemindActivity.class));
                    }
                    break;
            }
        });
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            is_likes = bundle.getString("is_likes");
            work_type = bundle.getString("work_type");
        }
    }

    @Override
    protected void initData() {
        // The presenter must exist before autoRefresh, because the refresh callback calls it.
        mPresenter = new WorkSquarePresenter(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false marks a first-page request; its answer replaces the adapter data.
        mPresenter.getWorkSquareListData(false, is_likes, work_type, user == null ? "" : String.valueOf(user.user_id));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        // Stops the pull-to-refresh spinner so it does not keep spinning after a failed load.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // true asks for the next page; its answer ends the load-more spinner and is appended.
        mPresenter.getWorkSquareListData(true, is_likes, work_type, user == null ? "" : String.valueOf(user.user_id));
    }

    /**
     * 广场信息按照类型搜索返回
     *
     * @param workSquareList
     * @param isLoadMore
     */
    @Override
    public void showWorkSquareListresult(ArrayList<WorkSquareListModel> workSquareList, boolean isLoadMore) {
        workSquareListModelList = workSquareList;
        // Load-more results are appended only when non-empty; a first-page result replaces the
        // data, even when it is null.
        if (isLoadMore) {
            workSquarePagesAdapter.loadMoreComplete();
            if (workSquareList != null && workSquareList.size() > 0) {
                workSquarePagesAdapter.addData(workSquareList);
            }
        } else {
            refreshLayout.finishRefresh();
            workSquarePagesAdapter.setNewData(workSquareList);
        }
        // A null result or one with fewer than 20 items is taken as the last page. For example, 13
        // rows ends load-more, while exactly 20 leaves it on for another request.
        if (workSquareList == null || workSquareList.size() < 20) {
            workSquarePagesAdapter.loadMoreEnd();
        }
    }

    /**
     * 广场点赞返回
     */
    @Override
    public void showWorkSquareLikesResult(String getcontent) {
    }

    /**
     * 获取轮播图
     *
     * @param workSquareModelList
     */
    @Override
    public void showWorkSquaBannerResult(List<WorkSquareModel> workSquareModelList, String bannerimageUrl) {
    }

    @Override
    public void showWorkSquareDetailresult(WorkSquareDetailModel workSquareDetailModel) {
    }
    @Override
    public void showExhibitionActivityListresult(ExhibitionActivityModel workSquareModelList, boolean isLoadMore) {
    }

    @Override
    public void showExhibitionLikesResult(String getcontent) {

    }
    @Override
    public void showExhibitionDetailresult(ExhibitionDetailModel exhibtionDetailModel) {
    }

    @Override
    public void showExhibitionActivityPicresult(ExhibitionActivityModel exhibitionActivityModel) {

    }

    /**
     * 学员风采获取类型列表返回
     *
     * @param studentGoodWorksTypesList
     */
    @Override
    public void initStudentGoodWorksByTypes(List<StudentGoodWorksTypeModel> studentGoodWorksTypesList) {
    }
}
