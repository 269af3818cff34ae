/*
 * Loads the images of one lesson for a time window into a top-to-bottom list, and opens an image
 * in the in-app web page when it is tapped. initData reads the time bounds from preferences and
 * calls autoRefresh, which leads to onRefresh and a presenter request that passes "1". The
 * presenter replies through showCourseContentFileData or errorData, and both stop the spinner. The
 * reply is stored in courseContentFile, and the tap handler reads the image address at the tapped
 * position from it. Load-more is wired up, but each request ends it immediately.
 */
package cn.zenmedor.edr_s.modules.course.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.course.adapter.PlayBackPicListAdapter;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;
import cn.zenmedor.edr_s.modules.course.entity.CourseHeraldEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.modules.course.entity.CourseNoticeModel;
import cn.zenmedor.edr_s.modules.course.presenter.CourseDataPresenter;
import cn.zenmedor.edr_s.modules.course.viewfeatures.CourseDataView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.utils.PreUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PlayBackContentPicFragment extends BaseFragmentLazy<CourseDataPresenter> implements CourseDataView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
  /**
   * The time bounds are taken from preferences in initData, with an empty string when absent, and
   * are sent with every refresh.
   */
  String StartTimeIntervalData, EndTimeIntervalData, type;
  String curriculum_id;
  PlayBackPicListAdapter playBackPicListAdapter;
  /**
   * Holds the latest non-null reply. Tap positions index into its image list.
   */
  CourseContentFile courseContentFile;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_playback_content_pic;
  }

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    curriculum_id = PreUtils.getString(getActivity().getApplicationContext(), "curriculum_id", "0");
    playBackPicListAdapter = new PlayBackPicListAdapter(null);
    playBackPicListAdapter.bindToRecyclerView(recyclerView);
    // Registers this fragment as the load-more listener, which makes the adapter call
    // onLoadMoreRequested when the list is scrolled to its end.
    playBackPicListAdapter.setOnLoadMoreListener(this, recyclerView);
    refreshLayout.setOnRefreshListener(this);
    // Replaces the library's default footer with the app's own load-more view.
    playBackPicListAdapter.setLoadMoreView(new AppLoadMoreView());
    playBackPicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_image:
            Intent i = new Intent();
            i.setClass(getActivity(), WebUrlActivity.class);
            // The page address is the content file of the image at the tapped position in the last
            // stored reply.
            i.putExtra("url", courseContentFile.getData().getImg().get(position).getContentFile());
            // The web page gets an empty entity and has sharing turned off.
            i.putExtra("webEntity", new WebEntity("", "", ""));
            i.putExtra("share", false);
            startActivity(i);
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
    refreshLayout.autoRefresh();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    if (user != null) {
      // Passing "1" here, where the video fragment passes "2", goes with this fragment reading the
      // image list of the reply.
      mPresenter.getCourseContentFileData("" + curriculum_id,
              StartTimeIntervalData,
              EndTimeIntervalData, "1", false);
    }

  }

  public PlayBackContentPicFragment() {
  }

  @Override
  public void errorData(boolean isLoadMore) {
    super.errorData(isLoadMore);
    // Finishing the refresh on error keeps the spinner from running after a failed request.
    refreshLayout.finishRefresh();
  }

  @Override
  public void showCourseItemListData(boolean upload, List<CourseHomeEntity> courseItemList, List<CourseHeraldEntity> courseHomeHeraldList, String start_date, String end_date) {

  }

  @Override
  public void onLoadMoreRequested() {
    // The reply holds every image of the lesson (the request has no page), so there is no next page.
    playBackPicListAdapter.loadMoreEnd();
  }

  @Override
  public void showCourseContentFileData(boolean upload, CourseContentFile courseContentFile) {
    refreshLayout.finishRefresh();
    if (null != courseContentFile) {
      this.courseContentFile = courseContentFile;
      // On a load-more reply the list is replaced only when images came back, so an empty reply
      // keeps the rows that are already shown.
      if (upload) {
        playBackPicListAdapter.loadMoreComplete();
        if (courseContentFile.getData().getImg() != null && courseContentFile.getData().getImg().size() > 0) {
          playBackPicListAdapter.setNewData(courseContentFile.getData().getImg());
        }
      } else {
        // After a refresh, an empty image list disables pull-to-refresh. The adapter is set even
        // to an empty or null list, which clears it.
        if (courseContentFile.getData().getImg() != null && courseContentFile.getData().getImg().size() > 0) {
          refreshLayout.setEnabled(true);
        } else {
          refreshLayout.setEnabled(false);
        }
        playBackPicListAdapter.setNewData(courseContentFile.getData().getImg());
      }
      // Fewer than 20 images, or none at all, ends load-more. For example, 7 images shows the end
      // footer, and 20 keeps it open until onLoadMoreRequested ends it.
      if (courseContentFile.getData().getImg() == null || courseContentFile.getData().getImg().size() < 20) {
        playBackPicListAdapter.loadMoreEnd();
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
