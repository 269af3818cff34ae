/*
 * Lists a course's pictures in a two-column staggered grid and opens the picture browser when one
 * is tapped. initData reads curriculumId from the host activity's intent and then calls onRefresh,
 * which asks the presenter for the list. The presenter answers with showMultiMedia or errorData,
 * and both stop the refresh indicator. The tapped list goes to the browser through the
 * PictureDataHolder singleton; only the position and the picture type travel in the intent.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazyStatusList;
import cn.zenmedor.edr_s.modules.course.adapter.CoursePictureAdapter;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;
import cn.zenmedor.edr_s.modules.course.presenter.MultiMediaListPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.MultiMediaListView;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.picture.holder.PictureDataHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CoursePictureFragment extends BaseFragmentLazyStatusList<MultiMediaListPresenter, CoursePictureAdapter> implements MultiMediaListView, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 0 when the intent has no "curriculumId" extra; it is set before the first request.
     */
    int curriculumId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_picture;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns, with items laid out top to bottom.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new CoursePictureAdapter(null);
        // Binding ties the adapter to recyclerView, where the list and the empty view are shown.
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The whole current list is stored before the browser starts, so the position in the
            // intent indexes that stored list.
            PictureDataHolder.getInstance().saveMultiMediaList(mAdapter.getData());
            mActivity.startActivity(new Intent(mActivity, PictureBrowseActivity.class).putExtra("position", position)
                    .putExtra("type", PictureType.COURSE_PICTURE));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        curriculumId = mActivity.getIntent().getIntExtra("curriculumId", 0);
        onRefresh(refreshLayout);
    }

    @Override
    public void showMultiMedia(List<MultiMediaEntity> mediaEntities) {
        refreshLayout.finishRefresh();
        // A null or empty result disables pulling and shows the empty view; a non-empty result
        // enables pulling again.
        if (mediaEntities != null && mediaEntities.size() > 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
            mAdapter.setEmptyView(mEmptyView);
        }
        mAdapter.setNewData(mediaEntities);
    }

    @Override
    public void errorData(boolean isNetWorkError) {
        super.errorData(isNetWorkError);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh requests page 1 for curriculumId, with empty strings as the last two
        // arguments.
        mPresenter.getMultiMediaList(curriculumId, 1, "","");
    }
}
