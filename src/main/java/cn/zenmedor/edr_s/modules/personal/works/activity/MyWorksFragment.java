/*
 * Fragment form of the works grid, used as the first page of MyWorksActivityV2, with the same
 * two-column layout, refresh and single-image viewer as MyWorksActivity. Paging differs: every
 * result in showMyworks rewrites isHaveLoadMoreData, and that flag gates onLoadMoreRequested. The
 * list ends only when a batch comes back null or empty, not when it is short. Refresh results
 * replace the adapter's items and load-more results append to them.
 */
package cn.zenmedor.edr_s.modules.personal.works.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.base.BaseFragmentLazy;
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

public class MyWorksFragment extends BaseFragmentLazy<MyWorksPresenter> implements MyWorksView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyWorksAdapter adapter;
    List<MyWorksEntity> myWorksEntityList;
    /**
     * Starts true so the first load-more goes through; any later null or empty result turns it
     * false until a result with items comes back.
     */
    boolean isHaveLoadMoreData = true;

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        adapter = new MyWorksAdapter(null);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.container:
                        // Builds a one-item image list from the tapped work's file_path for the
                        // browser's single-picture mode.
                        MyWorksEntity myWorksEntity = (MyWorksEntity) adapter.getItem(position);
                        ImageEntity imageEntity = new ImageEntity(myWorksEntity.file_path);
                        ArrayList<ImageEntity> imageEntityList = new ArrayList<>();
                        imageEntityList.add(imageEntity);
                        startActivity(new Intent(getContext(), PictureBrowseActivity.class)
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
        // Calls onRefresh through the listener set in initView, so initView must already have run.
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_works;
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the flag is false the request is dropped and the footer stays as showMyworks left
        // it.
        if (isHaveLoadMoreData) {
            mPresenter.getMyWorksListData(user.user_id, true);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        mPresenter.getMyWorksListData(user.user_id, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void showMyworks(List<MyWorksEntity> myWorksEntities, boolean isLoadMore) {
        // Example: batches of 20, 20, then 0 items; the third sets the flag false, so later
        // load-more calls do nothing.
        isHaveLoadMoreData = myWorksEntities != null && myWorksEntities.size() > 0;
        myWorksEntityList = myWorksEntities;
        if (isLoadMore) {
            if (isHaveLoadMoreData) {
                adapter.loadMoreComplete();
            }else {
                // A null or empty batch ends the refresh layout's own load-more state and the
                // adapter's footer; passing true hides the footer view entirely.
                refreshLayout.finishLoadMore();
                adapter.loadMoreEnd(true);
            }
            if (isHaveLoadMoreData) {
                // Only non-empty batches are appended.
                adapter.addData(myWorksEntities);
            }
        } else {
            //初次进入加载刷新数据
            refreshLayout.finishRefresh();
            // The refresh layout stays enabled whether or not the first page has items.
            if (!isHaveLoadMoreData) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // A refresh result always replaces the adapter's current items, even when empty.
            adapter.setNewData(myWorksEntities);
        }
    }
}
