/*
 * Loads the playback videos of one lesson for a time window and lists them, and opens the video
 * player when a row or its button is tapped. initData reads the time bounds from stored
 * preferences and calls autoRefresh, so the first load takes the same path as a pull-to-refresh
 * through onRefresh. onRefresh asks the presenter for the lesson's content files, and the
 * presenter replies through showCourseContentFileData or errorData, both of which stop the refresh
 * spinner. The last non-null reply is kept in courseContentFile, and the click handler uses it to
 * turn a list position into a video address.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.course.adapter.PlayBackContentListAdapter;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;
import cn.zenmedor.edr_s.modules.course.entity.CourseHeraldEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.modules.course.entity.CourseNoticeModel;
import cn.zenmedor.edr_s.modules.course.presenter.CourseDataPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseDataView;
import cn.zenmedor.edr_s.modules.player.BasePlayerActivity;
import cn.zenmedor.edr_s.modules.player.entity.VideoEntity;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PlayBackContentFragment extends BaseFragmentLazy<CourseDataPresenter> implements CourseDataView, OnRefreshListener {
  /**
   * The time bounds are read from preferences in initData, with an empty string when nothing is
   * stored, and are passed to the presenter unchanged on every refresh.
   */
  String StartTimeIntervalData, EndTimeIntervalData, type;
  /**
   * The lesson id comes from preferences and is "0" when none is stored.
   */
  String curriculum_id;
  PlayBackContentListAdapter playBackContentListAdapter;
  /**
   * Holds the latest reply; the click handler indexes its video list by adapter position, so rows
   * and reply entries line up only while the adapter shows this same list.
   */
  CourseContentFile courseContentFile;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_playback_content;
  }

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    // Reverse layout with stack-from-end draws item 0 at the bottom of the list, with later items
    // stacked above it.
    linearLayoutManager.setStackFromEnd(true);
    linearLayoutManager.setReverseLayout(true);
    recyclerView.setLayoutManager(linearLayoutManager);
    curriculum_id = PreUtils.getString(getActivity().getApplicationContext(), "curriculum_id", "0");
    // The adapter starts with no data and is filled only by setNewData in
    // showCourseContentFileData.
    playBackContentListAdapter = new PlayBackContentListAdapter(null);
    playBackContentListAdapter.bindToRecyclerView(recyclerView);
    refreshLayout.setOnRefreshListener(this);
    // Both the button and the whole row open the same video for the tapped position.
    playBackContentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.bt_class:
            // Taps that come before the first reply has arrived do nothing.
            if (courseContentFile != null) {
              // The player gets an empty title, and the address is the content file of the video
              // at the tapped position.
              VideoEntity videoEntity = new VideoEntity("",
                      courseContentFile.getData().getVideo().get(position).getContentFile());
              startActivity(new Intent(getActivity(), BasePlayerActivity.class).putExtra("video", videoEntity));
            }
            break;
          case R.id.ll_content:
            if (courseContentFile != null) {
              VideoEntity videoEntity = new VideoEntity("",
                      courseContentFile.getData().getVideo().get(position).getContentFile());
              startActivity(new Intent(getActivity(), BasePlayerActivity.class).putExtra("video", videoEntity));
            }
            break;
        }
      }
    });
  }


  @Override
  protected void initData() {
    type = PreUtils.getString(getActivity(), "type", "");
    StartTimeIntervalData = PreUtils.getString(getActivity(), "StartTimeIntervalData", "");
    EndTimeIntervalData = PreUtils.getString(getActivity(), "EndTimeIntervalData", "");
    // autoRefresh shows the spinner and calls onRefresh, so the first request also ends in
    // finishRefresh.
    refreshLayout.autoRefresh();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // No request is sent when there is no user.
    if (user != null) {
      // This call passes "2", where the picture fragment passes "1". This fragment reads only the
      // video list of the reply.
      mPresenter.getCourseContentFileData("" + curriculum_id,
              StartTimeIntervalData,
              EndTimeIntervalData, "2", false);
    }

  }

  public PlayBackContentFragment() {
  }

  @Override
  public void errorData(boolean isLoadMore) {
    super.errorData(isLoadMore);
    // Stops the spinner on failure as well, so it does not keep turning after an error.
    refreshLayout.finishRefresh();
  }

  @Override
  public void showCourseItemListData(boolean upload, List<CourseHomeEntity> courseItemList, List<CourseHeraldEntity> courseHomeHeraldList, String start_date, String end_date) {

  }

  @Override
  public void showCourseContentFileData(boolean upload, CourseContentFile courseContentFile) {
    refreshLayout.finishRefresh();
    if (null != courseContentFile) {
      this.courseContentFile = courseContentFile;
      // On a load-more reply the list is replaced only when the reply has videos. An empty page
      // leaves the current rows in place.
      if (upload) {
        playBackContentListAdapter.loadMoreComplete();
        if (courseContentFile.getData().getVideo() != null && courseContentFile.getData().getVideo().size() > 0) {
          playBackContentListAdapter.setNewData(courseContentFile.getData().getVideo());
        }
      } else {
        // On a refresh reply, pull-to-refresh is disabled when there are no videos. The list is
        // replaced even when the reply is empty or null, which clears it.
        if (courseContentFile.getData().getVideo() != null && courseContentFile.getData().getVideo().size() > 0) {
          refreshLayout.setEnabled(true);
        } else {
          refreshLayout.setEnabled(false);
        }
        playBackContentListAdapter.setNewData(courseContentFile.getData().getVideo());
      }
      // A reply with fewer than 20 videos marks the end of the list. For example, 12 videos calls
      // loadMoreEnd, while exactly 20 leaves load-more open.
      if (courseContentFile.getData().getVideo() == null || courseContentFile.getData().getVideo().size() < 20) {
        playBackContentListAdapter.loadMoreEnd();
      }
    }
  }

  @Override
  public void showCourseListData(boolean upload, CourseListModel courseListModel) {

  }

  @Override
  public void showCourseNoticeData(CourseNoticeModel courseNoticeModel) {

  }

}
