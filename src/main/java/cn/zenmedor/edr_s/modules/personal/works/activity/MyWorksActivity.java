/*
 * Shows the current user's works as a two-column staggered grid with pull-to-refresh and paged
 * load-more. Opening the screen starts a refresh. The refresh and load-more callbacks both call
 * the presenter with user.user_id and an isLoadMore flag. Results arrive in showMyworks, where the
 * flag chooses between replacing the grid's items and appending to them, and errorData stops the
 * spinner. Tapping a tile's container view opens a picture browser for that one image.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.main.entity.ImageEntity;
import cn.zenmedor.edr_s.modules.personal.works.adapter.MyWorksAdapter;
import cn.zenmedor.edr_s.modules.personal.works.entity.MyWorksEntity;
import cn.zenmedor.edr_s.modules.personal.works.presenter.MyWorksPresenter;
import cn.zenmedor.edr_s.modules.personal.works.viewfeatures.MyWorksView;
import cn.zenmedor.edr_s.modules.picture.activity.PictureBrowseActivity;
import cn.zenmedor.edr_s.modules.picture.entity.PictureType;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyWorksActivity extends BaseCompatActivity<MyWorksPresenter> implements MyWorksView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starts with no items; every later list comes in through showMyworks.
     */
    MyWorksAdapter adapter;
    /**
     * Holds only the batch most recently passed to showMyworks, not everything shown in the grid.
     */
    List<MyWorksEntity> myWorksEntityList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的作品");
        refreshLayout.setOnRefreshListener(this);
        // Two vertical columns; the spacing decoration on the next line is given the same column
        // count of 2.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        adapter = new MyWorksAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        // Scrolling near the end of the list calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a tile opens the picture browser with a one-item list built from
                    // that work's file_path.
                    case R.id.container:
                        // position indexes the adapter's current data, so the cast relies on only
                        // MyWorksEntity items ever being set or added.
                        MyWorksEntity myWorksEntity = (MyWorksEntity) adapter.getItem(position);
                        ImageEntity imageEntity = new ImageEntity(myWorksEntity.file_path);
                        ArrayList<ImageEntity> imageEntityList = new ArrayList<>();
                        imageEntityList.add(imageEntity);
                        startActivity(new Intent(MyWorksActivity.this, PictureBrowseActivity.class)
                                .putExtra("type", PictureType.SINGLE_PICTURE)
                                .putExtra("imageList", imageEntityList));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the refresh, which calls onRefresh through the listener registered in initView,
        // so the first page loads without a pull gesture.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_works;
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void errorData(boolean isLoadMore) {
        // After the base handling, the refresh spinner is stopped whichever request failed.
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing true sends the result into the append branch of showMyworks; user is inherited
        // from the base class.
        mPresenter.getMyWorksListData(user.user_id, true);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Passing false sends the result into the replace branch, so a pull reloads the grid from
        // scratch.
        mPresenter.getMyWorksListData(user.user_id, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void showMyworks(List<MyWorksEntity> myWorksEntities, boolean isLoadMore) {
        myWorksEntityList = myWorksEntities;
        // Runs on both paths, so a load-more result also ends any refresh still showing.
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            // The footer is released first; a null or empty batch then appends nothing.
            adapter.loadMoreComplete();
            if (myWorksEntities != null && myWorksEntities.size() > 0) {
                adapter.addData(myWorksEntities);
            }
        } else {
            // The refresh layout stays enabled after every first page, including a null or empty
            // one.
            if (myWorksEntities != null && myWorksEntities.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // A null or empty first page leaves the grid with no items.
            adapter.setNewData(myWorksEntities);
        }
        // A null batch, or one with fewer than 20 items, ends paging so no further load-more is
        // requested; for example 12 items end it, while exactly 20 keep it armed.
        if (myWorksEntities == null || myWorksEntities.size() < 20) {
            adapter.loadMoreEnd();
        }
    }
}
