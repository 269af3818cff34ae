/*
 * Shows a teacher's explanation pictures for a course in a two-column staggered grid and opens the
 * picture browser when one is tapped. initData reads curriculumId and teacher_curriculum_id from
 * the host activity's intent, registers this fragment as the refresh listener and loads. onRefresh
 * requests course type 4 from the presenter, and showMultiMedia fills the list. The tapped list
 * goes to the browser through PictureDataHolder, with only the position and the picture type in
 * the intent.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazyStatusList;
import cn.zenmedor.edr_s.modules.course.adapter.ExplainPictureAdapter;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;
import cn.zenmedor.edr_s.modules.course.presenter.ExplainPicturePresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.ExplainPictureListView;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.picture.holder.PictureDataHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ExplainPictureFragment extends BaseFragmentLazyStatusList<ExplainPicturePresenter, ExplainPictureAdapter> implements ExplainPictureListView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * 0 when the intent has no "curriculumId" extra.
     */
    private int curriculumId;
    /**
     * Null when the extra is absent; it is passed to the presenter as is.
     */
    private String teacher_curriculum_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_explain_picture_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        /*老师讲解图库课程类型为4*/
        mPresenter.getMultiMediaList(curriculumId,teacher_curriculum_id,4);
    }

    @Override
    protected void initView() {
        super.initView();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new ExplainPictureAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list is stored first, so the position in the intent indexes the stored list.
            PictureDataHolder.getInstance().saveMultiMediaList(mAdapter.getData());
            startActivity(new Intent(mActivity, PictureBrowseActivity.class).putExtra("position", position).putExtra("type", PictureType.COURSE_PICTURE));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        curriculumId = mActivity.getIntent().getIntExtra("curriculumId", 0);
        teacher_curriculum_id = mActivity.getIntent().getStringExtra("teacher_curriculum_id");
        // Registered after both ids are read, so every pull uses them.
        refreshLayout.setOnRefreshListener(this);
        onRefresh(refreshLayout);
    }


    @Override
    public void showMultiMedia(List<MultiMediaEntity> multiMediaEntity) {
        refreshLayout.finishRefresh();
        // A null or empty result disables pulling and shows the empty view; a non-empty result
        // enables pulling again.
        if (multiMediaEntity != null && multiMediaEntity.size() > 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
            mAdapter.setEmptyView(mEmptyView);
        }
        mAdapter.setNewData(multiMediaEntity);
    }
}
