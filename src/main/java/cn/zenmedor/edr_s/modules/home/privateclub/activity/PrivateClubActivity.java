/*
 * Shows a paged two-column grid of private-club entries with pull-to-refresh and
 * scroll-to-load-more, and opens an entry's link in WebUrlActivity when its container is tapped.
 * Pull-to-refresh asks the presenter for the first page, and reaching the end of the list asks it
 * for the next page. The presenter answers through showPrivateClubListData or errorData, passing
 * back the same isLoadMore flag. The automatic refresh in initData relies on the refresh listener
 * and adapter that initView installs.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.app.App;
import cn.zenmedor.edr_s.base.BaseCompatActivity;
import cn.zenmedor.edr_s.modules.course.activity.AppLoadMoreView;
import cn.zenmedor.edr_s.modules.home.privateclub.adapter.PrivateClubAdapter;
import cn.zenmedor.edr_s.modules.home.privateclub.model.PrivateClubDataModel;
import cn.zenmedor.edr_s.modules.home.privateclub.presenter.PrivateClubPresenter;
import cn.zenmedor.edr_s.modules.home.privateclub.viewfeatures.PrivateClubView;
import cn.zenmedor.edr_s.modules.web.WebUrlActivity;
import cn.zenmedor.edr_s.modules.web.entity.WebEntity;
import cn.zenmedor.edr_s.widget.GridSpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PrivateClubActivity extends BaseCompatActivity<PrivateClubPresenter> implements PrivateClubView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds only the most recent page received, since each response overwrites it; the adapter
     * keeps the accumulated list.
     */
    List<PrivateClubDataModel> privateClubDataModelsList;
    PrivateClubAdapter privateClubAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_club;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("校区动态");
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(), 2));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 20, true));
        // Starts with no data; rows arrive through setNewData or addData in
        // showPrivateClubListData.
        privateClubAdapter = new PrivateClubAdapter(null);
        privateClubAdapter.bindToRecyclerView(recyclerView);
        // Fires onLoadMoreRequested when the list is scrolled to its end, until loadMoreEnd is
        // called.
        privateClubAdapter.setOnLoadMoreListener(this,recyclerView);
        privateClubAdapter.setOnItemClickListener(this);
        privateClubAdapter.setLoadMoreView(new AppLoadMoreView());
        // Only taps on the container child open the link, because the adapter registers that view
        // id in convert; the page opens with empty WebEntity fields and sharing turned off.
        privateClubAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.container) {
                    Intent intent = new Intent();
                    intent.setClass(PrivateClubActivity.this, WebUrlActivity.class);
                    intent.putExtra("url", privateClubAdapter.getItem(position).linkUrl);
                    intent.putExtra("webEntity",new WebEntity("","",""));
                    intent.putExtra("share",false);
                    startActivity(intent);

                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        //进入页面自动请求数据
        refreshLayout.autoRefresh();
    }

    @Override
    public void errorData(boolean isLoadMore) {
        super.errorData(isLoadMore);
        refreshLayout.finishRefresh();
        if (isLoadMore) privateClubAdapter.loadMoreFail();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void showPrivateClubListData(List<PrivateClubDataModel> privateClubDataModelsList,boolean isLoadMore) {
        this.privateClubDataModelsList = privateClubDataModelsList;
        refreshLayout.finishRefresh();
        if (isLoadMore) {
            privateClubAdapter.loadMoreComplete();
            // An empty or null load-more page adds nothing, but it still ends paging through the
            // size check below.
            if (privateClubDataModelsList != null && privateClubDataModelsList.size() > 0) {
                privateClubAdapter.addData(privateClubDataModelsList);
            }
        } else {
            // Pull-to-refresh stays on after every first page, including a null or empty one, so
            // the list can always be reloaded.
            if (privateClubDataModelsList != null && privateClubDataModelsList.size() > 0) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(true);
            }
            // Replaces the whole list, so a refresh discards any pages loaded earlier.
            privateClubAdapter.setNewData(privateClubDataModelsList);
        }
        // Compares against the page size of 20 that the presenter requests. A page of 20 may have
        // more after it, so paging stays open. A page of 13, or a null page, shows the no-more
        // footer.
        if (privateClubDataModelsList == null || privateClubDataModelsList.size() < 20) {
            privateClubAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one that loaded successfully.
        mPresenter.getPrivateClubDataListData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Asks for page 1 again, restarting paging.
        mPresenter.getPrivateClubDataListData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
