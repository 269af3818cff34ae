/*
 * Lists the videos of one lesson, taking the lesson id and time bounds from the extras of the
 * hosting activity's intent. Every refresh asks the presenter for the multimedia list, and the
 * reply arrives in showMultiMedia or errorData, both of which stop the spinner. The refresh
 * layout, adapter field and empty view come from the base class. Tapping a row opens the player
 * with that entry's title and file.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazyStatusList;
import cn.zenmedor.edr_s.modules.course.adapter.CourseVideoAdapter;
import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;
import cn.zenmedor.edr_s.modules.course.presenter.MultiMediaListPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.MultiMediaListView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class VideoListFragment extends BaseFragmentLazyStatusList<MultiMediaListPresenter, CourseVideoAdapter> implements MultiMediaListView,
        OnRefreshListener {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private int curriculumId;
  private String start_time_interval_data;
  private String end_time_interval_data;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_list_video;
  }

  @Override
  protected void initView() {
    // The base class setup runs first, before this method uses refreshLayout.
    super.initView();
    refreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mAdapter = new CourseVideoAdapter(null);
    mAdapter.bindToRecyclerView(recyclerView);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The item is read from the adapter itself, so the tapped position always matches the list
      // that is shown.
      MultiMediaEntity multiMediaEntity = mAdapter.getItem(position);
      VideoEntity videoEntity = new VideoEntity(multiMediaEntity.curriculum_content_title, multiMediaEntity.content_file);
      mActivity.startActivity(new Intent(mActivity, BasePlayerActivity.class).putExtra("video", videoEntity));
    });
  }

  @Override
  protected void initData() {
    super.initData();
    // The id is 0 when the extra is absent. The two bounds are null when absent.
    curriculumId = mActivity.getIntent().getIntExtra("curriculumId", 0);
    start_time_interval_data = mActivity.getIntent().getStringExtra("start_time_interval_data");
    end_time_interval_data = mActivity.getIntent().getStringExtra("end_time_interval_data");
    // onRefresh is called directly rather than through autoRefresh, so the first load starts
    // without the spinner being shown.
    onRefresh(refreshLayout);
  }

  @Override
  public void showMultiMedia(List<MultiMediaEntity> multiMediaEntityList) {
    refreshLayout.finishRefresh();
    if (multiMediaEntityList != null && multiMediaEntityList.size() > 0) {
      refreshLayout.setEnabled(true);
    } else {
      // With no entries, pull-to-refresh is turned off and the empty view is attached before the
      // list is cleared.
      refreshLayout.setEnabled(false);
      mAdapter.setEmptyView(mEmptyView);
    }
    mAdapter.setNewData(multiMediaEntityList);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // The argument 2 is passed along with the lesson id and the two bounds.
    mPresenter.getMultiMediaList(curriculumId, 2, start_time_interval_data, end_time_interval_data);
  }

  @Override
  public void errorData(boolean isLoadMore) {
    super.errorData(isLoadMore);
    refreshLayout.finishRefresh();
  }
}
