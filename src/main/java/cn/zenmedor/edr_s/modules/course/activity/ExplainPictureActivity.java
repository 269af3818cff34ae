/*
 * Lists the explanation pictures of one course in a two-column staggered grid and opens a picture
 * browser on tap. initData reads the course ids from the launching Intent, registers the
 * pull-to-refresh listener and triggers the first load. Each refresh asks ExplainPicturePresenter
 * for the list with type 4, and showMultiMedia puts the result into the adapter. A tap hands the
 * whole list to PictureDataHolder and passes only the position to PictureBrowseActivity.
 */
package cn.zenmedor.edr_s.modules.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivityStatusList;
import cn.zenmedor.edr_s.modules.course.adapter.ExplainPictureAdapter;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;
import cn.zenmedor.edr_s.modules.course.presenter.ExplainPicturePresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.ExplainPictureListView;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.modules.picture.holder.PictureDataHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * <pre>
 *     @desc   : 教学讲解页
 * </pre>
 */
public class ExplainPictureActivity extends BaseCompatActivityStatusList<ExplainPicturePresenter, ExplainPictureAdapter> implements
        ExplainPictureListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set from the Intent in initData and reused on every refresh; curriculumId defaults to 0 when
     * the extra is absent.
     */
    int curriculumId;
    String teacher_curriculum_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain_picture_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getMultiMediaList(curriculumId, teacher_curriculum_id, 4);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ExplainPictureAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The list travels through the shared holder, not the Intent, which carries only the
            // tapped position and the picture type.
            PictureDataHolder.getInstance().saveMultiMediaList(mAdapter.getData());
            Intent intent = new Intent(this, PictureBrowseActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", PictureType.COURSE_PICTURE);
            startActivity(intent);
        });
        tvTitle.setText("讲解");
    }

    @Override
    protected void initData() {
        super.initData();
        curriculumId = getIntent().getIntExtra("curriculumId", 0);
        teacher_curriculum_id = getIntent().getStringExtra("teacher_curriculum_id");
        // The listener is registered here, before the first load, which calls onRefresh directly.
        refreshLayout.setOnRefreshListener(this);
        onRefresh(refreshLayout);
    }

    @Override
    public void showMultiMedia(List<MultiMediaEntity> entities) {
        refreshLayout.finishRefresh();
        // An empty or null result disables pull-to-refresh and shows the empty view, while a
        // non-empty one re-enables it. Either way, the adapter takes the result as its new data.
        if (entities != null && entities.size() > 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
            mAdapter.setEmptyView(mEmptyView);
        }
        mAdapter.setNewData(entities);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
